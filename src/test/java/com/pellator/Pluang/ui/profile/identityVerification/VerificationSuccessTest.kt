/*
 * Hosts VerificationSuccessFragment in a plain AppCompatActivity after setting
 * KycPersistence.flowType, which selects the title and texts the fragment shows, and checks those
 * text views by id. Because flowType outlives a single test, signIn saves its value and restore
 * puts it back. The crypto test also waits on the fragment's ViewModel so its backend answer lands
 * within that test.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessViewModel
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessFragment
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * The verification status's success state, as the KYC screen commits it into its frame: each flow
 * shows its own title and text; the basic flow's crypto line asks the backend stand-in for the
 * daily crypto withdrawal limit, and done leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationSuccessTest {

    private lateinit var server: BackendServer
    /**
     * The flow type held before the test; the initializer is only a default until signIn
     * overwrites it.
     */
    private var flow = KycFlowType.BASIC_VERIFICATION

    @Before
    fun signIn() {
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        flow = KycPersistence.flowType
    }

    @After
    fun restore() {
        KycPersistence.flowType = flow
    }

    private fun show(flowType: KycFlowType): Pair<AppCompatActivity, VerificationSuccessFragment> {
        // Set before the fragment is created and committed, so the flow is already in place when
        // the fragment builds its view.
        KycPersistence.flowType = flowType
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VerificationSuccessFragment()
        // commitNow runs the transaction synchronously, so requireView works as soon as show
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    private fun text(fragment: VerificationSuccessFragment, id: Int) =
        fragment.requireView().findViewById<AppCompatTextView>(id).text.toString()

    @Test
    fun basicVerificationSuccessAsksForTheCryptoLimitAndDoneLeaves() {
        val (host, fragment) = show(KycFlowType.BASIC_VERIFICATION)
        assertEquals(host.getString(R.string.basic_verification), text(fragment, R.id.success_title))
        assertEquals(host.getString(R.string.basic_verification_success_desc), text(fragment, R.id.tv_desc))

        // Earlier limit requests are counted first, so the wait below needs a new one from this
        // tap.
        val before = server.requests.count { it.contains("daily-withdrawal-limit") }
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_send_and_receive_crypto).performClick()
        // Until the screen has the answer too: else it lands in the next test.
        val limit = androidx.lifecycle.ViewModelProvider(fragment)[VerificationSuccessViewModel::class.java].cryptoLimitState
        assertTrue(idleUntil { server.requests.count { it.contains("daily-withdrawal-limit") } > before && limit.value is UIState.Success })

        fragment.requireView().findViewById<android.view.View>(R.id.btn_done).performClick()
        // Done finishes the host activity at once, with no wait.
        assertTrue(host.isFinishing)
    }

    @Test
    fun eachFlowShowsItsOwnSuccess() {
        val (host, mutualFund) = show(KycFlowType.MUTUAL_FUND)
        assertEquals(host.getString(R.string.mutual_fund_verification_success_desc), text(mutualFund, R.id.tv_desc))
        assertEquals(android.view.View.GONE,
            mutualFund.requireView().findViewById<android.view.View>(R.id.tv_send_and_receive_crypto).visibility)
        // A second host is built for the GSS flow; the first host serves only for getString.
        val (_, usStocks) = show(KycFlowType.GSS)
        assertEquals(host.getString(R.string.us_stocks_success_title), text(usStocks, R.id.success_title))
    }
}
