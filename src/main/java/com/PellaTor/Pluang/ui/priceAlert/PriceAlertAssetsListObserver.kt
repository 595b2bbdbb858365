/*
 * Observes emitted values for the price-alert asset list screen, and the constructor's kind
 * decides how each value is read. For kind 0, a non-null explore-tiles response that arrives while
 * the activity is resumed is stored on the activity. One tab is added per tile, each tile loads in
 * its own coroutine, the tabs are spaced and loading is hidden. Any other kind reads the value as
 * an error key paired with an ErrorModel and shows its message in a toast.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.explore.ExploreTilesResponse
import kotlinx.coroutines.launch

class PriceAlertAssetsListObserver(
    val activity: PriceAlertAssetsListActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                val ob = any as ExploreTilesResponse?
                if (ob == null || activity.lifecycle.currentState != Lifecycle.State.RESUMED) return
                if (ob.data != null && ob.data!!.isNotEmpty()) {
                    activity.tileItems = ob.data
                    ob.data!!.forEach { tileItem ->
                        activity.binding.tabLayout.addTab(
                            activity.binding.tabLayout.newTab().setText(tileItem.title)
                        )
                    }
                    activity.tileItems?.let { tileList ->
                        tileList.forEachIndexed { tileIndex, tileItem ->
                            activity.lifecycleScope.launch {
                                activity.loadTileItem(tileItem, tileIndex)
                            }
                        }
                    }
                }
                // Space the tabs 8dp apart, leaving no trailing gap after the last one.
                for(i in 0 until  activity.binding.tabLayout.tabCount)
                {
                    // The individual tab views are children of the TabLayout's first child, not
                    // direct children of the TabLayout.
                    val vg = activity.binding.tabLayout.getChildAt(0) as ViewGroup
                    val vgTab = vg.getChildAt(i)
                    val layoutParams = vgTab.layoutParams as ViewGroup.MarginLayoutParams
                    if (i ==  activity.binding.tabLayout.tabCount -1)
                        layoutParams.setMargins(activity.dpToPx(0f), 0, 0, 0)
                    else layoutParams.setMargins(0, 0, activity.dpToPx(8f), 0)
                    vgTab.requestLayout()
                }
                activity.hideLoading()
            }
            else -> {
                val ob = any as Pair<*, *>
                Toast.makeText(activity, (ob.second as ErrorModel).message, Toast.LENGTH_SHORT).show()
                // Only the tile-data error hides loading; every other error key just shows the
                // toast.
                if(ob.first as String? == "getAssetTilesDataError") activity.hideLoading()
            }
        }
    }
}
