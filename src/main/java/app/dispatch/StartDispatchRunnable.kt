package app.dispatch

import android.content.Intent
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.splash.SplashActivity
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

// The start and sign-in callbacks of the merged class DispatchRunnable, taken out of it so that the
// start does not wait for every screen that DispatchRunnable's other callbacks act on. type selects
// the callback: 7 and 8 hand a Google account to the log-in and registration screens, 12 is the
// splash screen's delayed navigation.
class StartDispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            7 -> {
                val account = target as GoogleSignInAccount?
                val activity = argument as LoginActivity
                // The ID token that the sign-in options asked for (requestIdToken) is what the
                // backend verifies. No request is made without an account or a token.
                val token = account?.idToken
                if (token != null) {
                    activity.googleToken = token
                    activity.socialProvider = "google"
                    activity.viewModel.socialLogin(SocialLoginRequest(token), "google")
                }
            }

            8 -> {
                val activity = target as RegistrationActivity
                val account = argument as GoogleSignInAccount
                // Unlike type 7, a missing token is still sent, as an empty one.
                val token = account.idToken
                activity.socialToken = token
                activity.socialLoginMethod = "google"
                activity.viewModel.socialLogin(SocialLoginRequest(token ?: ""), "google")
            }

            12 -> {
                val activity = target as SplashActivity
                val destination = argument as Class<*>
                activity.startActivity(Intent(activity, destination))
                // Finishing the splash activity keeps it off the back stack, so Back does not
                // return to it.
                activity.finish()
            }

        }
    }
}
