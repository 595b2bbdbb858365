/*
 * One listener class serves several login-screen controls, choosing its action from the integer
 * textId fixed at construction rather than from the clicked view. Depending on that code it opens
 * a learn-more page for the current onboarding page, moves to the home screen, starts redirect or
 * Google sign-in, opens help chat, requests an OTP over WhatsApp or SMS, or closes the OTP-type
 * dialog. Replies to the network requests arrive later through LoginViewModel's observers, which
 * call back into the activity.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login

import android.content.Intent
import android.view.View
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * custom click listener with switch case for handling click on button or texts
 * */
class LoginOptionClickListener(
    private val loginActivity: LoginActivity,
    private val textId: Int
) : View.OnClickListener {


    /**
     * The clicked view is ignored and only textId picks the branch, so each instance must be built
     * with the code matching its control.
     */
    override fun onClick(v: View?) {
        when (textId) {
            0 -> {
                // The URL comes from remote config under a key chosen by page. On any page other
                // than 0 or 1 this branch does nothing.
                if (loginActivity.currentPage == 0)
                    loginActivity.startActivity(
                        WebViewActivity.createIntent(
                            loginActivity,
                            loginActivity.remoteConfigHelper.remoteConfig.getString("ONBOARDING_INVESTMENT_LEARN_MORE"),
                            loginActivity.getString(R.string.fee_text)
                        )
                    )
                else if (loginActivity.currentPage == 1)
                    loginActivity.startActivity(
                        WebViewActivity.createIntent(
                            loginActivity,
                            loginActivity.remoteConfigHelper.remoteConfig.getString("ONBOARDING_SAFE_LEARN_MORE"),
                            loginActivity.getString(R.string.disclaimers_text)
                        )
                    )
            }
            1 -> {
                loginActivity.startActivity(
                    Intent(
                        loginActivity,
                        HomeActivity::class.java
                    )
                )
                // Finishing removes the login screen from the back stack, so going back from the
                // home screen does not return to it.
                loginActivity.finish()
                loginActivity.eventTracker.trackEvent("onboarding_explore_clicked")
            }
            2 -> {
                // Loading is shown before the request is sent. GojekRedirectUrlObserver later
                // either opens the returned URL or shows the error.
                loginActivity.showLoading()
                BaseAppCompatActivity.hideKeyboard(loginActivity)
                loginActivity.trackSocialLoginClicked("Gojek")
                loginActivity.viewModel.gojekRedirectUrlUseCase.execute(
                    GojekRedirectUrlObserver(loginActivity.viewModel),
                    GetGojekRedirectUrlUseCase.Params()
                )
            }
            3 -> {
                BaseAppCompatActivity.hideKeyboard(loginActivity)
                loginActivity.trackSocialLoginClicked("Google")
                // If an account is already signed in, the account picker is skipped and the user
                // is asked whether to reuse that account's email.
                val account = GoogleSignIn.getLastSignedInAccount(loginActivity)

                if (account != null) {
                    val dialog = BaseTwoButtonDialog(loginActivity)
                    dialog.showTwoButtonDialog(
                        loginActivity,
                        "Google Login?",
                        loginActivity.getString(R.string.use_google_account_desc) + " " + account.email,
                        loginActivity.getString(R.string.ok_text),
                        loginActivity.getString(R.string.cancel_text)
                    )
                    // The buttons are looked up after the dialog is shown. If either id is absent,
                    // findViewById returns null and that button gets no handler.
                    dialog.findViewById<View>(R.id.dialog_button_positive)?.setOnClickListener {
                        loginActivity.showLoading()
                        // A null idToken is sent as an empty string.
                        val socialLoginRequest =
                            SocialLoginRequest(
                                account.idToken ?: ""
                            )
                        loginActivity.viewModel.socialLogin(
                            socialLoginRequest,
                            "google"
                        )
                        dialog.dismiss()

                    }
                    dialog.findViewById<View>(R.id.dialog_button_negative)?.setOnClickListener {
                        // Declining signs the account out, so the next attempt finds no last
                        // account and goes through the picker.
                        loginActivity.googleSignInClient?.signOut()
                        dialog.dismiss()

                    }

                } else {
                    loginActivity.showLoading()
                    val signInIntent: Intent? = loginActivity.googleSignInClient?.signInIntent

                    signInIntent?.let {
                        // The result comes back to the activity's onActivityResult under
                        // googleSignInRequestCode. With no client, signInIntent is null and
                        // nothing is launched.
                        loginActivity
                            .startActivityForResult(
                                it,
                                LoginActivity.googleSignInRequestCode
                            )
                    }

                }
            }
            4 -> {
                loginActivity.startActivity(
                    ChatHomeActivity.newIntent(
                        loginActivity,
                        "HELP"
                    )
                )
            }
            5 -> {
                // otpType is set before submitLogin so that the tracking call below reports the
                // chosen channel. The string argument is the channel code passed to the activity's
                // submitLogin.
                loginActivity.otpType = loginActivity.getString(R.string.whatsapp)
                loginActivity.submitLogin("WHATSAPP_MESSAGE")
                loginActivity.trackSubmitOtpRequested(loginActivity.otpType)
            }
            6 -> {
                loginActivity.otpType = loginActivity.getString(R.string.sms)
                loginActivity.submitLogin("MASKING_SMS")
                loginActivity.trackSubmitOtpRequested(loginActivity.otpType)
            }
            else -> {
                // Any other code closes the OTP-type dialog and clears the flag the activity keeps
                // for it.
                loginActivity.otpTypeDialog?.dismiss()
                loginActivity.dialogShowing = false
            }
        }
    }
}
