/*
 * Routes a tapped top mover to the shared asset click handling, supplying the fragment's activity,
 * event helper and login state, the item's tile info, and the source tag "home". Items without a
 * click action are ignored.
 */
package com.pellator.Pluang.ui.explore.discover

import com.pellator.Pluang.ui.synoRio.adapters.HomeTopMoversAdapter
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.synoRio.feed.TopMoverItem

class ExploreTopMoverClickListener(private val fragment: ExploreDiscoverFragment) :
    HomeTopMoversAdapter.onTopMoverItemClick {
    override fun onTopMoverClicked(data: TopMoverItem) {

        // Both checks run before requireActivity and requireContext below, which throw when the
        // fragment has no host.
        if (fragment.activity == null || !fragment.isAdded) return
        val clickAction = data.clickAction
        if (clickAction != null) {
            AssetClickHelper.handleAssetClick(
                activity = fragment.requireActivity(),
                eventHelper = fragment.eventHelper,
                context = fragment.requireContext(),
                action = clickAction,
                info = data.tileInfo,
                source = "home",
                isLoggedIn = fragment.hasUserSession()
            )
        }
    }
}
