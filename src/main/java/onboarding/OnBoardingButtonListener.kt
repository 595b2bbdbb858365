/*
 * Routes taps on the onboarding buttons: action 0 goes to login and any other value goes to
 * registration. Each branch logs its own event through the activity's eventTracker before it
 * starts the next screen. Startup does not wait for tracking.
 */
package onboarding

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.onBoarding.OnBoardingActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity

class OnBoardingButtonListener(
    private val activity: OnBoardingActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.eventTracker.trackEvent("login_btn_clicked")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }

            else -> {
                activity.eventTracker.trackEvent("register_btn_clicked")
                activity.startActivity(Intent(activity, RegistrationActivity::class.java))
            }
        }
    }
}
