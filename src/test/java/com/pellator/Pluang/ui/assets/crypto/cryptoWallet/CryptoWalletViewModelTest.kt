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
import standin.server.CryptoArea

/**
 * Deposit and withdrawal of a coin to an outside wallet (J28) through CryptoWalletViewModel, its
 * use case and CryptoRepositoryImpl against the backend stand-in: the deposit address, the address
 * check, the OTP and the withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletViewModelTest {

    private val backend = CryptoBackend.start()
    private val server = backend.first
    private val viewModel = CryptoWalletViewModel(
        GetCryptoWalletUseCase(CryptoBackend.thread, backend.second, CryptoBackend.unused(), CryptoBackend.unused())
    )

    private fun withdrawal(address: String, otp: String?) = CryptoWithdrawalTransactionRequest(
        "ETH", "0.5", "ETH", address, otp, null, null, null, null, null, false, null, null, null, null
    )

    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun withdrawalToAValidAddressWithTheSentOtpTakesUnitsAndFee() {
        viewModel.getDepositAddress("ETH", "DEPOSIT")
        val depositAddress = (viewModel.depositAddressState.value as UIState.Success).data!!.networks!![0].depositAddress!!
        CryptoArea.deposit(server, "ETH", 1.0)
        val held = server.state.holdings["2"]!!

        val outside = "0x" + "ab".repeat(20)
        viewModel.validateAddress(CryptoValidateAddressRequest("ETH", outside, null))
        assertTrue((viewModel.validateAddressState.value as UIState.Success).data!!.isValid)
        assertFalse(outside == depositAddress)

        viewModel.generateOTP(WalletOtpRequest(null))
        assertTrue(viewModel.walletOtpState.value is UIState.Success)
        val otp = Regex("\\d{6}").find(server.state.messages.last().text)!!.value

        viewModel.withdrawalTransaction(withdrawal(outside, otp))
        assertEquals("SUCCESS", (viewModel.withdrawalTransactionState.value as UIState.Success).data!!.status)
        assertEquals(held - 0.5 - 0.0005, server.state.holdings["2"] ?: 0.0, 1e-9)
    }

    @Test
    fun invalidAddressAndWrongOtpAreRefused() {
        viewModel.validateAddress(CryptoValidateAddressRequest("BTC", "not-an-address", null))
        val check = (viewModel.validateAddressState.value as UIState.Success).data!!
        assertFalse(check.isValid)
        assertTrue(check.invalidAddressPopup != null)

        viewModel.generateOTP(WalletOtpRequest(null))
        viewModel.withdrawalTransaction(withdrawal("0x" + "cd".repeat(20), "000000"))
        assertTrue(viewModel.withdrawalTransactionState.value is UIState.Error)
    }
}
