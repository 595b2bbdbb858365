/*
 * Runs pockets through PocketViewModel, PocketUseCase and PocketRepositoryImpl against the server
 * that CryptoBackend starts. No screens are involved: each call sets one of the view model's state
 * values, which the test reads straight after. The first test creates a pocket with its first buy,
 * reads its page data, buys it again and sells part and then all of it. The second sets up a
 * monthly plan on a new pocket, then pauses, changes and cancels it. Every request carries the
 * fixed CryptoBackend token.
 */
package com.pellator.Pluang.ui.pocket

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Pockets through PocketViewModel (the calls the pocket screens make), its observers, PocketUseCase
 * and PocketRepositoryImpl against the backend stand-in: create a pocket by its first buy,
 * its page, buy it again, sell part of it and then all of it, and a recurring
 * plan into it set up, paused, changed and cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class PocketViewModelTest {

    /**
     * start() returns a pair, and only its first item, the server, is used.
     */
    private val server = CryptoBackend.start().first
    private val viewModel: PocketViewModel

    /**
     * The client is built by hand so that every request carries the fixed token, with no sign-in
     * step.
     */
    init {
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${CryptoBackend.TOKEN}").build()) }
            .build()
        // Points at the local server's port, with the RxJava2 adapter the interface's calls need
        // and Gson for the JSON bodies.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PocketApiInterface::class.java)
        viewModel = PocketViewModel(PocketUseCase(CryptoBackend.thread, PocketRepositoryImpl(api)))
    }

    @After
    fun stop() = CryptoBackend.stop()

    /**
     * A null percentage leaves the share to be worked out, as the equal allocation below does.
     */
    private fun item(id: Long, percentage: Int?) = PocketAllocationItem(id, null, percentage, null, null, null)

    /**
     * With a null pocketId the buy creates a pocket. With an id, the name and allocation are left
     * null and the buy adds to that pocket.
     */
    private fun buy(amount: Double, name: String?, allocation: List<PocketAllocationItem>?, pocketId: Long?) =
        PocketOneTimeReviewRequest(amount, "CUSTOM", name, "rocket", allocation, "IDR", "CUSTOM", pocketId)

    @Test
    fun createdByTheFirstBuyShownOnItsPageBoughtAgainAndSold() {
        val name = "Growth " + System.nanoTime()
        // The repository is taken from the view model's use case so the allocation call below goes
        // through the same chain.
        val repository = viewModel.pocketUseCase!!.pocketRepository

        // Equal weighting of three assets adds up to 100.
        viewModel.pocketUseCase!!.executeSingle(
            viewModel.pocketUseCase!!.buildSingle(repository.pocketAllocationPercentage(
                PocketInputRequest("EQUAL", listOf(item(1, null), item(2, null), item(4, null)), "IDR", null, null, "CUSTOM", null))),
            AllocationPercentageObserver(viewModel))
        // 100 split three ways leaves 1 over, which goes to the first asset: 34, 33, 33.
        val equal = (viewModel.allocationState.value as UIState.Success).value!!.allocation!!
        assertEquals(listOf(34, 33, 33), equal.map { it.percentage })

        // The review refuses an allocation that does not add up to 100 and a share under the minimum per asset.
        viewModel.getPocketOneTimeBuyReview(buy(60_000.0, name, listOf(item(1, 60), item(2, 60)), null))
        // 60 + 60 makes 120, not 100, so the review is an error.
        assertTrue(viewModel.reviewState.value is UIState.Error)
        viewModel.getPocketOneTimeBuyReview(buy(20_000.0, name, listOf(item(1, 90), item(2, 10)), null))
        assertTrue(viewModel.reviewState.value is UIState.Error)
        viewModel.getPocketOneTimeBuyReview(buy(60_000.0, name, equal, null))
        // The delta of 0.0 demands the exact amount back.
        assertEquals(60_000.0, (viewModel.reviewState.value as UIState.Success).value!!.amount!!, 0.0)

        val idr = server.state.idrCash.get()
        viewModel.getPocketOneTimeBuy(buy(60_000.0, name, equal, null))
        val pocketId = (viewModel.oneTimeBuyState.value as UIState.Success).value!!.pocketId
        // The first buy takes exactly 60000 from the IDR cash; compareTo ignores BigDecimal scale.
        assertEquals(0, idr.subtract(BigDecimal.valueOf(60_000)).compareTo(server.state.idrCash.get()))

        // The name is taken now.
        viewModel.getPocketOneTimeBuy(buy(60_000.0, name.uppercase(), equal, null))
        // Upper-casing the name is enough for a refusal, so names are compared without regard to
        // case.
        assertTrue(viewModel.oneTimeBuyState.value is UIState.Error)

        viewModel.getPocketDetails(pocketId, "CUSTOM")
        val detail = (viewModel.detailState.value as UIState.Success).value!!
        assertEquals(name, detail.pocketName)
        assertEquals(listOf(34, 33, 33), detail.allocation!!.customAllocation!!.map { it.percentage })

        // A second buy into the existing pocket brings it to 60000 + 40000 = 100000.
        viewModel.getPocketOneTimeBuy(buy(40_000.0, null, null, pocketId))
        assertTrue(viewModel.oneTimeBuyState.value is UIState.Success)
        viewModel.getPocketDetailPosition(pocketId, "CUSTOM")
        val position = (viewModel.detailPositionState.value as UIState.Success).value!!
        // Keeping only the digits turns "Rp100.000" into 100000. The range allows the value to
        // come out one rupiah lower.
        val shown = position.position!!.positionDetails!![0].value!!.filter { it.isDigit() }.toLong()
        assertTrue(shown in 99_999L..100_000L)

        // Part of one asset, then the rest of the pocket.
        viewModel.pocketSellInputData(PocketSellRequest(pocketId, null, null, 4, "CUSTOM", "IDR"))
        val input = (viewModel.sellInputState.value as UIState.Success).value!!
        // Twice the asset's balance is more than the pocket holds, so the partial sell is refused.
        viewModel.sellPocketPartial(PocketSellRequest(pocketId, input.assetBalance * 2, null, 4, "CUSTOM", "IDR"), "partial")
        assertTrue(viewModel.partialSellState.value is UIState.Error)
        val beforePartial = server.state.idrCash.get()
        viewModel.sellPocketPartial(PocketSellRequest(pocketId, input.assetBalance / 2, null, 4, "CUSTOM", "IDR"), "partial")
        assertTrue(viewModel.partialSellState.value is UIState.Success)
        assertTrue(server.state.idrCash.get() > beforePartial)

        val beforeFull = server.state.idrCash.get()
        // A null asset id and amount sell the whole pocket.
        viewModel.sellPocketFull(PocketSellRequest(pocketId, null, null, null, "CUSTOM", "IDR"), "all")
        assertTrue(viewModel.fullSellState.value is UIState.Success)
        assertTrue(server.state.idrCash.get() > beforeFull)
        viewModel.getPocketDetails(pocketId, "CUSTOM")
        // Once everything is sold, the pocket's details no longer come back as a success.
        assertFalse(viewModel.detailState.value is UIState.Success)
    }

    /**
     * A monthly plan with no end date (UNLIMITED) in the pocket's custom allocation. Only the
     * amount and start date vary between calls.
     */
    private fun plan(pocketId: Long, amount: Double, start: LocalDate) = PocketRecurringReviewRequest(
        amount, "CUSTOM", null, null, null, "IDR", "MONTHLY", start.toString(), "UNLIMITED", pocketId, "CUSTOM", null, null, null
    )

    @Test
    fun recurringPlanSetUpPausedChangedAndCancelled() {
        viewModel.getPocketOneTimeBuy(buy(20_000.0, "Plan " + System.nanoTime(), listOf(item(1, 50), item(2, 50)), null))
        val pocketId = (viewModel.oneTimeBuyState.value as UIState.Success).value!!.pocketId

        // A start date in the past is refused.
        viewModel.getPocketRecurringBuyReview(plan(pocketId, 50_000.0, LocalDate.now().minusDays(1)))
        assertTrue(viewModel.reviewState.value is UIState.Error)
        // 5000 is under the minimum and is refused even with a valid start date.
        viewModel.getPocketRecurringBuyReview(plan(pocketId, 5_000.0, LocalDate.now().plusDays(1)))
        assertTrue(viewModel.reviewState.value is UIState.Error)
        viewModel.getPocketRecurringBuyReview(plan(pocketId, 50_000.0, LocalDate.now().plusDays(1)))
        assertTrue(viewModel.reviewState.value is UIState.Success)

        viewModel.getPocketRecurringBuy(plan(pocketId, 50_000.0, LocalDate.now().plusDays(1)))
        val orderId = (viewModel.recurringBuyState.value as UIState.Success).value!!.orderId!!
        viewModel.getPocketRecurringDetails(pocketId, "CUSTOM")
        assertEquals(orderId, (viewModel.detailRecurringState.value as UIState.Success).value!!.recurringOrderId)
        // A second plan for a pocket that already has one is refused.
        viewModel.getPocketRecurringBuy(plan(pocketId, 50_000.0, LocalDate.now().plusDays(1)))
        assertTrue(viewModel.recurringBuyState.value is UIState.Error)

        viewModel.toggleRecurringOrder(RecurringOrderToggleRequest(orderId, "PAUSE"))
        // After a pause the order offers resume, which shows it took effect.
        assertTrue((viewModel.recurringOrderDetailState.value as UIState.Success).value!!.allowResume)

        // The amount is changed while the plan is paused, and the plan stays PAUSED, as checked
        // below.
        viewModel.getRecurringDataForAmend(PocketRecurringAmendReviewRequest(orderId, 75_000.0, pocketId, null, null))
        viewModel.getRecurringPlanDetail(orderId)
        val changed = (viewModel.recurringPlanDetailState.value as UIState.Success).value!!
        // Amounts come back with a dot as the thousands mark, so 75000 appears as "75.000".
        assertTrue(changed.amountAndFrequency!!.contains("75.000"))
        assertEquals("PAUSED", changed.status)

        viewModel.cancelRecurringOrder(RecurringOrderCancelRequest(orderId))
        assertEquals("CANCELLED", (viewModel.recurringOrderDetailState.value as UIState.Success).value!!.status)
        viewModel.getPocketRecurringDetails(pocketId, "CUSTOM")
        // After the cancel the pocket reports no recurring plan.
        assertFalse((viewModel.detailRecurringState.value as UIState.Success).value!!.isRecurring)
    }
}
