/*
 * Mutable, all-nullable banner model: image, title, description, button text and click action.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.synoRio.ClickAction

data class NewsBanner(
    var image: String?,
    var title: String?,
    var description: String?,
    var buttonText: String?,
    var clickAction: ClickAction?
)
