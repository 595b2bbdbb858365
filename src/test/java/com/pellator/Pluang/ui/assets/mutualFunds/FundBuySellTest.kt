/*
 * Buys and sells a mutual fund through the screens' ViewModels and use cases, over a
 * FundRepositoryImpl whose Retrofit client points at the local backend port. Both the IO scheduler
 * and the post-execution scheduler are trampolines, so each ViewModel call finishes on the calling
 * thread and its LiveData value can be read on the next line. The test buys 300,000 from the
 * wallet, reads the DNI balance, and checks that a review above the balance fails. It then reviews
 * and sells 150,000 and checks the changes in cash and units. HeldUnits puts the DNI units back
 * afterwards.
 */
package com.pellator.Pluang.ui.assets.mutualFunds

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountViewModel
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.apiInterfaces.FundApiInterface
import com.pellator.data.repository.FundRepositoryImpl
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.usecases.assets.mutualFunds.FundBuyUseCase
import com.pellator.domain.usecases.assets.mutualFunds.FundSellReviewUseCase
import com.pellator.domain.usecases.assets.mutualFunds.FundSellUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundBalanceUseCase
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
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
 * Buying (paid from the wallet) and selling a mutual fund through the screens' ViewModels, their use
 * cases and FundRepositoryImpl against the backend stand-in, signed in.
 */
@RunWith(RobolectricTestRunner::class)
class FundBuySellTest {

    // The stand-in as the other tests left it (not the log-in account), with this test's session stored in the app.
    private val server = BackendServer.start().also {
        // signIn stores the session token in server.state, and the interceptor below reads it from
        // there.
        LoginTestSupport.signIn(it)
        // The app builds its one HTTP client again for this test's application, with the device id it sends.
        com.pellator.data.network.ApiClient.retrofit = null
        android.provider.Settings.Secure.putString(LoginTestSupport.app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    /**
     * Results are delivered on the subscribing thread, with no main-looper hop.
     */
    private val thread = object : PostExecutionThread {
        override fun getPostExecutionScheduler() = Schedulers.trampoline()
    }
    private val funds: FundRepositoryImpl

    init {
        // Set before any use case subscribes; stop() clears it again.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // More than enough for the 300,000 buy.
        server.state.idrCash.credit(BigDecimal.valueOf(10_000_000))
        funds = FundRepositoryImpl(Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .client(OkHttpClient.Builder().addInterceptor {
                // The token is read on every request, so a token that changes after construction
                // is still sent.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${server.state.accessToken}").build())
            }.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(FundApiInterface::class.java))
    }

    /**
     * Initialised after init has run, so it records DNI as held after sign-in and before the buy.
     */
    private val units = HeldUnits(server.state, "DNI")

    /** Puts back the DNI units the stand-in held before the test: the classes after this one share it. */
    @After
    fun stop() {
        // Passing null puts back the default IO scheduler for the classes that run after this one.
        RxJavaPlugins.setIoSchedulerHandler(null)
        units.putBack()
    }

    /**
     * toLong drops any fraction of a rupiah.
     */
    private fun idr() = server.state.idrCash.get().toLong()

    @Test
    fun aFundBoughtFromTheWalletCanBeSoldBackAtTheNav() {
        val nav = server.state.market.byId("DNI").price
        val cash = idr()
        val buy = FundsBuyAmountViewModel(FundBuyUseCase(thread, funds))
        buy.buyFund(FundBuyRequest().apply { fundCode = "DNI"; amount = 300_000.0; paymentMethod = "WALLET" })
        val bought = (buy.fundBuyState.value as UIState.Success).value!!
        // Units are amount divided by NAV; with a NAV of 1,500 that is 200 units.
        assertEquals(300_000.0 / nav, bought.quantity, 1e-9)
        assertEquals(cash - 300_000, idr())

        // Every use case shares the same repository, so the balance reflects the buy just made.
        val sell = FundsSellAmountViewModel(GetFundBalanceUseCase(thread, funds), FundSellReviewUseCase(thread, funds),
            null, FundSellUseCase(thread, funds))
        sell.fundAccountBalance("DNI")
        // The balance can include units held before this test, hence the >= check below.
        val units = (sell.fundAccountBalanceState.value as UIState.Success).value!!.balance
        assertTrue(units >= bought.quantity - 1e-9)

        // A review of more than is held is refused.
        sell.fundSellReview(FundSellReviewRequest().apply { fundCode = "DNI"; amount = (units + 1) * nav })
        assertTrue(sell.fundSellReviewState.value is UIState.Error)

        // Sells half of what was bought.
        sell.fundSellReview(FundSellReviewRequest().apply { fundCode = "DNI"; amount = 150_000.0 })
        val review = (sell.fundSellReviewState.value as UIState.Success).value!!
        // With a NAV of 1,500, 150,000 is 100 units.
        assertEquals(150_000.0 / nav, review.estimatedQuantity, 1e-9)
        sell.postData(FundSellRequest().apply { fundCode = "DNI"; amount = 150_000.0; currency = "IDR" })
        assertEquals("SELL", (sell.fundBuySellState.value as UIState.Success).value!!.transactionType)
        // Compared with the cash before the buy: -300,000 plus 150,000 leaves a net -150,000.
        assertEquals(cash - 150_000, idr())
        sell.fundAccountBalance("DNI")
        // After the sale, the balance is the earlier balance minus the reviewed units.
        assertEquals(units - review.estimatedQuantity,
            (sell.fundAccountBalanceState.value as UIState.Success).value!!.balance, 1e-9)
    }
}
