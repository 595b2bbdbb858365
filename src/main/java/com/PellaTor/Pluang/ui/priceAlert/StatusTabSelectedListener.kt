/*
 * Switches the alert list to the selected tab's category and reloads it. Tab 0 always means "ALL";
 * any other tab takes its category from the tile at the same index in tileItems, leaving the
 * category unchanged when that list is empty or the tile has none. After a "filter" event is
 * tracked, the adapter is told the category, a shimmer replaces the empty state, new-alert block
 * and list, and the view model reloads.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class StatusTabSelectedListener(
    private val activity: PriceAlertActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        if (position == 0) {
            activity.category = "ALL"
        } else {
            activity.tileItems.takeIf { it.isNotEmpty() }?.get(position)?.priceAlertCategory?.let {
                activity.category = it
            }
        }
        val isFromAssetScreen = activity.priceAlertData?.isFromAssetScreen ?: false

        activity.trackPriceAlertEvent(
            action = "filter",
            assetSymbol = activity.priceAlertData?.assetSymbol,
            assetName = activity.priceAlertData?.assetName,
            eventCategory = activity.priceAlertData?.eventTrackingCategory,
            eventSubCategory = activity.priceAlertData?.eventTrackingSubCategory,
            isFromAssetScreen = isFromAssetScreen
        )

        activity.priceAlertAdapter.updateSelectedCategory(activity.category)
        activity.binding.priceAlertShimmerLayout.apply {
            startShimmer()
            showView(this)
        }
        setVisibilityOnViews(
            View.GONE,
            activity.binding.clEmptyState,
            activity.binding.clNewAlert,
            activity.binding.rvPriceAlert
        )
        // Starts the refreshed list at its top.
        activity.binding.rvPriceAlert.scrollToPosition(0)
        activity.viewModel.loadPriceAlerts(activity.category.uppercase(Locale.getDefault()))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
