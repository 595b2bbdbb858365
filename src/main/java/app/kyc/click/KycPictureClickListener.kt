/*
 * Routes clicks on the KYC picture screen to one of four behaviours, chosen by the actionId fixed
 * when the listener is built. Action 0 first checks whether the user is blocked. If not, it picks
 * updateFrameHint(true) or updateFrameHint(false) from KycPersistence.flowType, isIndonesian and
 * imageType, sometimes only after the user confirms a bottom sheet. Actions 1 and 2 go back or
 * show an information sheet. Any other id toggles the nationality mode by writing isIndonesian and
 * imageType on the fragment, and action 0 reads those fields on its next click.
 */
package app.kyc.click

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowSelfieLimitReachTwoButtonRedDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelfieLimitReachListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.utils.KycFlowType

/**
 * One instance serves one button; actionId values other than 0, 1 and 2 all fall into the
 * nationality toggle branch.
 */
class KycPictureClickListener(val fragment: KycPictureFragment, val actionId: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(actionId){
            0->{
                // The user comes from the hosting activity, so the click does nothing if the
                // fragment is not inside a KycLevelOneActivity.
                val ctx = fragment.activity as? KycLevelOneActivity ?: return
                // A null user or null flag compares unequal to true, so it counts as not blocked.
                // When blocked, the limit dialog is shown and the return skips all frame-hint
                // logic.
                if (ctx.user?.isUserBlockedForKyc == true) {
                    fragment.eventTracker.trackEvent("basic_kyc_blocked")
                    ShowSelfieLimitReachTwoButtonRedDialog(
                        ctx,
                        true,
                        SelfieLimitReachListener(fragment, ctx)
                    )
                    return
                }

                // For these flow types a non-Indonesian user must confirm the foreign citizen
                // notice before updateFrameHint(false), while an Indonesian user goes straight to
                // updateFrameHint(true).
                when (KycPersistence.flowType) {
                    KycFlowType.GSS,
                    KycFlowType.MUTUAL_FUND_AND_GSS,
                    KycFlowType.IDSS,
                    KycFlowType.IDSS_AND_GSS,
                    KycFlowType.MUTUAL_FUND_AND_IDSS_AND_GSS -> {
                        if (!fragment.isIndonesian) {
                            // The isAdded and context checks come before getString, which needs
                            // the fragment attached to a context.
                            if (fragment.isAdded) {
                                fragment.context?.let { context ->
                                    val dialog = BaseTwoButtonBottomSheetDialog(
                                        context,
                                        fragment.getString(R.string.foreign_citizen_regulations),
                                        fragment.getString(R.string.foreign_citizen_regulations_desc),
                                        fragment.getString(R.string.cancel_label),
                                        fragment.getString(R.string.continue_button)
                                    )
                                    // Cancel only dismisses and leaves the frame hint unchanged;
                                    // only the second button applies updateFrameHint(false). If a
                                    // button id is absent from the dialog layout, no listener is
                                    // set on it.
                                    dialog.findViewById<View>(R.id.first_btn)
                                        ?.setOnClickListener { dialog.dismiss() }
                                    dialog.findViewById<View>(R.id.second_btn)
                                        ?.setOnClickListener {
                                            fragment.updateFrameHint(false)
                                            dialog.dismiss()
                                        }
                                    dialog.show()
                                }
                            }
                        } else {
                            fragment.updateFrameHint(true)
                        }
                    }
                    else -> {
                        // For all other flow types: an Indonesian user gets true directly; a
                        // non-Indonesian user with imageType 3 sees a one-button notice and gets
                        // false when it is acknowledged; any other non-Indonesian case gets false
                        // with no dialog.
                        if (fragment.isIndonesian) {
                            fragment.updateFrameHint(true)
                        } else if (fragment.imageType == 3) {
                            if (fragment.isAdded) {
                                fragment.context?.let { context ->
                                    val dialog = BaseSingleButtonBottomSheetDialog(
                                        context,
                                        fragment.getString(R.string.regulations_for_foreigners),
                                        fragment.getString(R.string.regulations_for_foreigners_desc),
                                        fragment.getString(R.string.understand_text)
                                    )
                                    dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener {
                                        fragment.updateFrameHint(false)
                                        dialog.dismiss()
                                    }
                                    dialog.show()
                                }
                            }
                        } else {
                            // isAsing case
                            fragment.updateFrameHint(false)
                        }
                    }
                }
            }

            1->{
                // Action 1 delegates to the activity's back handling.
                fragment.activity?.onBackPressed()
            }

            2->{
                // Action 2 shows an information sheet whose only button dismisses it; no fragment
                // state changes.
                val dialog = BaseSingleButtonBottomSheetDialog(
                    fragment.context,
                    fragment.getString(R.string.secure),
                    fragment.getString(R.string.secure_description),
                    fragment.getString(R.string.understand_text)
                )
                dialog.findViewById<AppCompatButton>(R.id.ok_btn)?.let { okBtn ->
                    okBtn.setOnClickListener { dialog.dismiss() }
                }
                dialog.show()
            }
            else->{
                // Flips the mode. For example, isIndonesian true becomes false with imageType 3
                // and the passport heading shown, and the label then offers switching back. A
                // second click restores true, imageType 1 and the regular heading.
                if (fragment.isIndonesian) {
                    fragment.binding!!.nationalitySwitchTv.text = fragment.context?.getString(R.string.i_am_an_indonesian)
                    fragment.isIndonesian = false
                    fragment.imageType = 3
                    fragment.binding!!.headingTv.hideView()
                    fragment.binding!!.passportHeadingTv.showView()
                } else {
                    fragment.binding!!.nationalitySwitchTv.text = fragment.context?.getString(R.string.i_am_a_foreigner)
                    fragment.isIndonesian = true
                    fragment.imageType = 1
                    fragment.binding!!.headingTv.showView()
                    fragment.binding!!.passportHeadingTv.hideView()
                }
                // Runs after the flags and headings are written, so anything it reads from
                // isIndonesian or imageType already has the new values.
                fragment.updateStepContent()
            }
        }
    }
}
