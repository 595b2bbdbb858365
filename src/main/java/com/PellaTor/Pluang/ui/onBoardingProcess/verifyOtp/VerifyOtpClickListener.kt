/*
 * Routes taps on the multi-OTP screen to one of several behaviours, chosen by the integer fixed at
 * construction, and reads and writes state on the owning VerifyMultipleOtpFragment. Submitting
 * copies both OTP fields into the fragment and sets its isLoading flag. Then, depending on the
 * fragment's mode, it starts either a wallet OTP verification or a forgot-PIN verification through
 * the fragment's view model. Resending sets isLoading, restarts the resend timer and requests a
 * new OTP for the same two modes.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp

import android.view.View
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletVerifyOtpRequest
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest
import com.pellator.domain.usecases.pin.ForgetPinUseCase

/**
 * The action never changes after construction, so each button that needs a different behaviour
 * gets its own listener instance.
 */
class VerifyOtpClickListener(
    private val fragment: VerifyMultipleOtpFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: open help chat, 1: submit the OTPs, 2: go back, otherwise: resend the OTP
        when (action) {
            0 -> {
                // Runs only while the fragment is attached to an activity; a tap after detaching
                // does nothing.
                fragment.activity?.let { activity ->
                    hideSoftKeyboard(activity, fragment.binding.etSmsOtp)
                    hideSoftKeyboard(activity, fragment.binding.etEmailOtp)

                    fragment.startActivity(ChatHomeActivity.newIntent(activity, "HELP"))

                }
            }

            1 -> {
                if (fragment.isAdded) {
                    val helperText = fragment.binding.etSmsOtp
                    val helperText1 = fragment.binding.etEmailOtp
                    // Both codes must be non-empty and no request may be in flight: a filled SMS
                    // code with an empty email code is ignored, and so is a second tap while
                    // isLoading is true.
                    if (helperText.text.toString().length != 0
                        && helperText1.text.toString().length != 0
                        && !fragment.isLoading
                    ) {
                        fragment.phoneHelperText = helperText.text.toString()
                        fragment.emailHelperText = helperText1.text.toString()

                        // Set before any request starts so that repeated taps fail the isLoading
                        // check above.
                        fragment.isLoading = true

                        val verifyOtpActivity = fragment.activity as VerifyOtpActivity?
                        if (verifyOtpActivity != null) {
                            verifyOtpActivity.showLoading()
                        }
                        fragment.resetActivityState()

                        // The mode is compared ignoring case, so "Withdrawal" and "WITHDRAWAL"
                        // take this branch too.
                        if (fragment.mode.equals("withdrawal", ignoreCase = true)) {
                            val walletVerifyOtpRequest = WalletVerifyOtpRequest(
                                fragment.phoneHelperText,
                                fragment.emailHelperText
                            )
                            val walletVerifyOtpViewModel = fragment.verifyOtpViewModel
                            // Loading is posted before the use case runs, so observers of
                            // secondaryWalletOtpState switch to loading before any result arrives
                            // through SecondaryWalletOtpObserver.
                            walletVerifyOtpViewModel.secondaryWalletOtpState.postValue(UIState.Loading())
                            walletVerifyOtpViewModel.getCryptoWalletUseCase.run {
                                execute(
                                    buildSingle(cryptoRepository.verifyWalletOtp(walletVerifyOtpRequest)),
                                    SecondaryWalletOtpObserver(walletVerifyOtpViewModel)
                                )
                            }
                        } else if (fragment.mode.equals("forget_pin", ignoreCase = true)) {
                            val verifyOTPRequest = VerifyOTPRequest()
                            verifyOTPRequest.otp = fragment.phoneHelperText
                            // The phone number comes from stored preferences, not from anything
                            // typed on this screen.
                            verifyOTPRequest.phone = fragment.sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
                            verifyOTPRequest.emailOtp = fragment.emailHelperText
                            fragment.verifyOtpViewModel.verifyForgetPinOtp(verifyOTPRequest, true)
                        }
                    }
                }
            }

            2 -> {
                // Back goes through the activity's dispatcher, so any registered back callbacks
                // get the event before the default handling.
                fragment.activity?.let { activity ->
                    activity.onBackPressedDispatcher?.onBackPressed()
                }
            }

            else -> if (fragment.isAdded) {
                fragment.isLoading = true
                fragment.startResendTimer()
                fragment.resetActivityState()

                if (fragment.isAdded) {
                    if (fragment.mode.equals("withdrawal", ignoreCase = true)) {
                        // The withdrawal resend builds a WalletOtpRequest with a null first
                        // argument and "MASKING_SMS".
                        fragment.verifyOtpViewModel.generateOtp(
                            WalletOtpRequest(
                                null,
                                "MASKING_SMS"
                            )
                        )
                    } else if (fragment.mode.equals("forget_pin", ignoreCase = true)) {
                        val forgetPinRequest = ForgetPinRequest("MASKING_SMS")
                        val verifyOtpViewModel1 = fragment.verifyOtpViewModel
                        // Loading is posted to loginResultState first; the result of the
                        // forget-PIN call is then delivered to LoginResultObserver, which is built
                        // with true.
                        verifyOtpViewModel1.loginResultState.postValue(UIState.Loading())
                        verifyOtpViewModel1.forgetPinUseCase.execute(
                            LoginResultObserver(
                                verifyOtpViewModel1,
                                true
                            ), ForgetPinUseCase.Params(null, forgetPinRequest)
                        )
                    }
                }
            }
        }
    }
}
