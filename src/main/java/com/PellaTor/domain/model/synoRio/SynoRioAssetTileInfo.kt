/*
 * Mutable holder for an asset tile's icon, title, name, symbol and id, each starting null.
 */
package com.pellator.domain.model.synoRio

class SynoRioAssetTileInfo {
    var icon: String? = null
    var title: String? = null
    var name: String? = null
    var symbol: String? = null
    var assetId: String? = null
}
