package app.wallet.listeners

import android.view.View
import com.PellaTor.databinding.FragmentUsdYeildOnBoardingBinding
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.wallet.usd.yield.OnBoardingDialogButton

// The main button of the USD yield onboarding (opt in, or the page its action names): type 25 of the
// merged class app.kyc.dialogs.MultiClickListener, taken out of it so that this screen does not wait
// for the KYC screens of the merged class's other types.
class UsdYieldButtonClickListener(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            25 -> {
                val onBoardingFragment = first as UsdYieldOnBoardingFragment
                val clickButton = second as OnBoardingDialogButton
                val binding = third as FragmentUsdYeildOnBoardingBinding
                // The whole handler is skipped while the fragment is not added, so requireActivity
                // below does not run on a detached fragment.
                if (onBoardingFragment.isAdded) {
                    // The match is exact. A null click action or target takes the navigation
                    // branch.
                    val isApiOptIn = clickButton.clickAction?.target == "API_OPT_IN"
                    if (isApiOptIn) {
                        onBoardingFragment.walletViewModel.optInUsdYield()
                    } else {
                        AssetClickHelper.handleAssetClick(
                            onBoardingFragment.requireActivity(),
                            onBoardingFragment.eventHelper,
                            binding.root.context,
                            clickButton.clickAction ?: ClickAction(),
                            null,
                            "UsdYieldOnBoardingActivity",
                            isLoggedIn = true
                        )
                        // Only the exact status "VERIFIED" counts. A null current user or status
                        // is treated as unverified and tracked.
                        val currentUserGssKycStatus =
                            PluangSingletonClass.currentUser?.gssKycStatus == "VERIFIED"
                        if (!currentUserGssKycStatus) {
                            onBoardingFragment.trackEvent("Complete_KYC")
                        }
                        // The hosting activity is finished after navigation is handed off, but not
                        // after the opt-in call.
                        onBoardingFragment.activity?.finish()
                    }
                }
            }        }
    }
}
