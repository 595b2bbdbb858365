/*
 * Bundles card data, an Info figure, a progress bar, a fee section, a click action and button
 * text; every property may be null.
 */
package com.pellator.domain.model.oblaLix

import com.pellator.domain.model.synoRio.ClickAction

data class OblaLixAccountResponse(
    var cardData: List<CardData>?,
    var info: Info?,
    var progressBar: ProgressBar?,
    var clickAction: ClickAction?,
    var buttonText: String?,
    var feeSection: FeeSection?,
)
