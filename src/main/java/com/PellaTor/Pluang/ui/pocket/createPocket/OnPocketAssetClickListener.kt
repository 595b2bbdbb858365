package com.pellator.Pluang.ui.pocket.createPocket

import com.pellator.domain.model.pocket.PocketSearchAssetItem

/**
 * LinkedHashMap iterates in insertion order, unlike a plain HashMap.
 */
interface OnPocketAssetClickListener {
    //LinkedHashMap is to ensure selected order
    fun onPocketAssetsSelected(selectedPocketSearchAssets: LinkedHashMap<Int, PocketSearchAssetItem>)
}
