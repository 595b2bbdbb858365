/*
 * Connects the gold instalment ViewModels and use cases straight to GoldRepositoryImpl,
 * WalletRepositoryImpl and PocketRepositoryImpl, through a Retrofit client aimed at the local
 * BackendServer. The IO scheduler and the post-execution scheduler both run on the trampoline, so
 * each call finishes before the next line runs. The single test quotes a 5 g, six-month plan,
 * creates it, reads its details, pays the first instalment, fetches the cancel fee and cancels.
 * After each step it checks the server's gold holdings and IDR cash through the helper functions,
 * so the assertions compare against the backend's books rather than the screens.
 */
package com.pellator.Pluang.ui.assets.gold

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelViewModel
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.apiInterfaces.GoldApiInterface
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.data.repository.GoldRepositoryImpl
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.data.repository.WalletRepositoryImpl
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest
import com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.CalculateEldaVelInstallmentsUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.CancelEldaVelUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.CreateEldaVelUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.GetEldaVelCancelFeeUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.GetEldaVelDetailsUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.PayEldaVelInstallmentUseCase
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * Gold instalments through the screens' ViewModels, their use
 * cases and the app's repositories over Retrofit against the backend stand-in, signed in.
 */
@RunWith(RobolectricTestRunner::class)
class GoldInstallmentTest {

    private val server: BackendServer
    private val gold: GoldRepositoryImpl
    private val wallet: WalletRepositoryImpl
    private val retrofit: Retrofit
    /**
     * Trampoline runs observers on the calling thread, so each ViewModel's LiveData can be read as
     * soon as the call returns.
     */
    private val thread = object : PostExecutionThread {
        override fun getPostExecutionScheduler() = Schedulers.trampoline()
    }

    init {
        // This is set before any use case is built, so work placed on Schedulers.io() runs inline
        // on the test thread. stop() clears the handler again after the test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = BackendServer.start()
        server.restoreRoutes()
        server.state.accessToken = "gold-session"
        // credit adds to whatever balance earlier tests left, giving 50,000,000 IDR more for the
        // plan's payments.
        server.state.idrCash.credit(BigDecimal.valueOf(50_000_000))
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .client(OkHttpClient.Builder().addInterceptor {
                // Every request carries the same token that was set on server.state.accessToken
                // above, so the two values must change together.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer gold-session").build())
            }.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        gold = GoldRepositoryImpl(retrofit.create(GoldApiInterface::class.java))
        wallet = WalletRepositoryImpl(retrofit.create(WalletApiInterface::class.java))
    }

    @After
    fun stop() = RxJavaPlugins.setIoSchedulerHandler(null)

    private fun goldId() = server.state.market.byId("GOLD").id()
    /**
     * This returns 0.0 when no gold is held yet, so the before-and-after arithmetic also works on
     * a fresh state.
     */
    private fun grams() = server.state.holdings.getOrDefault(goldId(), 0.0)
    private fun idr() = server.state.idrCash.get().toLong()
    /**
     * Math.round of a Double gives a Long, which is the type unitPrice is set with and
     * totalGoldPrice is compared as.
     */
    private fun price() = Math.round(server.state.market.byId("GOLD").price)


    @Test
    fun anInstalmentPlanIsCreatedPaidAndCancelledWithItsFee() {
        val transactions = GetAssetTransactionUseCase(thread, wallet)
        val plans = EldaVelViewModel(CalculateEldaVelInstallmentsUseCase(thread, gold),
            WelbeVexActivityDataUseCase(thread, wallet, null, gold), CreateEldaVelUseCase(thread, gold), transactions,
            PocketUseCase(thread, PocketRepositoryImpl(retrofit.create(PocketApiInterface::class.java))))
        val cash = idr()
        val held = grams()

        plans.calculateLoan(CalculateEldaVelInstallmentsRequest(5.0, 6))
        val quote = (plans.calculateLoanLiveData.value as UIState.Success).value!!
        // Worked example: a price of 1,000,000 gives a totalGoldPrice of 5,000,000 for 5 g.
        assertEquals(Math.ceil(5.0 * price()).toLong(), quote.totalGoldPrice)
        plans.createLoan(CreateEldaVelRequest().apply { goldAmount = 5.0; tenure = 6; unitPrice = price() })
        val plan = (plans.createLoanLiveData.value as UIState.Success).value!!
        // Creating the plan books all 5 g at once, while cash drops only by the quote's
        // totalAmount.
        assertEquals(held + 5.0, grams(), 1e-9)
        assertEquals(cash - quote.totalAmount, idr())

        val details = EldaVelDetailsViewModel(GetEldaVelDetailsUseCase(thread, gold, wallet), CancelEldaVelUseCase(thread, gold),
            GetEldaVelCancelFeeUseCase(thread, gold), AccountBalanceUseCase(thread, wallet))
        details.loadEldaVelDetails(plan.id)
        val first = (details.eldaVelDetailsState.value as UIState.Success).value!!.eldaVelDetailResponse!!
        // The plan holds one instalment for each month of the six-month tenure.
        assertEquals(6, first.installmentData!!.size)

        val instalment = first.installmentData!![0]
        // blockingGet waits for the payment's reply before the balance is read below.
        PayEldaVelInstallmentUseCase(thread, gold).buildUseCaseSingle(
            PayEldaVelInstallmentUseCase.Params(instalment.installmentPaymentId!!)).blockingGet()
        // A payment takes the instalment plus the plan's admin fee. Worked example: cash
        // 50,000,000, totalAmount 2,000,000, instalment 600,000 and fee 5,000 leave 47,395,000.
        assertEquals(cash - quote.totalAmount - instalment.installmentAmount - first.adminFee, idr())
        details.loadEldaVelDetails(plan.id)
        assertEquals(1L, (details.eldaVelDetailsState.value as UIState.Success).value!!.eldaVelDetailResponse!!.installmentIndex)

        // The fee is read while the plan is still running, before cancelEldaVel changes its
        // status.
        details.getCancelFee(plan.id)
        val fee = (details.cancelFeeState.value as UIState.Success).value!!
        details.cancelEldaVel(plan.id)
        assertEquals("CANCELLED", (details.cancelEldaVelState.value as UIState.Success).value!!.status)
        // Cancelling gives back the 5 g, and cash regains fee.cashBack on top of the payments
        // already taken.
        assertEquals(held, grams(), 1e-9)
        assertEquals(cash - quote.totalAmount - instalment.installmentAmount - first.adminFee + fee.cashBack, idr())

        // A cancelled plan cannot be cancelled again.
        details.cancelEldaVel(plan.id)
        assertTrue(details.cancelEldaVelState.value is UIState.Error)
    }
}
