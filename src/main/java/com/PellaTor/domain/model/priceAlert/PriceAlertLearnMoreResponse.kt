/*
 * Wraps the price alert questions in one nullable AssetQuestions field.
 */
package com.pellator.domain.model.priceAlert

import com.pellator.domain.model.assets.AssetQuestions

data class PriceAlertLearnMoreResponse(
    var priceAlertsQuestions: AssetQuestions?
)
