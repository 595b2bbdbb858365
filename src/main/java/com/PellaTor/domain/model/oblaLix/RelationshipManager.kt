/*
 * Mutable holder of a name, image, description and click action, each nullable.
 */
package com.pellator.domain.model.oblaLix

import com.pellator.domain.model.synoRio.ClickAction

data class RelationshipManager(
    var name: String?,
    var image: String?,
    var description: String?,
    var clickAction: ClickAction?
)
