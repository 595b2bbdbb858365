/*
 * Runs WalletViewModel and the bank use cases over WalletRepositoryImpl against a local backend
 * that is started per test instance and stopped after each test. The tests read the view model's
 * state holders straight after each call, so they rely on those calls completing synchronously.
 * Use cases that report through an RxJava observer are driven through run, which captures the
 * outcome as a Result. Server state (cash, vouchers, bank accounts, user) is read and written
 * directly to set up and check each case.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest
import com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase
import com.pellator.domain.usecases.bank.DeleteUserBankAccountUseCase
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import io.reactivex.observers.DisposableSingleObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The wallet tab's data through WalletViewModel, its use cases and WalletRepositoryImpl against the
 * backend stand-in: the balances, a voucher top-up, the USD yield opt-in and the
 * user's bank accounts.
 */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {

    /**
     * start returns the server and a repository pointed at it, and the view model is built over
     * that repository.
     */
    private val backend = WalletBackend.start()
    private val server = backend.first
    private val repository = backend.second
    private val viewModel = WalletBackend.walletViewModel(repository)

    @After
    fun stop() = WalletBackend.stop()

    /**
     * Keeps only the digits, so a formatted amount can be compared with a plain number; null gives
     * an empty string.
     */
    private fun digits(text: String?) = text.orEmpty().filter { it.isDigit() }

    @Test
    fun balanceShowsTheServersIdrCash() {
        viewModel.getWalletBalanceResponse()
        val balance = (viewModel.walletBalanceResponseState.value as UIState.Success).value!!
        // toBigInteger drops any fraction, so the comparison is on whole rupiah digits.
        assertEquals(server.state.idrCash.get().toBigInteger().toString(), digits(balance.idrCash!!.balance))
    }

    @Test
    fun voucherRaisesIdrCashOnceAndAWrongCodeIsRefused() {
        // Registers a 25,000 voucher under an upper-case code.
        server.state.vouchers["WALLETTEST"] = 25_000L
        val before = server.state.idrCash.get()

        // The code is redeemed in lower case and still succeeds, so codes are matched regardless
        // of case.
        viewModel.doVoucherTopUp(VoucherTopUpRequest("wallettest"))
        assertEquals(25_000L, (viewModel.voucherTopUpState.value as UIState.Success).value!!.value)
        assertEquals(before.add(BigDecimal.valueOf(25_000)), server.state.idrCash.get())

        // A second use of the same code fails and leaves the balance at before plus 25,000.
        viewModel.doVoucherTopUp(VoucherTopUpRequest("WALLETTEST"))
        assertTrue(viewModel.voucherTopUpState.value is UIState.Error)
        assertEquals(before.add(BigDecimal.valueOf(25_000)), server.state.idrCash.get())
    }

    @Test
    fun usdYieldOnboardingThenOptIn() {
        viewModel.getUsdYieldOnBoardingData()
        val onboarding = (viewModel.usdYieldOnboardingState.value as UIState.Success).value!!
        assertTrue(onboarding.onboarding != null)

        viewModel.optInUsdYield()
        assertTrue((viewModel.optInUsdYieldState.value as UIState.Success).value!!.success)
        // After the opt-in, fetching the onboarding data again returns a message.
        viewModel.getUsdYieldOnBoardingData()
        assertTrue((viewModel.usdYieldOnboardingState.value as UIState.Success).value!!.message != null)
    }

    /**
     * This works only when block calls the observer before returning; otherwise result stays null
     * and the !! throws.
     */
    private fun <T : Any> run(block: (DisposableSingleObserver<T>) -> Unit): Result<T> {
        var result: Result<T>? = null
        block(object : DisposableSingleObserver<T>() {
            override fun onSuccess(t: T) { result = Result.success(t) }
            override fun onError(e: Throwable) { result = Result.failure(e) }
        })
        return result!!
    }

    @Test
    fun bankAccountAddedWithTheHoldersNameIsListedAndAnotherNameIsRefused() {
        val thread = CryptoBackend.thread
        val name = server.state.user.name!!
        // The number grows with the count of existing accounts, for example 3 accounts give
        // 123451003, so it differs from numbers already held.
        val number = "12345" + (1000 + server.state.bankAccounts.size)

        val check = run<AccountNameValidationResponse> {
            GetAccountNameValidationUseCase(thread, repository)
                .execute(it as DisposableSingleObserver<Any>, GetAccountNameValidationUseCase.Params("Bank Central Asia", number, "Someone Else", false))
        }.getOrThrow()
        // A name other than the holder's validates as false.
        assertEquals(false, check.validationStatus)

        val wrong = CreateUserBankAccountRequest().apply { accountNumber = number; bankCode = "BCA"; accountHolderName = "Someone Else" }
        // Creating an account with the wrong holder name must fail.
        assertTrue(run<CreateUserBankAccountResponse> {
            CreateUserBankAccountUseCase(thread, repository).execute(it as DisposableSingleObserver<Any>, CreateUserBankAccountUseCase.Params(wrong))
        }.isFailure)

        val right = CreateUserBankAccountRequest().apply { accountNumber = number; bankCode = "BCA"; accountHolderName = name }
        val added = run<CreateUserBankAccountResponse> {
            CreateUserBankAccountUseCase(thread, repository).execute(it as DisposableSingleObserver<Any>, CreateUserBankAccountUseCase.Params(right))
        }.getOrThrow().userBank!!

        viewModel.getUserBankAccount()
        val listed = (viewModel.userBankAccountsState.value as UIState.Success).value!!
        // Listing through the view model must show the new id with its number.
        assertTrue(listed.any { it.id == added.id && it.accountNumber == number })

        // Deleting by id removes the account, so the next listing lacks it and the server is back
        // to its earlier accounts.
        run<Any> {
            DeleteUserBankAccountUseCase(thread, repository).execute(it as DisposableSingleObserver<Any>, DeleteUserBankAccountUseCase.Params(added.id))
        }.getOrThrow()
        viewModel.getUserBankAccount()
        assertFalse((viewModel.userBankAccountsState.value as UIState.Success).value!!.any { it.id == added.id })
    }
}
