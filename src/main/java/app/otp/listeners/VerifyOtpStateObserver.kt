/*
 * Turns UIState emissions from an OTP screen's requests into fragment UI actions, and the kind
 * number picks the flow. Every branch drops an emission unless the fragment is RESUMED. Loading
 * calls resetActivityState. Error dismisses the dialog and passes the error to handleVerifyError.
 * Success differs by flow: kinds 0 and 2 call handleOtpResent. The wallet flow returns the helper
 * texts and token to the caller and finishes. The forgot-PIN flow opens PinActivity and finishes.
 */
package app.otp.listeners

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyMultipleOtpFragment
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse

/**
 * kind picks the flow: 0 and 2 handle an OTP resend, 1 a wallet OTP verification, and anything else a
 * forgot-PIN verification.
 */
class VerifyOtpStateObserver(private val fragment: VerifyMultipleOtpFragment, private val kind: Int) : Observer<UIState<*>> {
    override fun onChanged(it: UIState<*>) {
        when (kind) {
            0 -> with(fragment) {
                // An emission that arrives while the fragment is only started or paused is
                // ignored, not deferred.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (it) {
                        is UIState.Success<*> -> {
                            handleOtpResent()
                        }
                        is UIState.Error -> {
                            dismissActivityDialog()
                            // Resend is enabled again on failure so the user can retry. The
                            // verification branches don't do this.
                            enableResend(true)
                            handleVerifyError(it.error)
                        }
                        is UIState.Loading -> {
                            resetActivityState()
                        }
                        else -> {}
                    }
                }
            }

            1 -> with(fragment) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (it) {
                        is UIState.Success<*> -> {
                            // This is an unchecked cast: data of another type throws
                            // ClassCastException. Null data, or a fragment that is not added,
                            // skips the whole success handling.
                            val res = it.data as WalletOtpResponse?
                            if (res!=null && isAdded) {
                                isLoading = false
                                dismissActivityDialog()
                                trackContinueClick("success")
                                val intent =
                                    Intent().apply {
                                        putExtra("otp", phoneHelperText)
                                        putExtra("emailOtp", emailHelperText)
                                        putExtra("token", res.token)
                                    }
                                activity?.apply {
                                    // setResult runs before finish so that the launching activity
                                    // receives the result code and extras.
                                    setResult(
                                        2,
                                        intent
                                    )
                                }

                                activity?.finish()
                            }
                        }
                        is UIState.Error -> {
                            dismissActivityDialog()
                            // A failure is tracked as "failed", matching the "success" event
                            // logged on the success path.
                            trackContinueClick("failed")
                            handleVerifyError(it.error)
                        }
                        is UIState.Loading -> {
                            resetActivityState()
                        }
                        else -> {}
                    }
                }
            }
            // Same handling as kind 0: resend success, then error recovery with resend enabled
            // again.
            2 -> with(fragment) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (it) {
                        is UIState.Success<*> -> {
                            handleOtpResent()
                        }
                        is UIState.Error -> {
                            dismissActivityDialog()
                            enableResend(true)
                            handleVerifyError(it.error)
                        }
                        is UIState.Loading -> {
                            resetActivityState()
                        }
                        else -> {}
                    }
                }
            }
            else -> with(fragment) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (it) {
                        is UIState.Success<*> -> {
                            // This check matters because requireActivity would throw if the
                            // fragment were detached.
                            if (isAdded) {
                                isLoading = false
                                dismissActivityDialog()
                                // Inside let, it is destinationClass, not the UIState. When
                                // destinationClass is null no PinActivity starts, yet the activity
                                // still finishes below.
                                destinationClass?.let {
                                    startActivity(
                                        PinActivity.createForgetPinIntent(
                                            requireActivity(),
                                            phoneHelperText,
                                            emailHelperText,
                                            it,
                                        )
                                    )
                                }
                                activity?.finish()
                            }
                        }
                        is UIState.Error -> {
                            // The forgot-PIN error path only dismisses the dialog and reports the
                            // error. It neither tracks the failure nor enables resend.
                            fragment.dismissActivityDialog()
                            handleVerifyError(it.error)
                        }
                        is UIState.Loading -> {
                            resetActivityState()
                        }
                        else -> {}
                    }
                }
            }

        }
    }

}
