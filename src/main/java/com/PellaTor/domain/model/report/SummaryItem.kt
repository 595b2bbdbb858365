/*
 * Immutable holder of a title, a disclaimer and an optional ClickAction, where every field may be
 * null.
 */
package com.pellator.domain.model.report

import com.pellator.domain.model.synoRio.ClickAction

data class SummaryItem(
    val title: String?,
    val disclaimer: String?,
    val clickAction: ClickAction?
)
