/*
 * Pairs link text with its click action; either may be null.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.synoRio.ClickAction

data class Link(
    val text: String?,
    val clickAction: ClickAction?
)
