/*
 * Covers money into and out of the IDR wallet over WalletBackend's repository and server. Use
 * cases run on CryptoBackend.thread, and WalletBackend routes RxJava's io scheduler to the
 * trampoline, so answers arrive before execute returns and LiveData can be read right away. The
 * DANA test takes the channel minimum from TopUpAmountViewModel, checks that one below it is
 * refused, and checks that a minimum top-up only raises IDR cash once its payment page is fetched.
 * The cash-out tests first create an account through CreateUserBankAccountUseCase, then review and
 * send requests through CashOutViewModel.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.cashOut.CashOutViewModel
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountViewModel
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse
import com.pellator.domain.usecases.wallet.cashout.CashOutDataUseCase
import com.pellator.domain.usecases.wallet.topup.BcaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.DanaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase
import com.pellator.domain.usecases.wallet.topup.LinkajaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.TopUpUseCase
import io.reactivex.observers.DisposableSingleObserver
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Money in and out of the IDR wallet: a DANA top-up paid on the e-wallet's page with the
 * channel's minimum, and a cash-out to the user's bank account with the PIN, through
 * TopUpAmountViewModel, CashOutViewModel, their use cases and WalletRepositoryImpl against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CashTopUpAndCashOutTest {

    /**
     * The server and repository come from one start() call, so requests made through the
     * repository reach this server's state.
     */
    private val backend = WalletBackend.start()
    private val server = backend.first
    private val repository = backend.second
    private val thread = CryptoBackend.thread

    @After
    fun stop() = WalletBackend.stop()

    /**
     * Runs a use case with an observer that records its answer as a Result; the answer must arrive
     * before block returns, or result!! throws.
     */
    private fun <T : Any> call(block: (DisposableSingleObserver<Any>) -> Unit): Result<T> {
        var result: Result<T>? = null
        block(object : DisposableSingleObserver<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(t: Any) { result = Result.success(t as T) }
            override fun onError(e: Throwable) { result = Result.failure(e) }
        })
        return result!!
    }

    @Test
    fun danaTopUpBelowTheMinimumIsRefusedAndAPaidOneRaisesIdrCash() {
        val topUp = TopUpAmountViewModel(
            TopUpUseCase(thread, repository), LinkajaTopUpUseCase(thread, repository),
            DanaTopUpUseCase(thread, repository), GetShopeePayUseCase(thread, repository), BcaTopUpUseCase(thread, repository)
        )
        // The view model's state is read right after the call and cast to Success; any other state
        // fails the cast.
        topUp.getTopUpInputDetails("dana")
        val minimum = (topUp.topUpInputState.value as UIState.Success).value!!.minimumTopupAmount
        val dana = DanaTopUpUseCase(thread, repository)

        // One below the channel's minimum is refused; for example, with a minimum of 10,000, a
        // top-up of 9,999 fails.
        assertTrue(call<DanaTopUpResponseData> {
            dana.execute(it, DanaTopUpUseCase.Params(DanaTopUpRequest((minimum - 1).toDouble(), null)))
        }.isFailure)

        // compareTo is used for balance checks because BigDecimal.equals also compares scale.
        val before = server.state.idrCash.get()
        val page = call<DanaTopUpResponseData> {
            dana.execute(it, DanaTopUpUseCase.Params(DanaTopUpRequest(minimum.toDouble(), null)))
        }.getOrThrow().url!!
        // Creating the top-up alone leaves the balance unchanged.
        assertEquals(0, before.compareTo(server.state.idrCash.get()))
        // Fetching the payment page with a plain OkHttpClient completes the payment; only then
        // does the balance rise by exactly the minimum.
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().close()
        assertEquals(0, before.add(BigDecimal.valueOf(minimum)).compareTo(server.state.idrCash.get()))
    }

    @Test
    fun cashOutReviewedThenSentWithThePinTakesTheAmount() {
        // The server keeps the SHA-256 of the test PIN, so the PIN sent later can be checked
        // against it.
        server.state.user.pin = LoginTestSupport.sha256(LoginTestSupport.PIN)
        // The suffix grows with the number of accounts already on the server, for example 3
        // accounts give "76541003", so repeated runs get a new number.
        val number = "7654" + (1000 + server.state.bankAccounts.size)
        val bank = call<CreateUserBankAccountResponse> {
            com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase(thread, repository).execute(it,
                com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase.Params(CreateUserBankAccountRequest().apply {
                    accountNumber = number; bankCode = "BNI"; accountHolderName = server.state.user.name
                }))
        }.getOrThrow().userBank!!
        val viewModel = CashOutViewModel(CashOutDataUseCase(thread, repository, CryptoBackend.unused()))

        viewModel.fetchReviewDetails(CashOutReviewRequest(5_000.0, bank.id, "BNI", null))
        // A 5,000 review ends in an Error state.
        assertTrue(viewModel.reviewLiveData.value is UIState.Error)

        val request = CashOutReviewRequest(60_000.0, bank.id, "BNI", null)
        viewModel.fetchReviewDetails(request)
        assertTrue(viewModel.reviewLiveData.value is UIState.Success)

        val before = server.state.idrCash.get()
        // The same request object is reused; only its pin changes between sends.
        request.pin = "000000"
        viewModel.initiateCashOut(request)
        // A wrong PIN gives an Error and leaves the cash unchanged.
        assertTrue(viewModel.requestLiveData.value is UIState.Error)
        assertEquals(0, before.compareTo(server.state.idrCash.get()))

        request.pin = LoginTestSupport.PIN
        viewModel.initiateCashOut(request)
        // With the right PIN the response echoes 60,000, and the cash falls by exactly that much.
        assertEquals(60_000.0, (viewModel.requestLiveData.value as UIState.Success).value!!.amount, 0.0)
        assertEquals(0, before.subtract(BigDecimal.valueOf(60_000)).compareTo(server.state.idrCash.get()))
    }

    @Test
    fun goPayCashOutChargesTheEWalletFeeAndKeepsToItsLimit() {
        // A GOPAY e-wallet is registered the same way as a bank account, with a phone-style number
        // made unique the same way.
        val wallet = call<CreateUserBankAccountResponse> {
            com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase(thread, repository).execute(it,
                com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase.Params(CreateUserBankAccountRequest().apply {
                    accountNumber = "0812" + (1000 + server.state.bankAccounts.size); bankCode = "GOPAY"; accountHolderName = server.state.user.name
                }))
        }.getOrThrow().userBank!!
        val viewModel = CashOutViewModel(CashOutDataUseCase(thread, repository, CryptoBackend.unused()))

        viewModel.fetchReviewDetails(CashOutReviewRequest(50_000.0, wallet.id, "GOPAY", null))
        // A 50,000 review to GoPay carries a fee of 1,000.
        assertEquals(1_000.0, (viewModel.reviewLiveData.value as UIState.Success).value!!.fee, 0.0)

        // 2,000,001 is one rupiah over 2,000,000 and is refused at review.
        viewModel.fetchReviewDetails(CashOutReviewRequest(2_000_001.0, wallet.id, "GOPAY", null))
        assertTrue(viewModel.reviewLiveData.value is UIState.Error)
    }
}
