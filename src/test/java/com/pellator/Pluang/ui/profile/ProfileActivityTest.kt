package com.pellator.Pluang.ui.profile

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.google.gson.Gson
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.userProfile.UserSettingsResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The account page as the home screen opens it (its account icon), showing the user the
 * backend holds; the language switch; log-out from it, which ends the session on both sides.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private val server = HomeTestSupport.signedIn()
    private val savedName = server.state.user.name
    private val savedLocale = Locale.getDefault()

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        server.state.user.name = savedName
        LoginTestSupport.preferences.samplePreference.setLanguage("en")
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().remove("user_settings_response").commit()
        Locale.setDefault(savedLocale)
    }

    /** The account icon of the home dashboard opens the account page, which shows the user's name. */
    private fun openFromHome(): ProfileActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(LoginTestSupport.app, HomeActivity::class.java)).setup().get()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
        dashboard.binding.homeAccountIv.performClick()
        val intent = LoginTestSupport.nextStarted()
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        val profile = LoginTestSupport.launch<ProfileActivity>(intent)
        HomeTestSupport.idleUntil { profile.binding.layoutProfile.tvUserName.text.isNotEmpty() }
        return profile
    }

    @Test
    fun accountPageShowsTheUserAndLogsOut() {
        server.state.user.name = "Rina Wijaya"
        val profile = openFromHome()
        assertEquals("Rina Wijaya", profile.binding.layoutProfile.tvUserName.text.toString())
        assertEquals("App version 580", profile.binding.tvAppVersion.text.toString())

        profile.binding.viewLogOut.root.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_button_positive).performClick()
        HomeTestSupport.idleUntil { server.state.accessToken == null && profile.isFinishing }
        assertNull(LoginTestSupport.preferences.samplePreference.accessToken)
        assertEquals(LoginActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    @Test
    fun languageSwitchStoresItAndTellsThePriceAlerts() {
        val profile = openFromHome()
        profile.binding.viewLanguage.root.performClick()
        HomeTestSupport.idleUntil { (profile.supportFragmentManager.findFragmentByTag("Language") as? LanguageDialog)?.view != null }
        val dialog = profile.supportFragmentManager.findFragmentByTag("Language") as LanguageDialog
        val pages = dialog.requireView().findViewById<ViewPager2>(R.id.vp_language).getChildAt(0) as RecyclerView
        HomeTestSupport.idleUntil { pages.findViewHolderForAdapterPosition(1) != null }
        // English is stored, so the second page, Bahasa, has the select button.
        pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_select).performClick()
        HomeTestSupport.idleUntil { server.requests.contains("PUT v3/price-alerts/language") }
        assertEquals("in", LoginTestSupport.preferences.samplePreference.language)
        assertTrue(LoginTestSupport.nextStarted().hasFlag(Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** With fee tiering the KYC status shows as a chip in the KYC area, in place of the shimmer shown while it loads. */
    @Test
    fun withFeeTieringTheKycStatusReplacesTheShimmer() {
        LoginTestSupport.preferences.samplePreference.sharedPreferences.edit().putString("user_settings_response",
            Gson().toJson(UserSettingsResponse(false, false, true, false))).commit()
        val profile = openFromHome()
        HomeTestSupport.idleUntil { profile.view5 != null }
        assertEquals(View.VISIBLE, profile.binding.kycInfoLayout.visibility)
        assertEquals(View.GONE, profile.binding.shimmerKycInfo.visibility)
    }

    /** The investment card's Upgrade opens the priority membership's page in the app's web view. */
    @Test
    fun theInvestmentCardsUpgradeOpensTheMembershipPage() {
        val profile = openFromHome()
        HomeTestSupport.idleUntil { profile.oblaLixAccount != null }
        val upgrade = profile.binding.viewOblaLix.clButtonView
        assertTrue(upgrade.isShown && upgrade.width > 0 && upgrade.height > 0)
        upgrade.performClick()
        val page = LoginTestSupport.launch<WebViewActivity>(LoginTestSupport.nextStarted())
        assertEquals(NdkData.websiteBaseUrl + "membership/priority", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    private fun Intent.hasFlag(flag: Int) = flags and flag == flag
}
