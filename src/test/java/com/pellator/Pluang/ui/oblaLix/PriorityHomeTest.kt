package com.pellator.Pluang.ui.oblaLix

import android.content.Intent
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J72: the priority home, as the home's and the deep link's intent open it, lists its sections under the member's plan. */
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
}
