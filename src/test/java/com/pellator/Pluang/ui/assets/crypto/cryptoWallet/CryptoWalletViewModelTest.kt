/*
 * Exercises CryptoWalletViewModel through GetCryptoWalletUseCase and the repository from
 * CryptoBackend.start. Each result is read straight from the view model's state right after the
 * call. One test compares the first ETH network's deposit address with the server's and checks
 * that an outside ETH address is accepted. The other expects a malformed BTC address to come back
 * as a Success with isValid false and a popup. It also expects a withdrawal with a made-up OTP to
 * end in an Error state.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Deposit and withdrawal of a coin to an outside wallet through CryptoWalletViewModel, its
 * use case and CryptoRepositoryImpl against the backend stand-in: the deposit address, the address
 * check and a refused withdrawal (the withdrawal itself: CryptoWalletConfirmationActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletViewModelTest {

    /**
     * Started for each test instance, and stop() ends it after each test.
     */
    private val backend = CryptoBackend.start()
    private val server = backend.first
    private val viewModel = CryptoWalletViewModel(
        GetCryptoWalletUseCase(CryptoBackend.thread, backend.second, CryptoBackend.unused(), CryptoBackend.unused())
    )

    /**
     * Fixed ETH and 0.5 values surround the address and the OTP; the remaining arguments are null
     * or false.
     */
    private fun withdrawal(address: String, otp: String?) = CryptoWithdrawalTransactionRequest(
        "ETH", "0.5", "ETH", address, otp, null, null, null, null, null, false, null, null, null, null
    )

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun depositAddressIsTheCoinsOwnAndAnOutsideAddressIsValid() {
        viewModel.getDepositAddress("ETH", "DEPOSIT")
        // Reads networks[0], and the !! throws if the server sends no networks or no address.
        val depositAddress = (viewModel.depositAddressState.value as UIState.Success).data!!.networks!![0].depositAddress!!
        assertEquals(server.state.crypto.coins["ETH"]!!.depositAddress, depositAddress)

        val outside = "0x" + "ab".repeat(20)
        viewModel.validateAddress(CryptoValidateAddressRequest("ETH", outside, null))
        assertTrue((viewModel.validateAddressState.value as UIState.Success).data!!.isValid)
    }

    @Test
    fun invalidAddressAndWrongOtpAreRefused() {
        viewModel.validateAddress(CryptoValidateAddressRequest("BTC", "not-an-address", null))
        // A refused address still arrives as Success; the refusal is in the returned data.
        val check = (viewModel.validateAddressState.value as UIState.Success).data!!
        assertFalse(check.isValid)
        assertTrue(check.invalidAddressPopup != null)

        // An OTP is requested first, so the refusal below is for a wrong code rather than for no
        // code having been sent.
        viewModel.generateOTP(WalletOtpRequest(null))
        viewModel.withdrawalTransaction(withdrawal("0x" + "cd".repeat(20), "000000"))
        assertTrue(viewModel.withdrawalTransactionState.value is UIState.Error)
    }
}
