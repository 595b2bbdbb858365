/*
 * Drives the onboarding activity under Robolectric in one test. It swipes the carousel both ways
 * and reads the title shown, then taps the language label and the two exit buttons. The stored
 * language is read back from shared preferences, and each started activity is read through the
 * support helper.
 */
package com.pellator.Pluang.ui.onBoardingProcess.onBoarding

import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The intro carousel moves page by page, switches the language and leads to log-in or registration. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    @Test
    fun carouselLanguageAndTheWayToLogIn() {
        // English is stored first, so the "in" read after the label tap can only come from that
        // tap.
        LoginTestSupport.preferences.samplePreference.setLanguage("en")
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        val onBoarding = controller.get()

        onBoarding.onSwipeNext()
        assertEquals(onBoarding.getString(R.string.onboard_vp_item_two_title),
            onBoarding.findViewById<TextView>(R.id.tv_onboarding_title).text.toString())
        // From the second page, two backward swipes reach item four's title, so going back past
        // the first page wraps round to that page.
        onBoarding.onSwipePrevious()
        onBoarding.onSwipePrevious()
        assertEquals(onBoarding.getString(R.string.onboard_vp_item_four_title),
            onBoarding.findViewById<TextView>(R.id.tv_onboarding_title).text.toString())

        // The Indonesian label switches the stored language (and the screen is made again in it).
        onBoarding.findViewById<TextView>(R.id.id_tv).performClick()
        assertEquals("in", LoginTestSupport.preferences.samplePreference.getLanguage())

        // nextStarted is read right after each tap, so each assertion sees the intent that tap
        // started, in tap order.
        onBoarding.findViewById<TextView>(R.id.tv_login).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        onBoarding.findViewById<TextView>(R.id.activity_on_boarding_register_btn).performClick()
        assertEquals(RegistrationActivity::class.java.name, nextStarted().component!!.className)
    }
}
