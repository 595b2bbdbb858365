/*
 * Callback through which the delete-asset list reports the item whose delete icon was tapped.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import com.pellator.domain.model.pocket.PocketSearchAssetItem

interface PocketDeleteAssetListListener {
    fun onDelete(item: PocketSearchAssetItem)
}
