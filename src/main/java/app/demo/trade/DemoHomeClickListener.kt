/*
 * Routes taps in the demo trading onboarding by the constructor's action code, acting on the
 * hosting DemoHomeFragment: 1 resets the fragment's restart and last-step flags and redraws it, 0
 * forwards a back press, 2 opens the explore screen, and any other code finishes the demo. Every
 * branch but 0 first checks that the fragment is added or still has an activity.
 */
package app.demo.trade

import android.view.View
import androidx.fragment.app.FragmentManager
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoExploreFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.replaceFragment

class DemoHomeClickListener (
    val fragment: DemoHomeFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                if (fragment.isAdded || fragment.activity != null) {
                    fragment.isRestart = false
                    fragment.isLastStep = false
                    fragment.updateView()
                }
            }
            0 -> {
                fragment.activity?.onBackPressed()
            }
            2 -> {
                if (fragment.isAdded || fragment.activity != null) {
                    fragment.trackContinueClicked("demo_continue_clicked", "demo_onboarding")
                    // The explore screen always starts with a zero stock balance and reuses the
                    // trading response already held by this fragment; the !! below throws if
                    // newInstance returns null.
                    val exploreFrag = DemoExploreFragment.newInstance(stockBalance = 0.0, demoTradingResponse = fragment.tradingResponse)
                    fragment.activity?.let {
                        replaceFragment(it, R.id.activity_kyc_flow_frame, exploreFrag!!, DemoExploreFragment.TAG, true)
                    }
                }
            }
            else -> {
                if (fragment.isAdded || fragment.activity != null) {
                    fragment.trackContinueClicked("demo_continue_clicked", "demo_success")
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("is_demo_trading_complete", true)
                    fragment.activity?.let {
                        // Pops every back stack entry down to and including the one named
                        // DemoHomeFirstStepFragment, so back navigation no longer returns into the
                        // demo.
                        it.supportFragmentManager?.popBackStack("DemoHomeFirstStepFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    (fragment.activity as? KycLevelOneActivity)?.apply {
                        // The safe cast skips this block under any other host activity; the
                        // disclosure screen gets that activity's stored current and total demo
                        // step counts.
                        UserData.isFlagged = false
                        showDisclosureScreen(sharedPreferenceHelper.samplePreference.demoTradingCurrentStep,sharedPreferenceHelper.samplePreference.demoTradingTotalSteps)
                    }
                }
            }
        }
    }
}
