/*
 * Handles clicks on the demo buy/sell confirmation screen, with the constructor's mode choosing
 * the action. Mode 0 clears the back stack up to and including the first demo home step, tracks a
 * buy or sell back event, and reopens the first-step home. Mode 1 hands the press to the
 * activity's back handling, and any other mode shows a one-button bottom sheet about the estimated
 * total.
 */
package app.demo.trade

import android.view.View
import androidx.fragment.app.FragmentManager
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellConfirmationFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.utils.replaceFragment

class DemoBuySellConfirmationClickListener(private val fragment: DemoGlobalStockBuySellConfirmationFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A detached fragment ignores this click, so nothing is popped or tracked.
                if (fragment.isAdded) {
                    fragment.activity?.supportFragmentManager?.popBackStack(
                        "DemoHomeFirstStepFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    if (fragment.isBuy()) {
                        fragment.trackEvent("demo_back_clicked", "demo_buy_confirm")
                    } else {
                        fragment.trackEvent("demo_back_clicked", "demo_sell_confirm")
                    }
                    // Both flags false gives the first-step home, matching the tag it is added
                    // under.
                    val demoHome = DemoHomeFragment.newInstance(false, false, fragment.demoTradingResponse)

                    fragment.activity?.replaceFragment(
                        R.id.activity_kyc_flow_frame, demoHome, "DemoHomeFirstStepFragment", true
                    )
                }
            }

            1 -> {
                // This mode has no isAdded check; a null activity makes the click do nothing.
                fragment.activity?.onBackPressed()
            }

            else -> {
                // requireContext below relies on the fragment still having a host, which these
                // checks are meant to ensure.
                if (fragment.isAdded || fragment.activity != null) {
                    BaseSingleButtonBottomSheetDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.est_total_amount),
                        fragment.getString(R.string.market_buy_buffer_desc, fragment.getString(R.string.pin_5)),
                        fragment.getString(R.string.understood_text)
                    ).show()
                }
            }
        }
    }
}
