/*
 * Runs a whole withdrawal through the confirmation screen. CryptoBackend.start supplies a server
 * and repository, and a CryptoWalletViewModel built on them fetches a withdrawal estimate for 0.5
 * ETH. That estimate goes into the screen's intent as Gson JSON, along with the address, the coin
 * and the fee. The swipe starts the PIN step, whose answer is fed back with receiveResult. The OTP
 * screen started next is launched by itself and filled from the latest SMS and e-mail messages,
 * and its result is handed back. The confirmation must then start the completed screen, finish,
 * and leave the holding reduced by the amount plus the fee.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.content.Intent
import android.provider.Settings
import com.google.gson.Gson
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyMultipleOtpFragment
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.data.network.ApiClient
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import standin.server.CryptoArea

/**
 * A coin withdrawal's confirmation, opened with the estimate as the amount screen opens it: the
 * swipe asks the PIN, the PIN sends the OTPs, the codes typed on the OTP screen send the units out
 * and the result screen follows.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletConfirmationActivityTest {

    /**
     * lateinit and set only inside the test, so stop() expects the test to have reached that
     * assignment.
     */
    private lateinit var server: BackendServer
    /**
     * Keeps the server's PIN hash from before the run so stop() can put it back.
     */
    private var pinBefore: String? = null

    @After
    fun stop() {
        server.state.user.pin = pinBefore
        CryptoBackend.stop()
    }

    @Test
    fun swipePinAndOtpSendTheUnitsToTheOutsideAddress() {
        val (backend, repository) = CryptoBackend.start()
        server = backend
        pinBefore = server.state.user.pin
        // The server is given the SHA-256 of the PIN that the simulated PIN step returns below.
        server.state.user.pin = LoginTestSupport.sha256(LoginTestSupport.PIN)
        CryptoArea.deposit(server, "ETH", 1.0)
        // Read after the 1.0 deposit, so the final check starts from a balance that includes it.
        val held = server.state.holdings["2"]!!
        val outside = "0x" + "ef".repeat(20)
        val estimates = CryptoWalletViewModel(GetCryptoWalletUseCase(CryptoBackend.thread, repository, CryptoBackend.unused(), CryptoBackend.unused()))
        // The estimate is read on the next line without waiting, so the call must already have
        // posted its state by then.
        estimates.getWithdrawalEstimateData("ETH", "0.5", outside, "ETH", "0", "0.0005", false, null)
        // The cast throws if the state is anything other than Success.
        val estimate = (estimates.withdrawalEstimateState.value as UIState.Success).data!!

        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val screen = LoginTestSupport.launch<CryptoWalletConfirmationActivity>(Intent(app, CryptoWalletConfirmationActivity::class.java).apply {
            putExtra("cryptoWithdrawal", Gson().toJson(estimate))
            // The mode is passed as an empty string.
            putExtra("mode", "")
            putExtra("custodianAssetId", "ETH")
            putExtra("destinationAddress", outside)
            putExtra("cryptoCurrency", "ETH")
            putExtra("cryptoCurrencyName", "Ethereum")
            putExtra("networkName", estimate.networkName)
            putExtra("withdrawalFee", "0.0005")
        })
        assertEquals(outside, screen.binding.tvSendToValue.text.toString())
        assertEquals("0.0005", screen.binding.tvNetworkFeeValue.text.toString())

        // open(false) opens the swipe layout without animation, standing for a completed swipe.
        screen.binding.swipeLayout.open(false)
        val pin = nextStarted()
        assertEquals("withdrawal", pin.getStringExtra("mode"))
        // Answers the PIN request with result code 2 and the plain PIN in the "Pin" extra.
        shadowOf(screen).receiveResult(pin, 2, Intent().putExtra("Pin", LoginTestSupport.PIN))

        // the codes sent by SMS and by e-mail, typed on the OTP screen, whose Continue hands back its token
        val otpScreen = nextStarted()
        val codes = LoginTestSupport.launch<VerifyOtpActivity>(otpScreen)
        val otp = codes.supportFragmentManager.findFragmentByTag("VerifyMultipleOtpFragment") as VerifyMultipleOtpFragment
        // takeLast(4) takes the code as the last four characters of the latest SMS message; the
        // next line does the same for e-mail.
        otp.binding.etSmsOtp.setText(server.state.messages.last { it.medium == "SMS" }.text.takeLast(4))
        otp.binding.etEmailOtp.setText(server.state.messages.last { it.medium == "EMAIL" }.text.takeLast(4))
        Touch.tap(otp.binding.btnContinue)
        // Finishing shows Continue has set the OTP screen's result.
        assertTrue(idleUntil { codes.isFinishing })
        // The OTP screen's own result code and intent are passed back unchanged.
        shadowOf(screen).receiveResult(otpScreen, shadowOf(codes).resultCode, shadowOf(codes).resultIntent)

        val done = nextStarted()
        assertEquals(CryptoWalletCompletedActivity::class.java.name, done.component!!.className)
        assertTrue(idleUntil { screen.isFinishing })
        // Worked example: with h held after the deposit, sending 0.5 with a fee of 0.0005 leaves h
        // − 0.5005. A missing key counts as 0, and the 1e-9 tolerance absorbs float error.
        assertEquals(held - 0.5 - 0.0005, server.state.holdings["2"] ?: 0.0, 1e-9)
    }
}
