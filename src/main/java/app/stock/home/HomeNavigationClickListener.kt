/*
 * Both branches close the two-button sheet before starting the home screen. Each branch opens a
 * different tab, chosen by menu id. Only the wallet branch also finishes this activity, so it is
 * the only one that removes the global stock screen.
 */
package app.stock.home

import android.view.View

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity

/**
 * Mode 0 opens the portfolio tab of the home screen; any other mode opens the wallet tab
 * and closes the activity.
 */
class HomeNavigationClickListener(
    private val dialog: BaseTwoButtonBottomSheetDialog,
    private val activity: GlobalStockHomeActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                GlobalStockHomeActivity.Companion
                dialog.dismiss()
                activity.startActivity(HomeActivity.createIntent(activity, R.id.menu_portfolio))
            }

            else -> {
                GlobalStockHomeActivity.Companion
                dialog.dismiss()
                activity.startActivity(HomeActivity.createIntent(activity, R.id.menu_wallet))
                // Called after startActivity so the home screen launch is issued before this
                // activity begins closing.
                activity.finish()
            }
        }
    }
}
