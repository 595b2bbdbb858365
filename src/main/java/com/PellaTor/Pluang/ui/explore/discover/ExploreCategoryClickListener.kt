/*
 * Handles a tap on a discover bucket by logging a click event with the selected asset category and
 * the bucket code. It then opens the category details screen with those same two values as extras.
 */
package com.pellator.Pluang.ui.explore.discover

import android.content.Intent
import android.os.Bundle
import com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity
import com.pellator.Pluang.utils.events.EventTracker

class ExploreCategoryClickListener(
    private val fragment: ExploreDiscoverFragment
) : (String?) -> Unit {
    override fun invoke(bucketCode: String?) {
        // If the fragment is detached, no category tab has been chosen yet, or the bucket code is
        // null, the listener returns silently. Neither the event nor the navigation happens.
        if (!fragment.isAdded) return
        val assetCategory: String = fragment.selectedCategory ?: return
        val category = bucketCode ?: return

        val params = hashMapOf<String, Any>(
            EventTracker.CT_NAME to assetCategory,
            EventTracker.CT_CATEGORY to category
        )
        val bundle = Bundle()
        bundle.putString(EventTracker.CT_NAME, assetCategory)
        bundle.putString(EventTracker.CT_CATEGORY, category)

        fragment.eventHelper.trackEventWithParamsAndBundle(
            "discover_categories_clicked",
            params,
            bundle
        )

        fragment.startActivity(
            Intent(
                fragment.activity,
                ExploreCategoryDetailsActivity::class.java
            ).apply {
                putExtra("asset_category", assetCategory)
                putExtra("bucket_code", category)
            }
        )
    }

}
