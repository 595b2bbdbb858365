/*
 * Handles a filter tap in a bottom sheet: it records the position on the shared DialogHelper,
 * posts that filter and closes the sheet.
 */
package com.pellator.Pluang.ui.synoRio.helpers

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.synoRio.adapters.BaseBottomSheetChooseFilterAdapter
import com.pellator.domain.model.synoRio.feed.Filters

class AssetFilterClickListener(
    private val dialogHelper: DialogHelper,
    private val filterList: List<Filters>?,
    private val bottomDialog: BaseBottomSheetDialog
) :
    BaseBottomSheetChooseFilterAdapter.ChooseAssetClickListener {
    override fun onItemClick(asset: Filters, index: Int) {
        dialogHelper.selectedIndex = index
        // With a null list nothing is posted and the sheet stays open, though selectedIndex has
        // already changed.
        filterList?.get(index)?.let { selectedFilterObject ->
            dialogHelper.selectedFilterLiveData.postValue(
                Pair(dialogHelper.selectedIndex, selectedFilterObject)
            )
            bottomDialog.dismiss()
        }

    }
}
