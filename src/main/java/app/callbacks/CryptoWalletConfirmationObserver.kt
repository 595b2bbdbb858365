/*
 * Observes UI state from two requests on the withdrawal confirmation screen, selected by action
 * code: 0 for the OTP request, anything else for the withdrawal transaction. Loading disables the
 * swipe control, and it stays disabled until a non-null success or any error re-enables it. A
 * successful OTP request opens OTP verification for a result. A successful withdrawal opens the
 * completion screen with the response as JSON and finishes this screen. Errors either navigate
 * home with a toast or show a failure dialog, sometimes with a tracking event.
 */
package app.callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletCompletedActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletConfirmationActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse
import com.google.gson.Gson

class CryptoWalletConfirmationObserver(
    val activity: CryptoWalletConfirmationActivity,
    val action: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (action) {
            0 -> {
                when (it) {
                    is UIState.Success<*> -> {
                        // A success with null data is ignored, which leaves the swipe disabled
                        // from the earlier loading state.
                        val response = it.data as WalletOtpResponse?
                        if (response != null) {
                            activity.enableSwipe()
                            val phoneHelperText = response.phoneHelperText
                            val emailHelperText = response.emailHelperText
                            val cryptoSymbol = activity.cryptoCurrency

                            val intent = Intent(activity, VerifyOtpActivity::class.java)
                            intent.putExtra("mode", "withdrawal")
                            intent.putExtra("phoneHelperText", phoneHelperText)
                            intent.putExtra("emailHelperText", emailHelperText)
                            intent.putExtra("cryptoSymbol", cryptoSymbol)
                            // Request code 10002 identifies this launch when the OTP screen
                            // returns its result to the activity.
                            activity.startActivityForResult(intent, 10002)
                        }
                    }
                    is UIState.Error<*> -> {
                        activity.enableSwipe()
                        showToast(activity, 0, ErrorHelper.fromThrowable(it.error).message)
                        // An OTP request failure shows the error message, then opens home with the
                        // menu_wallet item selected.
                        activity.startActivity(HomeActivity.newIntent(activity, R.id.menu_wallet))
                    }
                    is UIState.Loading<*> -> {
                        activity.disableSwipe()
                    }
                }
            }
            else -> {
                when (it) {
                    is UIState.Success<*> -> {
                        val response = it.data as CryptoWithdrawalTransactionResponse?
                        if (response != null) {
                            activity.enableSwipe()
                            activity.trackSendEvent("crypto_wallet_transaction_success", null, activity.estimateResponse?.quantity!!, null)
                            val intent = Intent(activity, CryptoWalletCompletedActivity::class.java)
                            // The response is serialized with Gson so the whole object travels as
                            // a single string extra.
                            val responseJson = Gson().toJson(response)
                            intent.putExtra("cryptoWithdrawalResponse", responseJson)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                    is UIState.Error<*> -> {
                        activity.enableSwipe()
                        val throwable = it.error
                        // Besides the re-enable call, the swipe layout is explicitly enabled and
                        // closed, so the control resets after a failed attempt.
                        activity.binding.swipeLayout.isSwipeEnabled = true
                        activity.binding.swipeLayout.close(true)
                        val error = ErrorHelper.fromThrowable(throwable)

                        // A zero status code produces neither a tracking event nor a dialog.
                        if (error.statusCode != 0) {
                            val errorCode = error.errorCode
                            activity.estimateResponse?.also { estimateResponse ->
                                val amount = estimateResponse.quantity
                                // Three specific error codes each add a tracking event with a
                                // reason label. Other codes are not tracked, and nothing is
                                // tracked without an estimate response.
                                when (errorCode) {
                                    "0025" -> {
                                        activity.trackSendEvent("crypto_wallet_send_interaction", null, amount, "daily_withdrawal_limit")
                                    }
                                    "0026" -> {
                                        activity.trackSendEvent("crypto_wallet_send_interaction", null, amount, "bad_actor")
                                    }
                                    "0027" -> {
                                        activity.trackSendEvent("crypto_wallet_send_interaction", null, amount, "insufficient_token")
                                    }
                                }
                            }
                            val message = error.message
                            // The dialog title depends on the error code, with a general failure
                            // title for any other code; the body is always the error message.
                            when (errorCode) {
                                "9706" -> activity.showFailureDialog(activity.resources.getString(R.string.recipients_name_required), message)
                                "9703" -> activity.showFailureDialog(activity.resources.getString(R.string.network_fee_updated), message)
                                else -> activity.showFailureDialog(activity.resources.getString(R.string.transaction_failed), message)
                            }
                        }
                    }
                    is UIState.Loading<*> -> {
                        activity.disableSwipe()
                    }
                }
            }
        }
    }

}
