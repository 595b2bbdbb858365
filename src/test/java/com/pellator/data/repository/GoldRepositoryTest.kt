/*
 * Runs gold buy and sell through their use cases, GoldRepositoryImpl and a real Retrofit client
 * aimed at the local test server. This checks both the JSON order the server receives and the
 * response it sends back. Routes are registered before the repository is built, and a later route
 * for the same path replaces the earlier one for the refusal case.
 */
package com.pellator.data.repository

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.data.network.apiInterfaces.GoldApiInterface
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse
import com.pellator.domain.usecases.assets.gold.GoldBuyUseCase
import com.pellator.domain.usecases.assets.gold.GoldSellUseCase
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/** Gold buy and sell through their use cases, GoldRepositoryImpl and Retrofit against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoldRepositoryTest {

    /**
     * Trampoline runs the post-execution step on the calling thread, so blockingGet returns
     * without a second scheduler.
     */
    private val thread = object : PostExecutionThread {
        override fun getPostExecutionScheduler() = Schedulers.trampoline()
    }

    @Test
    fun buyAndSellReachTheirOwnEndpointsWithTheOrderOnly() {
        val server = BackendServer.start()
        server.requests.clear() // the gold pages of earlier tests
        for (side in listOf("buy", "sell")) {
            // One handler for each side; side is captured so that the sell handler can negate the
            // quantity.
            server.route("POST", "v3/asset/gold/transaction/$side") { request ->
                val order = request.json().asJsonObject
                // The order sets totalPrice, yet it must not be sent.
                assertFalse(order.has("totalPrice"))
                val grams = order["amount"].asDouble
                val unitPrice = order["unitPrice"].asLong
                BackendServer.ok(WelbeVexResponse().apply {
                    quantity = if (side == "buy") grams else -grams
                    // 1.5 grams at 1,000,000 gives 1,500,000, not the order's totalPrice of
                    // 1,510,000, so the amount comes from grams and unit price.
                    finalAmount = grams * unitPrice
                    this.unitPrice = unitPrice
                })
            }
        }
        // Retrofit requires the base url to end with a slash.
        val repository = GoldRepositoryImpl(Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GoldApiInterface::class.java))
        val order = WelbeVexRequest().apply { amount = 1.5; unitPrice = 1_000_000; totalPrice = 1_510_000; pin = "123456" }

        val bought = GoldBuyUseCase(thread, repository).buildUseCaseSingle(GoldBuyUseCase.Params(order)).blockingGet() as WelbeVexResponse
        assertEquals(1.5, bought.quantity, 0.0)
        assertEquals(1_500_000.0, bought.finalAmount, 0.0)

        val sold = GoldSellUseCase(thread, repository).buildUseCaseSingle(GoldSellUseCase.Params(order)).blockingGet() as WelbeVexResponse
        assertEquals(-1.5, sold.quantity, 0.0)
        // Each recorded request holds the method and path separated by a space; the filter drops
        // non-gold requests, and the order shows buy came before sell.
        assertEquals(listOf("v3/asset/gold/transaction/buy", "v3/asset/gold/transaction/sell"),
            server.requests.filter { it.contains("gold") }.map { it.substringAfter(' ') })

        server.route("POST", "v3/asset/gold/transaction/buy") { throw BackendServer.ApiError(422, "INSUFFICIENT_BALANCE", "not enough cash") }
        // await() blocks until the Single terminates, so errors() is complete when read.
        val refused = repository.buyGold(order).test().await()
        assertEquals(422, (refused.errors()[0] as HttpException).code())
    }
}
