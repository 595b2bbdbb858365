package com.pellator.Pluang.ui.onBoardingProcess.tnc

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.pinScreen.PinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/** J06: the terms are accepted on the T&C screen and the backend records it; the PIN is set next. */
@RunWith(RobolectricTestRunner::class)
class TncTest {
    private val shared = BackendServer.start()
    private val pinBefore = shared.state.user.pin
    private val tncBefore = shared.state.user.account!!.bappebtiTnc

    // The backend stand-in is shared by all tests: its user gets back the PIN and the terms it had.
    @After
    fun putBack() {
        shared.state.user.pin = pinBefore
        shared.state.user.account!!.bappebtiTnc = tncBefore
    }

    @Test
    fun acceptingTheTermsRecordsThemAndLeadsToSettingThePin() {
        val server = LoginTestSupport.backend()
        server.state.user.account!!.bappebtiTnc = false
        server.state.user.pin = null
        LoginTestSupport.signIn(server)
        val terms = Robolectric.buildActivity(TncActivity::class.java,
            Intent(app, TncActivity::class.java).putExtra("mode", "KYC1")).setup().get()
        val accept = terms.findViewById<Button>(R.id.submit_btn)

        // Until the box is ticked the accept button is not active, and a tap sends nothing.
        accept.performClick()
        assertFalse(server.requests.contains("POST v3/user/bappebti-tnc"))
        terms.findViewById<CheckBox>(R.id.check_btn).isChecked = true
        accept.performClick()

        val next = nextStarted()
        assertEquals(PinActivity::class.java.name, next.component!!.className)
        assertEquals("SetPin", next.getStringExtra("mode"))
        assertTrue(server.state.user.account!!.bappebtiTnc)
    }
}
