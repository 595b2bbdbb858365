package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest

/**
 * Builds the save request. The "add_section" row is dropped first, then every section and asset is
 * flattened into watchlistAssetCodes in watchlistItems order, so the on-screen order is the saved
 * order.
 */
internal fun EditWatchlistFragment.callUpdateWatchlistApi() {
    watchlistItems?.let { list ->
        for (i in list.indices) {
            val properties = HashMap<String, Any>()
            properties["number_of_section"] = 0.toString()
            properties["number_of_assets"] = 0.toString()
            val bundle = Bundle()
            bundle.putString("number_of_section", 0.toString())
            bundle.putSerializable("number_of_assets", 0.toString())
            eventHelper.trackEventWithParamsAndBundle("edit_watchlist_save_clicked", properties, bundle)
            // the "add section" row is only a placeholder and is not saved
            if (list[i]?.type == "add_section") {
                list.removeAt(i)
                // removeAt shortens the list while the loop's indices were fixed at the start, so
                // the loop must stop here. Only the first placeholder row is removed.
                break
            }
        }
    }
    watchlistAssetCodes.clear()
    watchlistItems?.forEachIndexed { _, assetListData ->
            if (assetListData?.type == "section") {
                // section names are sent with a "###" prefix
                watchlistAssetCodes.add("###"+assetListData?.sectionInfo?.name)
            } else {
                watchlistAssetCodes.add(assetListData?.assetInfo?.watchlistAssetCode)
            }
    }

    val name = binding!!.etWatchlistName.text.toString()

    val requestData = WatchlistGroupRequest(
        watchlistIcon,
        name, watchlistAssetCodes as List<String>
    )
    viewLifecycleOwner.lifecycleScope.launch { viewModel.createWatchlistWithAsset(watchlistId, requestData) }
}
