/*
 * Checks the crypto spot account and one coin's holdings through WalletViewModel, with only
 * GetCryptoWalletUseCase wired to real data. Every other use case is built over unused()
 * dependencies, so the test exercises only the crypto wallet path. The expected values are
 * computed from the server's holdings and market prices and compared as German-formatted rupiah.
 * The @After restores the ETH holding and stops the backend.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.os.Looper
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend.unused
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.data.repository.WalletRepositoryImpl
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase
import com.pellator.domain.usecases.bank.GetUserVirtualAccountUseCase
import com.pellator.domain.usecases.user.AppSettingsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import com.pellator.domain.usecases.wallet.CashWalletUseCase
import com.pellator.domain.usecases.wallet.GetGoPayLimitUseCase
import com.pellator.domain.usecases.wallet.LocalProductTransactionUseCase
import com.pellator.domain.usecases.wallet.cashout.GetCashoutInformationUseCase
import com.pellator.domain.usecases.wallet.topup.BcaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase
import com.pellator.domain.usecases.wallet.topup.VoucherTopUpUseCase
import com.pellator.domain.usecases.wallet.usd.LeverageWalletUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The crypto wallet tab through WalletViewModel, GetCryptoWalletUseCase and
 * WalletRepositoryImpl against the backend stand-in: the spot account and one coin's holdings.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletTabTest {

    /**
     * start gives the server and a second dependency, which is passed to GetCryptoWalletUseCase.
     */
    private val backend = CryptoBackend.start()
    private val server = backend.first
    private val t = CryptoBackend.thread
    /**
     * The wallet repository talks to the server through WalletApiInterface.
     */
    private val wallet = WalletRepositoryImpl(CryptoBackend.api(server, WalletApiInterface::class.java))
    /**
     * The constructor takes every wallet use case in order; all but the crypto one are built over
     * unused().
     */
    private val viewModel = WalletViewModel(
        UserProfileUseCase(t, unused(), unused()), CashWalletUseCase(t, unused()), AccountBalanceUseCase(t, unused()),
        GetCashoutInformationUseCase(t, unused()), GetGoPayLimitUseCase(t, unused()), AppSettingsUseCase(t, unused()),
        GetUserBankAccountUseCase(t, unused()), VoucherTopUpUseCase(t, unused()), GssKycUseCase(t, unused()),
        GetUserVirtualAccountUseCase(t, unused()), GetShopeePayUseCase(t, unused()), GopayLinkStatusUseCase(t, unused()),
        GetCountryCodeUseCase(t, unused()), GetCryptoWalletUseCase(t, backend.second, unused(), wallet),
        LeverageWalletUseCase(t, unused()), BcaTopUpUseCase(t, unused()), LocalProductTransactionUseCase(t, unused()),
        GetMasterBanksUseCase(t, unused()), GetFetchAccountNameUseCase(t, unused())
    )

    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]

    @After
    fun stop() {
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
        CryptoBackend.stop()
    }

    /**
     * Formats amounts like the screens do, with dot grouping and no fraction, so 1234567.0 becomes
     * Rp1.234.567.
     */
    private fun rupiah(value: Double) = String.format(Locale.GERMANY, "Rp%,.0f", value)

    @Test
    fun spotAccountAndCoinHoldingsShowWhatTheUserHolds() {
        server.state.holdings[eth.id()] = 0.25
        val units = 0.25
        var total = 0.0
        // The expected total covers cryptocurrency holdings only, held units times price.
        for ((id, held) in server.state.holdings) {
            val asset = server.state.market.byId(id)
            if (asset.category == "cryptocurrency") total += held * asset.price
        }

        viewModel.getCryptoSpotAccountDetails()
        viewModel.getElnoLixData("ETH")
        // Idling the main looper lets the posted results reach the state holders before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val spot = (viewModel.cryptoSpotAccountState.value as UIState.Success).data!!
        assertEquals(rupiah(total), spot.balance!!.currentValue)
        val ethRow = spot.holdings!!.first { it.symbol == "ETH" }
        // The quantity is compared as a double within 1e-9.
        assertEquals(units, ethRow.quantity!!.toDouble(), 1e-9)
        assertEquals(rupiah(units * eth.price), ethRow.currentValue)

        // getElnoLixData for ETH must give the same quantity and value as the spot row.
        val holding = (viewModel.elnoLixState.value as UIState.Success).data!!
        assertEquals(units, holding.quantity!!.toDouble(), 1e-9)
        assertEquals(rupiah(units * eth.price), holding.currentValue)
    }
}
