/*
 * Handles a pick in the top movers filter sheet. It records the index on the shared helper, looks
 * up that filter's id and posts index, id and response to filterLiveData before dismissing. A null
 * filters list or id posts nothing and leaves the sheet open.
 */
package com.pellator.Pluang.ui.explore.helpers

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.synoRio.adapters.BaseBottomSheetChooseFilterAdapter
import com.pellator.domain.model.synoRio.feed.Filters
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse

class HomeChooseTopMoversClickListener(
    private val helper: ExploreDialogHelper,
    private val response: MasterExploreTopMoversResponse,
    private val topMoversResponse: MasterExploreTopMoversResponse,
    private val dialog: BaseBottomSheetDialog
) : BaseBottomSheetChooseFilterAdapter.ChooseAssetClickListener {

    override fun onItemClick(asset: Filters, index: Int) {
        // Written before the lookup, so it changes even when nothing is posted.
        helper.selectedIndex = index
        response.filters?.get(helper.selectedIndex)?.id?.let { id ->
            helper.filterLiveData.postValue(Triple(helper.selectedIndex, id, topMoversResponse))
            dialog.dismiss()
        }
    }
}
