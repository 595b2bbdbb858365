package app.usd.listeners

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldFaqAndCalculationFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.domain.model.wallet.usd.yield.OnBoardingDialogButton
import com.pellator.domain.model.wallet.usd.yield.TncData

// The USD yield onboarding's link (FAQ) and rates terms: actions 5 and 6 of the merged class
// app.usd.listeners.MultiActionClickListener, taken out of it so that this screen does not wait for the
// screens of the merged class's other actions.
class UsdYieldLinkClickListener(
    val actionId: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            5 -> (primaryArg as UsdYieldOnBoardingFragment).also {
                val button = secondaryArg as OnBoardingDialogButton
                with(UsdYieldOnBoardingFragment.Companion) {
                    // isAdded stops a fragment that is no longer attached from replacing
                    // fragments. The target match here ignores case, unlike action 3.
                    if (it.isAdded && button.clickAction?.target.equals(other = "USD_YIELD_FAQ", ignoreCase = true)) {
                        replaceFragment(
                            it.activity,
                            R.id.container_usd_yield_on_boarding,
                            UsdYieldFaqAndCalculationFragment().apply {
                                arguments = Bundle().apply { putBoolean("openCalculationFragment", false) }
                            },
                            "UsdYieldFaqAndCalculationFragment",
                            true
                        )
                        // The event is tracked only inside the guard, so a click on a detached
                        // fragment records nothing.
                        it.trackEvent("FAQ")
                    }
                }
            }

            6 -> (primaryArg as UsdYieldOnBoardingFragment).also { it ->
                val tncData = secondaryArg as TncData
                with(UsdYieldOnBoardingFragment.Companion) {
                    // Context, activity and URL must all be non-null. If any is missing, nothing
                    // is launched.
                    it.context?.let { context ->
                        it.activity?.let { activity ->
                            tncData.url?.let { url ->
                                context.startActivity(
                                    WebViewActivity.createIntent(activity, url, it.getString(R.string.term_and_condition_text))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
