/*
 * Carries one news section's header text, button label, click action and list of entries, all
 * nullable and null by default.
 */
package com.pellator.domain.model.assets

import com.pellator.domain.model.synoRio.ClickAction

class AssetNews {
    var icon: String? = null
    var title: String? = null
    var description: String? = null
    var buttonText: String? = null
    var clickAction: ClickAction? = null
    var values: List<AssetNewsValue>? = null
}
