/*
 * Carries a nullable title, description, formula, tnc text and click action.
 */
package com.pellator.domain.model.signals

import com.pellator.domain.model.synoRio.ClickAction

data class BottomSheetInfoResponse(
    val title: String?,
    val description: String?,
    val formula: String?,
    val tnc: String?,
    val clickAction: ClickAction?
)
