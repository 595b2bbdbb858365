package com.pellator.Pluang.ui.profile.identityVerification

import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The identity check's trading rules step: the crypto trading-rules sheet, shown as the crypto buy gate shows it
 * (the gold terms as the user has them, the crypto terms to accept), lets the user go on only once
 * the rules are read; accepting them records both terms at the backend stand-in, closes the sheet
 * and hands back to its host.
 */
@RunWith(RobolectricTestRunner::class)
class KycTradingRulesTest {

    /** The screen that shows the sheet and goes on once the rules are accepted. */
    class Host : AppCompatActivity(), KycTradingRulesDialogInterface {
        var resumed = false
        override fun onTradingRulesDismissed() {
            resumed = true
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun signIn() {
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        server.state.user.goldTnc = true
        server.state.user.cryptoTnc = false
    }

    @After
    fun restore() {
        server.state.user.goldTnc = false
        server.state.user.cryptoTnc = false
    }

    @Test
    fun acceptingTheCryptoRulesRecordsTheTermsAndHandsBack() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = KycTradingRulesDialogFragment.newInstance(false, true, true, true)
        sheet.show(host.supportFragmentManager, "KycTradingRulesDialog")
        assertTrue(idleUntil { sheet.view != null })
        val view = sheet.requireView()
        val proceed = view.findViewById<AppCompatButton>(R.id.btn_proceed)
        assertEquals(host.getString(R.string.crypto_trading_rules_descr),
            view.findViewById<AppCompatTextView>(R.id.tv_desc).text.toString())

        assertFalse(proceed.isEnabled)
        view.findViewById<CheckBox>(R.id.cb_read_and_understand).isChecked = true
        assertTrue(proceed.isEnabled)
        proceed.performClick()

        assertTrue(idleUntil { host.resumed })
        assertTrue(server.state.user.cryptoTnc)
        assertTrue(server.state.user.goldTnc)
        assertFalse(sheet.isAdded)
    }
}
