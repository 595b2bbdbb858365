/*
 * Fires one analytics event per overview section as the view scrolls, using each section's local
 * visible rect to decide whether any part of it is on screen. Each section has its own boolean on
 * the fragment. The boolean is set when that section's event fires, so later scrolls skip it. The
 * graph section also starts the P&L chart load.
 */
package app.portfolio.ui

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment

// Logs each overview section once, the first time it scrolls into view.
class PortfolioOverviewScrollListener(
    @JvmField val fragment: PortfolioOverViewFragment
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (fragment.isAdded()) {
            // binding!! assumes the binding exists whenever the fragment is added; otherwise this
            // line throws.
            if (fragment.binding!!.scrollView != null) {
                // One rect is reused for every check and overwritten by each getLocalVisibleRect
                // call, so only the boolean result matters.
                val rect = fragment.visibleRect
                // The checks are independent, so one scroll that reveals several sections fires
                // several events.
                if (fragment.binding!!.assetUserPnl.chartPnl.getLocalVisibleRect(rect) && !fragment.isPositionLoaded) {
                    fragment.eventTracker.trackEventWithParams("performance_graph", null)
                    fragment.isPositionLoaded = true
                }
                if (fragment.binding!!.thirdList.getLocalVisibleRect(rect) && !fragment.isAllocationLoaded) {
                    fragment.eventTracker.trackEventWithParams("performance_table", null)
                    fragment.isAllocationLoaded = true
                }
                if (fragment.binding!!.allocationChart.getLocalVisibleRect(rect) && !fragment.isBannerLoaded) {
                    fragment.eventTracker.trackEventWithParams("asset_chart", null)
                    fragment.isBannerLoaded = true
                }
                if (fragment.binding!!.positionList.getLocalVisibleRect(rect) && !fragment.isUsdBannerLoaded) {
                    fragment.eventTracker.trackEventWithParams("asset_table", null)
                    fragment.isUsdBannerLoaded = true
                }
                if (fragment.binding!!.positionGraphLayout.assetGraph.getLocalVisibleRect(rect) && !fragment.isGraphLoaded) {
                    fragment.eventTracker.trackEventWithParams("position_graph", null)
                    fragment.isGraphLoaded = true
                    // The P&L waits for the graph to be seen (loadPnlChart): it loads now.
                    fragment.loadPnlChart(fragment.timeFrame)
                }
                if (fragment.binding!!.assetUserPosition.rvAssetUserPosition.getLocalVisibleRect(rect) && !fragment.isPnlLoaded) {
                    fragment.eventTracker.trackEventWithParams("position_table", null)
                    fragment.isPnlLoaded = true
                }
            }
        }
    }
}
