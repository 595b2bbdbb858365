package com.pellator.Pluang.ui.profile.pinPreferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.domain.model.userProfile.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The privacy and security page of the account: how soon the PIN is asked again; changes that need KYC. */
@RunWith(RobolectricTestRunner::class)
class PinPreferencesTest {

    private val server = HomeTestSupport.signedIn()
    private val pins = LoginTestSupport.preferences.samplePreference.sharedPreferences

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        pins.edit().remove("PIN_DURATION").commit()
    }

    /** By touch: privacy and security, the PIN requirement, then a duration's row. */
    @Test
    fun requirePinAfterFiveMinutesIsStoredAndShown() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        HomeTestSupport.idleUntil { profile.user != null }
        Touch.scrollToAndTap(profile.binding.viewPrivacyAndSecurity.root)
        val screen = LoginTestSupport.launch<PinPreferencesActivity>(LoginTestSupport.nextStarted())
        assertEquals(LoginTestSupport.PHONE, screen.user.phone)

        Touch.scrollToAndTap(screen.binding.requirePinLayout)
        Touch.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.after_five_min_layout))
        HomeTestSupport.idleUntil { screen.binding.pinDurationText.text.toString() == screen.getString(R.string.after_5_minute) }
        assertEquals(5 * 60_000L, pins.getLong("PIN_DURATION", 0))
    }

    /** Changing the phone number needs a verified identity: without it the screen asks for verification first. */
    @Test
    fun phoneChangeWithoutVerifiedIdentityAsksToVerify() {
        val user = User().apply { phone = LoginTestSupport.PHONE; bappebtiKycStatus = "PENDING" }
        val intent = Intent(LoginTestSupport.app, PinPreferencesActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("User", user) })
        val screen = Robolectric.buildActivity(PinPreferencesActivity::class.java, intent).setup().get()
        screen.binding.phoneNoChangeLayout.performClick()
        assertNull(shadowOf(LoginTestSupport.app).peekNextStartedActivity())
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_btn))
    }
}
