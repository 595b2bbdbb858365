/*
 * A click handler shared by several buttons of the KYC trading rules dialog, choosing its
 * behaviour from the integer variant fixed at construction. It reaches into the fragment for
 * remote-config values, dismissal and the view model, so the fragment must outlive the listener's
 * views.
 */
package app.kyc.ui

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogFragment
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest

// Variants 0-3 open trading rules and terms pages, 4 dismisses, others accept the terms.
class KycTradingRulesClickListener(val fragment: KycTradingRulesDialogFragment, val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.apply {
            when (variant) {
                // Trading-rules links join the website base URL with a path from remote config,
                // while the terms links below take a complete URL.
                0 -> openUrl(NdkData.websiteBaseUrl + remoteConfigHelper?.remoteConfig?.getString("GOLD_PES_TRADING_RULES_END_URL"))
                1 -> openUrl(remoteConfigHelper?.remoteConfig?.getString("GOLD_PES_TNC"))
                2 -> openUrl(NdkData.websiteBaseUrl + remoteConfigHelper?.remoteConfig?.getString("CRYPTO_TRADING_RULES_END_URL"))
                3 -> openUrl(remoteConfigHelper?.remoteConfig?.getString("CRYPTO_TNC"))
                4 -> dismiss()
                else -> if (isAdded) arguments?.run {
                    // The acceptance request is sent only while the fragment is attached and has
                    // arguments; both flags come from the "goldTnc" and "cryptoTnc" argument keys,
                    // and a missing key reads as false.
                    viewModel.postBappebtiKycAcceptTnc(
                        BappebtiKycAcceptTncRequest(
                            getBoolean("goldTnc"),
                            getBoolean(
                                "cryptoTnc"
                            )
                        )
                    )
                }
            }
        }
    }
}
