package app.portfolio.ui

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment

// Logs each overview section once, the first time it scrolls into view.
class PortfolioOverviewScrollListener(
    @JvmField val fragment: PortfolioOverViewFragment
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Runs on every scroll change. The six checks are independent, so one scroll can log
        // several sections.
        if (fragment.isAdded()) {
            if (fragment.binding!!.scrollView != null) {
                // The same Rect is reused for every check. getLocalVisibleRect overwrites it and
                // returns true when any part of the view is visible.
                val rect = fragment.visibleRect
                // Each flag is set right after its event, so a section logs only once while its
                // flag stays set.
                if (fragment.binding!!.pnlChartLayout.chart.getLocalVisibleRect(rect) && !fragment.isPositionLoaded) {
                    fragment.eventHelper.trackEventWithParams(null, "performance_graph")
                    fragment.isPositionLoaded = true
                }
                if (fragment.binding!!.thirdList.getLocalVisibleRect(rect) && !fragment.isAllocationLoaded) {
                    fragment.eventHelper.trackEventWithParams(null, "performance_table")
                    fragment.isAllocationLoaded = true
                }
                if (fragment.binding!!.allocationChart.getLocalVisibleRect(rect) && !fragment.isBannerLoaded) {
                    fragment.eventHelper.trackEventWithParams(null, "asset_chart")
                    fragment.isBannerLoaded = true
                }
                if (fragment.binding!!.positionList.getLocalVisibleRect(rect) && !fragment.isUsdBannerLoaded) {
                    fragment.eventHelper.trackEventWithParams(null, "asset_table")
                    fragment.isUsdBannerLoaded = true
                }
                if (fragment.binding!!.assetGraphLayout.graph.getLocalVisibleRect(rect) && !fragment.isGraphLoaded) {
                    fragment.eventHelper.trackEventWithParams(null, "position_graph")
                    fragment.isGraphLoaded = true
                }
                if (fragment.binding!!.yourPositionLayout.table.getLocalVisibleRect(rect) && !fragment.isPnlLoaded) {
                    fragment.eventHelper.trackEventWithParams(null, "position_table")
                    fragment.isPnlLoaded = true
                }
            }
        }
    }
}
