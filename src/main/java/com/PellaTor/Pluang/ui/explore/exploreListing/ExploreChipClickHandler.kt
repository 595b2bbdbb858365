/*
 * Handles a tap on an asset-class chip in the explore screen. It shows the clear button, shifts
 * the bucket list to make room for it, reloads assets only when the tapped class differs from the
 * current one, and stores the chip position and class on the fragment. Non-null classes are then
 * logged as an analytics event. Nothing runs once the fragment's binding is null.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import android.os.Bundle

import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.showView

import java.util.HashMap

internal class ExploreChipClickHandler(
    private val receiver: ExploreFragment
) : Function2<String?, Int, Unit> {

    override fun invoke(assetClass: String?, position: Int) {
        val fragment = receiver
        fragment.binding?.apply {
            ivCross.showView()
            rvBucket.setMarginsInDp(8f, 12f, 0f, 0f)
            rvBucket.setPadding(0, 0, fragment.requireContext().dpToPx(16f), 0)


            // A null current class makes the left side null, so the reload still runs. If the
            // current class is "stocks" and "stocks" is tapped again, the reload is skipped.
            if (fragment.selectedAssetClass?.equals(assetClass) != true) {
                fragment.loadAssetData(
                    category = fragment.selectedCategory,
                    order = fragment.defaultSortOrder,
                    sortKey = fragment.sortKey,
                    assetClass = assetClass
                )
            }

            // These are set after the comparison above, so that check still sees the previous
            // class.
            fragment.selectedChipPosition = position
            fragment.selectedAssetClass = assetClass

            // Tapping a chip with a null class updates the selection but sends no event.
            if (assetClass != null) {
                val data = HashMap<String, Any>()
                data[EventTracker.CT_ASSET] = fragment.selectedCategory
                data[EventTracker.CT_ASSET_CLASS] = assetClass

                // The same category and class go out twice, once as a map and once as a Bundle.
                fragment.eventHelper.trackEventWithParamsAndBundle(
                    "explore_assetclass_clicked",
                    data,
                    Bundle().apply {
                        putString(EventTracker.CT_ASSET, fragment.selectedCategory)
                        putString(EventTracker.CT_ASSET_CLASS, assetClass)
                    }
                )
            }
        }
    }
}
