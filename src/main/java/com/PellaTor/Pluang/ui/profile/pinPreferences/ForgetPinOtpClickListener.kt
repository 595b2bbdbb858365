/*
 * Handles the confirm button of the forgot-PIN sheet. Only type 9 acts, taking the activity, the
 * sheet and the login response from first, second and third. It closes the sheet, then starts
 * VerifyOtpActivity's forget-PIN intent with the response's emailVerified flag and helper texts,
 * passing PinPreferencesActivity's class.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.domain.model.onBoarding.login.LoginResponse

/**
 * "OK" on the forgot-PIN "OTP sent" sheet opens the OTP screen: case 9 of the merged
 * app.kyc.dialogs.MultiClickListener (PinPreferencesActivity), moved here.
 */
class ForgetPinOtpClickListener(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any other type makes the click do nothing.
        when (type) {
            9 -> {
                val pinPreferencesActivity = first as PinPreferencesActivity
                val dialog = second as BaseSingleButtonBottomSheetDialog
                val result = third as LoginResponse
                dialog.dismiss()
                // Requires the response's data to be non-null; otherwise this throws after the
                // sheet is closed and before any screen opens.
                val phoneHelperText = result.data!!.phoneHelperText
                val emailHelperText = result.data!!.emailHelperText
                pinPreferencesActivity.startActivity(
                    VerifyOtpActivity.createForgetPinIntent(
                        pinPreferencesActivity, result.data!!.emailVerified,
                        phoneHelperText, emailHelperText, PinPreferencesActivity::class.java
                    )
                )
            }
        }
    }
}
