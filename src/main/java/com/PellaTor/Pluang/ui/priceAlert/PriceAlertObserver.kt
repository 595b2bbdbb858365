/*
 * Applies the UI states emitted for the price alert screen to PriceAlertActivity, with one
 * observer instance per stream and the integer type choosing which stream it handles. Type 0 turns
 * explore tiles into tabs, and type 1 turns the alert category list into the RecyclerView or an
 * empty state. Type 2 shows the delete result and reloads the alerts, and any other type stores
 * the learn-more content. Results are written back into activity fields such as tileItems,
 * categories, priceAlertAdapter and learnMoreResponse; PriceAlertClickListener reads the last of
 * these when the FAQ dialog opens. Loading states change nothing here, and errors go to the
 * activity's handleError.
 */
package com.pellator.Pluang.ui.priceAlert

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.PellaTor.R
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertListAdapter
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.explore.TileItem
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceCategoryList
import kotlinx.coroutines.launch
import android.view.View
import android.view.ViewGroup

class PriceAlertObserver<T : Any?>(
    private val activity: PriceAlertActivity,
    private val type: Int
) : Observer<T> {

    override fun onChanged(state: T) {
        when (type) {
            0 -> {
                /**
                 * this one is for getting the tiles list for the tabs
                 */
                if (state != null) {
                    // Unchecked cast, so a type-0 instance must only observe a stream of
                    // UIState<ExploreTilesResponse?>.
                    val response: UIState<ExploreTilesResponse?> =
                        state as UIState<ExploreTilesResponse?>
                    // Tabs are built only while the activity is resumed; an emission arriving in
                    // any other lifecycle state is ignored by this branch rather than deferred.
                    if (activity.lifecycle.currentState === Lifecycle.State.RESUMED) {
                        val data = response.data
                        // Requires a non-empty tile list; a null or empty one leaves the tab
                        // layout untouched.
                        if (data != null && data.data?.isNotEmpty() == true) {
                            val priceBinding = activity.binding
                            // For Tile item initialisation
                            activity.tileItems?.add(
                                TileItem(
                                    title = activity.resources.getString(R.string.all_assets)
                                )
                            )
                            // The "All assets" tile is added first, so it becomes tab 0 ahead of
                            // the fetched tiles; null entries are dropped, and nothing is added
                            // when tileItems is null.
                            data.data?.let { activity.tileItems?.addAll(it.filterNotNull()) }

                            if (activity.tileItems?.isNotEmpty() == true) {
                                for (tile in activity.tileItems!!) {
                                    priceBinding.tabLayoutPriceAlert.addTab(
                                        priceBinding.tabLayoutPriceAlert.newTab().setText(
                                            tile.title
                                        )
                                    )
                                }
                            }

                            // A selected tab exists only when at least one tab was added. The
                            // initial screen event is tracked with a null action. The tab listener
                            // is attached only after all tabs exist, so TabLayout's automatic
                            // selection of the first added tab does not reach
                            // StatusTabSelectedListener.
                            if (priceBinding.tabLayoutPriceAlert.getTabAt(priceBinding.tabLayoutPriceAlert.selectedTabPosition) != null) {
                                val isFromAssetScreen =
                                    activity.priceAlertData?.isFromAssetScreen ?: false
                                activity.trackPriceAlertEvent(
                                    null,
                                    activity.priceAlertData?.assetSymbol,
                                    activity.priceAlertData?.assetName,
                                    activity.priceAlertData?.eventTrackingCategory,
                                    activity.priceAlertData?.eventTrackingSubCategory,
                                    isFromAssetScreen
                                )

                                activity.binding.tabLayoutPriceAlert.addOnTabSelectedListener(
                                    StatusTabSelectedListener(
                                        activity
                                    )
                                )
                            }

                            // Child 0 of the TabLayout is the strip holding the tab views, so
                            // child i of it is the view of tab i. Every tab but the last gets an
                            // 8dp end margin: with three tabs, tabs 0 and 1 get 8dp and tab 2 gets
                            // 0, leaving no trailing gap.
                            for (i in 0 until priceBinding.tabLayoutPriceAlert.tabCount) {
                                val vgTab: ViewGroup =
                                    priceBinding.tabLayoutPriceAlert.getChildAt(0) as ViewGroup
                                val tabView: View = vgTab.getChildAt(i)

                                val p = tabView.layoutParams as ViewGroup.MarginLayoutParams
                                if (i == priceBinding.tabLayoutPriceAlert.tabCount - 1) {
                                    p.setMargins(
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                } else {
                                    p.setMargins(
                                        0,
                                        0,
                                        activity.dpToPx(8f),
                                        0
                                    )
                                }


                                // Margin changes on existing layout params take effect only after
                                // a new layout pass.
                                tabView.requestLayout()
                            }


                        }
                    }
                }
            }
            1 -> {
                /**
                 * this observer updates the alerts list for the price alerts screen
                 */
                if (state != null) {
                    // Loading and any other state are ignored; the shimmer is neither started nor
                    // stopped here.
                    val uiState = state as UIState<*>
                    when (uiState) {
                        is UIState.Loading -> {}
                        is UIState.Error -> {
                            activity.handleError(uiState.error)
                        }
                        is UIState.Success -> {
                            // A non-null, non-empty list shows the alert list; each such emission
                            // builds a new PriceAlertListAdapter over the data and stores both
                            // list and adapter on the activity.
                            if (uiState.data != null && (uiState.data as List<*>).isNotEmpty()) {

                                // Unchecked cast: the stream must carry a
                                // MutableList<PriceCategoryList>.
                                val data: MutableList<PriceCategoryList> =
                                    uiState.data as MutableList<PriceCategoryList>
                                val priceListBinding = activity.binding
                                activity.categories = (data)
                                activity.priceAlertAdapter = PriceAlertListAdapter(activity, data)
                                // Stops the shimmer animation before the placeholder is hidden
                                // along with both empty-state views.
                                priceListBinding.priceAlertShimmerLayout.stopShimmer()
                                setVisibilityOnViews(
                                    View.GONE, priceListBinding.clEmptyState,
                                    priceListBinding.emptyLayout, priceListBinding.priceAlertShimmerLayout
                                )
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    priceListBinding.clNewAlert,
                                    priceListBinding.rvPriceAlert,
                                    priceListBinding.listLayout, priceListBinding.tabLayoutPriceAlert
                                )
                                priceListBinding.rvPriceAlert.adapter = activity.priceAlertAdapter
                                // A new vertical, non-reversed LinearLayoutManager is set each
                                // time along with the new adapter.
                                priceListBinding.rvPriceAlert.layoutManager =
                                    LinearLayoutManager(
                                        activity,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                val itemAnimator: RecyclerView.ItemAnimator? =
                                    priceListBinding.rvPriceAlert.itemAnimator
                                // Turning off change animations makes items updated through
                                // notifyItemChanged rebind in place instead of cross-fading; other
                                // animator types are left as they are.
                                if (itemAnimator is SimpleItemAnimator) {
                                    itemAnimator.supportsChangeAnimations = false
                                }

                            } else {
                                // Reached for a null or empty list.
                                val priceUpdateBinding = activity.binding
                                val isOnboardingShown = CoachMarkPrefs.isShown(
                                        "is_price_alert_onboarding_showed"
                                    )

                                priceUpdateBinding.apply {
                                    // The onboarding layout appears only when the onboarding flag
                                    // has not been stored and the activity's category is "ALL".
                                    // For example, a category other than "ALL", or a flag already
                                    // set, shows listLayout instead, together with the empty-state
                                    // block.
                                    if (!isOnboardingShown && activity.category == "ALL") {
                                        emptyLayout.showView()
                                        listLayout.hideView()
                                    } else {
                                        emptyLayout.hideView()
                                        listLayout.showView()
                                    }
                                    priceAlertShimmerLayout.stopShimmer()
                                    // In both cases the shimmer and the list are hidden while the
                                    // new-alert button, tabs and clEmptyState are shown.
                                    setVisibilityOnViews(
                                        View.GONE,
                                        priceAlertShimmerLayout, rvPriceAlert
                                    )
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        clNewAlert, tabLayoutPriceAlert, clEmptyState
                                    )

                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                /**
                 * this observer will run after the delete alerts api called
                 */
                if (state != null) {
                    when (val uiState = state as UIState<*>?) {
                        is UIState.Loading -> {}
                        is UIState.Error -> {
                            activity.handleError(uiState.error)
                        }
                        is UIState.Success -> {
                            // A null response or message shows no toast, but the reload below
                            // still runs.
                            val response: DeletePriceAlertResponse? =
                                uiState.data as DeletePriceAlertResponse?
                            response?.message?.let { showDefaultToast(activity, it) }
                            // The reload runs in the activity's lifecycleScope, so it is cancelled
                            // if the activity is destroyed first.
                            activity.lifecycleScope.launch {
                                PriceAlertHelper.reloadPriceAlerts(activity)
                            }

                        }
                        else -> {}
                    }
                }
            }
            else -> {
                /**
                 * this observer stores the learn more response
                 */
                if (state != null) {
                    when (val uiState = state as UIState<*>?) {
                        is UIState.Loading -> {}
                        is UIState.Error -> {
                            activity.handleError(uiState.error)
                        }
                        is UIState.Success -> {
                            // Stored even when the data is null; the FAQ click cases in
                            // PriceAlertClickListener read this field.
                            activity.learnMoreResponse = uiState.data as PriceAlertLearnMoreResponse?
                        }
                        else -> {}
                    }
                }
            }
        }

    }

}
