/*
 * Keeps the stock home toolbar in step with the app bar's collapse: only when fully expanded is
 * pull-to-refresh enabled and the compact header and price hidden; any other offset reverses both.
 */
package app.stock.home

import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(val activity: GlobalStockHomeActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offset 0 means fully expanded, so for example -40 turns refresh off.
        activity.binding.swipeRefresh.isEnabled = verticalOffset == 0
        if (verticalOffset == 0) {
            activity.binding.tvToolbarHeader.hideView()
            activity.binding.tvToolbarPrice.hideView()
        } else {
            activity.binding.tvToolbarHeader.showView()
            activity.binding.tvToolbarPrice.showView()
        }
    }
}
