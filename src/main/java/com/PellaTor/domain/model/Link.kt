/*
 * Link text paired with a click action; both are mutable and nullable.
 */
package com.pellator.domain.model

import com.pellator.domain.model.synoRio.ClickAction

data class Link(
    var text : String?,
    var clickAction: ClickAction?
)
