/*
 * Pages the "gold" history through TransactionHistoryPaginationSource. Only
 * GetAssetTransactionUseCase reaches the server, through the wallet API; the other use cases get
 * CryptoBackend.unused() dependencies. Each test puts gold orders dated 2018 at the head of the
 * server's shared gold history. It then loads a Refresh page and an Append page keyed by the first
 * page's nextKey: the first page holds open orders, the second holds past ones newest first. After
 * each test the seeded orders are removed by their "88" id prefix before the server stops. The
 * first test also reads the status filter that AssetTransactionHistoryViewModel loads for gold.
 */
package com.pellator.Pluang.ui.transactionHistory

import android.os.Looper
import androidx.paging.PagingSource
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryPaginationSource
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory.AssetTransactionHistoryViewModel
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.data.repository.WalletRepositoryImpl
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import com.pellator.domain.usecases.assets.stock.StockTransactionHistoryUseCase
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexHomeDataUseCase
import com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import java.sql.Timestamp
import java.util.Calendar

/**
 * A product's transaction history through AssetTransactionHistoryViewModel's use cases and
 * TransactionHistoryPaginationSource (the source the history screen pages) against the backend
 * stand-in's gold orders: open orders first, then past ones, within the filters and date range.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    /**
     * Only the server of the started pair is kept; every use case below shares CryptoBackend's
     * thread.
     */
    private val server: BackendServer = CryptoBackend.start().first
    private val assets = GetAssetTransactionUseCase(CryptoBackend.thread,
        WalletRepositoryImpl(CryptoBackend.api(server, WalletApiInterface::class.java)))
    /**
     * These three use cases are built over CryptoBackend.unused() dependencies; gold history here
     * goes only through the asset use case above.
     */
    private val crypto = GetWeldaFenUseCase(CryptoBackend.thread, CryptoBackend.unused())
    private val stockIndex = GetStockIndexHomeDataUseCase(CryptoBackend.thread, CryptoBackend.unused(), CryptoBackend.unused(), CryptoBackend.unused())
    private val stocks = StockTransactionHistoryUseCase(CryptoBackend.thread, CryptoBackend.unused())

    @After
    fun stop() {
        // Other tests list the gold history too.
        server.state.goldHistory.removeIf { it["id"].toString().startsWith("88") }
        CryptoBackend.stop()
    }

    /** A gold order of 2018, a year no other test trades in (the stand-in is shared). */
    private fun goldOrder(id: String, side: String, status: String, month: Int) {
        // Keeps the current time of day and sets the 10th of the month in 2018; month is a
        // zero-based Calendar constant, for example Calendar.MARCH is 2.
        val time = Calendar.getInstance().apply { set(2018, month, 10) }.timeInMillis
        // add(0, ...) puts the order first in the shared list; transactionStatus decides which
        // page the order lands on, with "pending" open and "successful" and "failed" past.
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to id, "tableId" to id.toLong(), "transactionType" to "gold_transaction", "transactionSubType" to side,
            "transactionStatus" to status, "category" to side, "title" to "$side gold", "amount" to 100_000.0,
            "isBalanceMoved" to true, "date" to Timestamp(time)
        ))
    }

    /**
     * Only the subtype filter and the start and end dates (yyyy-MM-dd) vary between tests; the
     * product is "gold" and every other optional slot is null.
     */
    private fun source(types: List<String>?, start: String, end: String) = TransactionHistoryPaginationSource(
        assets, crypto, stockIndex, stocks, null, "gold", null, types, null, null, start, end, null, null, null)

    /**
     * A null key makes a Refresh load and any other key an Append; both ask for 10 items with
     * placeholders off. blockingGet waits for the Single, and the cast throws if the source
     * answered with an Error result.
     */
    private fun load(source: TransactionHistoryPaginationSource, key: Int?) =
        source.loadSingle(if (key == null) PagingSource.LoadParams.Refresh(null, 10, false)
        else PagingSource.LoadParams.Append(key, 10, false)).blockingGet() as PagingSource.LoadResult.Page<Int, TransactionsListData>

    @Test
    fun historyListsOpenOrdersFirstThenThePastOnes() {
        // One order per status, March to May, all inside the range below.
        goldOrder("88001", "buy", "successful", Calendar.MARCH)
        goldOrder("88002", "sell", "failed", Calendar.APRIL)
        goldOrder("88003", "buy", "pending", Calendar.MAY)
        val source = source(null, "2018-01-01", "2018-12-31")

        // Refresh returns only the open order, the pending 88003.
        val open = load(source, null)
        assertEquals(listOf("88003"), open.data.map { it.id })
        assertTrue(open.data.single().isOpenOrder)
        // The Append page holds the past orders newest first: April's 88002 before March's 88001.
        // A null nextKey means no more pages follow.
        val past = load(source, open.nextKey)
        assertEquals(listOf("88002", "88001"), past.data.map { it.id })
        assertNull(past.nextKey)

        val viewModel = AssetTransactionHistoryViewModel(assets, crypto, stockIndex, stocks)
        // The filter is delivered through the main looper, so the looper is idled before uiState
        // is read.
        viewModel.loadLocalAssetTransactionFilter("gold")
        shadowOf(Looper.getMainLooper()).idle()
        val filters = (viewModel.uiState.value as UIState.Success).value!!
        // The status group lists open, successful and unsuccessful in that order.
        assertEquals(listOf("open", "successful", "unsuccessful"), filters["transactionStatus"]!!.values!!.map { it.value })
    }

    @Test
    fun typeFilterAndDateRangeKeepOnlyTheOrdersTheyName() {
        // June buy, July sell and September sell; only the July sell matches both the "sell"
        // filter and July's range.
        goldOrder("88101", "buy", "successful", Calendar.JUNE)
        goldOrder("88102", "sell", "successful", Calendar.JULY)
        goldOrder("88103", "sell", "successful", Calendar.SEPTEMBER)
        val source = source(listOf("sell"), "2018-07-01", "2018-07-31")

        // All three orders are successful, so the open page is empty, but its nextKey still leads
        // to the past page.
        val open = load(source, null)
        assertTrue(open.data.isEmpty())
        assertEquals(listOf("88102"), load(source, open.nextKey).data.map { it.id })
    }
}
