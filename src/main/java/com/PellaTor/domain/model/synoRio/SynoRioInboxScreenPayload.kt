/*
 * Carries the screen an inbox card opens: an id and type, plus optional typed data for several
 * kinds of screen.
 */
package com.pellator.domain.model.synoRio

import com.google.gson.JsonElement

class SynoRioInboxScreenPayload {
    var id: String? = null
    var type: String? = null
    var inboxCardName: String? = null
    var cryptoInfo: SynoRioAssetTileInfo? = null
    /**
     * Here and in fundInfo the data stays a raw Gson tree, so callers must parse its shape
     * themselves.
     */
    var info: JsonElement? = null
    var targetData: TeaserScreenModel? = null
    var stockDiscoveryScreenData: StockDiscoveryScreenDataModel? = null
    var fundInfo: JsonElement? = null
    var assetLandingPageData: AssetLandingPageDataModel? = null
}
