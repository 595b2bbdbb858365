/*
 * Handles taps on portfolio pocket views according to the action code fixed at construction.
 * Action 1 starts HomeActivity through newIntent with "pocket". Every other code switches the
 * bottom navigation to the wallet item. Each path acts only when the hosting activity is a
 * HomeActivity and does nothing otherwise.
 */
package app.portfolio.ui

import android.content.Context
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioPocketFragment

class PortfolioPocketClickListener(val fragment: PortfolioPocketFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                val companion = PortfolioPocketFragment.Companion
                // The is-check also rules out a null activity, so the cast below cannot fail.
                if (fragment.activity is HomeActivity) {
                    val activity = fragment.activity
                    (activity as HomeActivity).selectBottomNavigationItem(R.id.menu_wallet)
                }
                return
            }
            1 -> {
                val companion = PortfolioPocketFragment.Companion
                if (fragment.activity is HomeActivity) {
                    val activity: Context? = fragment.activity
                    if (activity != null) {
                        // The new intent is started from the current HomeActivity rather than by
                        // switching a tab in place.
                        activity.startActivity(HomeActivity.newIntent(fragment.activity, "pocket", null))
                    }
                }
                return
            }
            else -> {
                // Any action other than 0 or 1 behaves exactly like action 0.
                val companion = PortfolioPocketFragment.Companion
                if (fragment.activity is HomeActivity) {
                    val activity = fragment.activity
                    (activity as HomeActivity).selectBottomNavigationItem(R.id.menu_wallet)
                }
                return
            }
        }
    }
}
