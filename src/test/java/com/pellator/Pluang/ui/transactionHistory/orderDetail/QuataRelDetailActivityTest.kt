/*
 * Seeds withdrawal "41" on the signed-in server with three state transitions and starts
 * QuataRelDetailActivity with that id as its "transactionId" extra. The test waits until the
 * timeline's adapter holds three items. It then measures and lays out the list by hand so its row
 * views exist, and checks that the second row carries the second step's title, which means steps
 * are shown in the order they are listed.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Tracking a physical gold withdrawal: the withdrawal's detail screen, started as the app
 * starts it, lists the states the backend stand-in holds for it.
 */
@RunWith(RobolectricTestRunner::class)
class QuataRelDetailActivityTest {

    /**
     * Builds one state transition: its target state, title and stateType, with an empty
     * description.
     */
    private fun step(toState: String, title: String, stateType: String) =
        mapOf("toState" to toState, "title" to title, "stateType" to stateType, "description" to "")

    @Test
    fun theWithdrawalShowsTheStepsItWentThrough() {
        val server = HomeTestSupport.signedIn()
        server.restoreRoutes()
        server.state.goldWithdrawals["41"] = mapOf("title" to "Gold withdrawal", "stateTransition" to listOf(
            step("REQUESTED", "Withdrawal requested", "ACTIVATED"),
            step("PRINTING", "Printing the gold", "ACTIVATED"),
            step("SHIPPED", "Gold shipped", "PENDING")))

        val intent = Intent(LoginTestSupport.app, QuataRelDetailActivity::class.java).putExtra("transactionId", "41")
        val activity = Robolectric.buildActivity(QuataRelDetailActivity::class.java, intent).setup().get()

        // ?: 0 covers the list or its adapter not existing yet while the screen loads.
        assertTrue(LoginTestSupport.idleUntil {
            (activity.findViewById<RecyclerView>(R.id.rv_timeline)?.adapter?.itemCount ?: 0) == 3
        })
        val list = activity.findViewById<RecyclerView>(R.id.rv_timeline)
        // The list is measured and laid out by hand, 1080 by 2000, because rows are only created
        // once the list has a size.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Child 1 is the second row, the PRINTING step.
        assertEquals("Printing the gold", list.getChildAt(1).findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
