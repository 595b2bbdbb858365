/*
 * A chip with text, colours and a click action; value is its only non-null field.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.synoRio.ClickAction

data class InterestChip(
    val text: String?,
    val value: Double,
    val textColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    val clickAction: ClickAction?,
)
