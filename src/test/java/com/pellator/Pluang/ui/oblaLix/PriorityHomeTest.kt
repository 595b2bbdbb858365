package com.pellator.Pluang.ui.oblaLix

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The priority home, as the home's and the deep link's intent open it, lists its sections under the member's plan;
 * the home has a priority member confirm the membership; a member reaches the priority home by touch.
 */
@RunWith(RobolectricTestRunner::class)
class PriorityHomeTest {

    @Test
    fun thePriorityHomeListsItsSectionsUnderTheMembersPlan() {
        val server = HomeTestSupport.signedIn()
        val screen = Robolectric.buildActivity(OblaLixHomeActivity::class.java, Intent(app, OblaLixHomeActivity::class.java)).setup().get()

        // Two section headers, three headlines and one question.
        HomeTestSupport.idleUntil { screen.binding.rvMain.adapter?.itemCount == 6 }
        HomeTestSupport.idleUntil { screen.binding.tvBuyPlan.text.isNotEmpty() }
        assertEquals(server.state.user.name, screen.binding.tvBuyPlan.text.toString())
    }

    /** The home asks a priority member once to confirm the membership; its OK confirms it. */
    @Test
    fun aPriorityMemberConfirmsTheMembershipOnTheHome() {
        val server = HomeTestSupport.signedIn()
        server.state.user.isPriority = true
        server.state.priorityConfirmed = false
        try {
            Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
            HomeTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok_btn) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_btn).performClick()
            HomeTestSupport.idleUntil { server.state.priorityConfirmed }
        } finally {
            LoginTestSupport.idleUntilAnswered()
            server.state.user.isPriority = false
        }
    }

    /** A priority member opens the priority home by touch: the home's plus, and the account page's "Your Pluang Plus page". */
    @Test
    fun aPriorityMemberOpensThePriorityHomeByTouch() {
        val server = HomeTestSupport.signedIn()
        val confirmed = server.state.priorityConfirmed
        server.state.user.isPriority = true
        server.state.priorityConfirmed = true
        try {
            LoginTestSupport.preferences.appPreference.setBooleanTrue("show_case") // the home's first-visit guide seen
            val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
            val dashboard = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as SynoRioFragment
            HomeTestSupport.idleUntil { dashboard.binding.ivPlus.isShown }
            Touch.tap(dashboard.binding.ivPlus)
            assertEquals(OblaLixHomeActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)

            val account = LoginTestSupport.launch<ProfileActivity>(Intent(app, ProfileActivity::class.java))
            HomeTestSupport.idleUntil { account.binding.layoutProfile.tvUserName.text.isNotEmpty() }
            Touch.scrollToAndTap(account.binding.viewOblaLix.clOblaLixBannerOld)
            assertEquals(OblaLixHomeActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        } finally {
            LoginTestSupport.idleUntilAnswered()
            server.state.user.isPriority = false
            server.state.priorityConfirmed = confirmed
        }
    }
}
