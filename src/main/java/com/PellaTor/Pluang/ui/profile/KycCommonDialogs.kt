/*
 * Builds and shows two bottom sheet prompts for KYC follow-up: one offers enhanced due diligence
 * verification and the other offers basic personal data completion. Each method builds its dialog
 * from string resources and attaches listeners that dismiss the sheet first, then shows it. The
 * action button then hands off to either the EDD verification flow or the level-one KYC screen.
 */
package com.pellator.Pluang.ui.profile

import android.app.Activity
import android.content.Context
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonVerticalBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.AdditionalVerification
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.utils.KycFlowType

object KycCommonDialogs {

    @JvmStatic
    fun showEnhancedDueDiligenceDialog(context: Context?, activity: Activity?, sharedPreferenceHelper: SharedPreferenceHelper?) {
        val twoButtonBottomSheetDialog = BaseTwoButtonBottomSheetDialog(
            context, context?.getString(R.string.enhanced_customer_due_deligence),
            context?.getString(R.string.enhanced_customer_due_deligence_descr),
            context?.getString(R.string.maybe_later_text),
            context?.getString(R.string.verify_now_text)
        )
        twoButtonBottomSheetDialog.findViewById<View?>(R.id.first_btn)
            ?.setOnClickListener { twoButtonBottomSheetDialog.dismiss() }
        twoButtonBottomSheetDialog.findViewById<View?>(R.id.second_btn)?.setOnClickListener {
            twoButtonBottomSheetDialog.dismiss()
            // The enhanced due diligence is the EDD web page.
            if (activity != null && sharedPreferenceHelper != null)
                AdditionalVerification.openEddVerification(activity, sharedPreferenceHelper, null)
        }
        // Guards against calling show on a sheet that is already visible.
        if (!twoButtonBottomSheetDialog.isShowing)
            twoButtonBottomSheetDialog.show()
    }

    @JvmStatic
    fun showBasicPersonalDialog(context: Context?, activity: Activity?) {
        if (context != null && activity != null) {
            val basicPersonalDialog =
                BaseTwoButtonVerticalBottomSheetDialog(
                    context,
                    context.getString(R.string.basic_personal_dialog_title),
                    context.getString(R.string.basic_personal_dialog_desc),
                    context.getString(R.string.complete_additional_verification),
                    context.getString(R.string.maybe_later)
                )
            basicPersonalDialog.findViewById<View?>(R.id.btn_second)?.let {
                it.setOnClickListener {
                    basicPersonalDialog.dismiss()
                }
            }
            // btn_first dismisses and then starts the KYC screen, while btn_second only dismisses.
            basicPersonalDialog.findViewById<View?>(R.id.btn_first)?.let {
                it.setOnClickListener {
                    basicPersonalDialog.dismiss()
                    // Basic personal data is a step of the KYC screen's basic verification flow.
                    activity.startActivity(KycLevelOneActivity.newIntent(activity, KycFlowType.BASIC_VERIFICATION))
                }
            }
            basicPersonalDialog.show()
        }
    }
}
