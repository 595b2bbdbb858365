/*
 * Switches the home screen's bottom menu from a holdings screen button. Kind 1 goes to explore,
 * and kind 0 or any other kind goes to wallet.
 */
package app.portfolio.ui

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioHoldingsFragment

class PortfolioNavClickListener(
    @JvmField val fragment: PortfolioHoldingsFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // When the fragment's activity is not a HomeActivity, including when it is
                // detached and null, the tap does nothing.
                if (fragment.getActivity() is HomeActivity) {
                    val activity = fragment.getActivity() as HomeActivity
                    activity.selectMenuItem(R.id.menu_wallet)
                }
            }
            1 -> {
                if (fragment.getActivity() is HomeActivity) {
                    val activity2 = fragment.getActivity() as HomeActivity
                    activity2.selectMenuItem(R.id.menu_explore)
                }
            }
            else -> {
                if (fragment.getActivity() is HomeActivity) {
                    val activity3 = fragment.getActivity() as HomeActivity
                    activity3.selectMenuItem(R.id.menu_wallet)
                }
            }
        }
    }
}
