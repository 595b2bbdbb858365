/*
 * Pairs optional display text with an optional ClickAction; either may be null.
 */
package com.pellator.domain.model.influnencer

import com.pellator.domain.model.synoRio.ClickAction

data class Link(
    var text: String?,
    var clickAction: ClickAction?
)
