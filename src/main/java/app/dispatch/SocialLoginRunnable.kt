package app.dispatch

import android.os.Bundle
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.facebook.AccessToken
import java.util.HashMap

// The Facebook log-in callbacks of the merged class DeferredActionRunnable, taken out of it so that
// the log-in does not wait for every screen that DeferredActionRunnable's other callbacks act on.
// kind selects the callback: 10 on the log-in screen, 11 on the registration screen.
class SocialLoginRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun `run`() {
        when (kind) {
            10 -> {
                val loginActivity = target as LoginActivity
                // Nothing happens when there is no current access token, so no login starts
                // without a token.
                val accessToken = AccessToken.getCurrentAccessToken()
                if (accessToken != null) {
                    loginActivity.facebookAccessToken = accessToken.token
                    loginActivity.loginWithFacebook(true)
                }
            }
            11 -> {
                val registrationActivity = target as RegistrationActivity
                val accessToken2 = AccessToken.getCurrentAccessToken()
                if (accessToken2 != null) {
                    // The token is stored before the request is built, because SocialLoginRequest
                    // is made from this field and not from the local token.
                    registrationActivity.facebookAccessToken = accessToken2.token
                    registrationActivity.showLoading()
                    val hashMap = HashMap<String, Any>()
                    val bundle = Bundle()
                    // The same "method" value goes into both the map and the bundle passed to
                    // logEvent.
                    hashMap["method"] = "facebook"
                    bundle.putString("method", "facebook")
                    registrationActivity.eventTracker.trackEventWithParamsAndBundle("social_login_btn_clicked", hashMap, bundle)
                    registrationActivity.viewModel.socialLogin(SocialLoginRequest(registrationActivity.facebookAccessToken), "facebook")
                    registrationActivity.socialLoginMethod = "facebook"
                }
            }
        }
    }
}
