package com.pellator.Pluang.ui.recurring

import androidx.paging.PagingSource
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.pocket.PocketViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.paginate.RecurringOrdersPagingSource
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringOrderListViewModel
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.network.apiInterfaces.RecurringApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.data.repository.RecurringRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.recurring.RecurringOrder
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.pellator.domain.usecases.recurring.RecurringUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * J47: the auto-invest list through RecurringOrderListViewModel, RecurringUseCase and
 * RecurringRepositoryImpl against the backend stand-in: a recurring plan set up shows under its
 * category chip and in the category's page of orders, and leaves the list once cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringOrderListViewModelTest {

    private val server = CryptoBackend.start().first
    private val recurringUseCase = RecurringUseCase(CryptoBackend.thread,
        RecurringRepositoryImpl(CryptoBackend.api(server, RecurringApiInterface::class.java)))
    private val viewModel = RecurringOrderListViewModel(recurringUseCase,
        UserProfileUseCase(CryptoBackend.thread, CryptoBackend.unused(), CryptoBackend.unused()))
    private val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
        PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))

    @After
    fun stop() = CryptoBackend.stop()

    private fun page(): List<RecurringOrder> {
        val result = RecurringOrdersPagingSource(viewModel.recurringOrdersState, recurringUseCase, "pocket")
            .loadSingle(PagingSource.LoadParams.Refresh(null, 10, false)).blockingGet()
        return (result as PagingSource.LoadResult.Page).data
    }

    @Test
    fun aPlanShowsUnderItsCategoryAndLeavesTheListWhenCancelled() {
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", "Auto " + System.nanoTime(), "rocket",
            listOf(item(1), item(2)), "IDR", "CUSTOM", null))
        val pocketId = (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId
        pockets.getPocketRecurringBuy(PocketRecurringReviewRequest(50_000.0, "CUSTOM", null, null, null, "IDR", "MONTHLY",
            LocalDate.now().plusDays(1).toString(), "UNLIMITED", pocketId, "CUSTOM", null, null, null))
        val orderId = (pockets.recurringBuyState.value as UIState.Success).value!!.orderId!!

        viewModel.loadRecurringChips()
        val chips = (viewModel.chipsState.value as UIState.Success).value!!.assetCategoryChips!!
        assertTrue(chips.any { it.assetCategory == "pocket" })
        val order = page().single { it.orderId == orderId }
        assertEquals(pocketId.toInt(), order.assetId)
        assertEquals("MONTHLY", order.recurringFrequency)

        pockets.cancelRecurringOrder(RecurringOrderCancelRequest(orderId))
        assertTrue(page().none { it.orderId == orderId })
    }
}
