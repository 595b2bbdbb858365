/*
 * Mutable news item holding an image, name, description and optional click action.
 */
package com.pellator.domain.model.assets

import com.pellator.domain.model.synoRio.ClickAction

data class AssetNewsValue(
    var image: String? = null,

    var clickAction: ClickAction? = null,

    var name: String? = null,

    var description: String? = null,
)
