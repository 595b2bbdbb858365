/*
 * Implements GlobalStockRepository over GlobalStockApiInterface. It covers portfolio and prices,
 * order types and the buy/sell calculation, plain and leverage orders with amend and cancel, stock
 * detail sections, transaction history, corporate actions, demo trading and currency conversion.
 * Most methods pass their arguments through in the same order and map the response to its data.
 * The two cancel methods instead return the interface's Single unmapped. demoTradingData is a
 * property whose getter builds a new Single on each read.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.pellator.domain.model.assets.stock.globalStock.PalnKycRequest
import com.pellator.domain.repository.GlobalStockRepository
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import com.pellator.domain.model.assets.stock.GlobalStockCancelOrderRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsResponse
import io.reactivex.Single

/**
 * Each method forwards to GlobalStockApiInterface and maps the envelope to its data.
 */
class GlobalStockRepositoryImpl(private val globalStockApiInterface: GlobalStockApiInterface) : GlobalStockRepository {

    override fun getGlobalStockPortfolio() =
        globalStockApiInterface.getGlobalStockPortfolio().map { obj -> obj.data }

    /**
     * The stock id type varies between methods. It is a Long here and in getGlobalStockOrderTypes,
     * an Int in most detail calls, and a nullable String in the balance and news calls.
     */
    override fun getGlobalStockPrice(globalStockId: Long) =
        globalStockApiInterface.getGlobalStockPrice(globalStockId).map { obj -> obj.data }

    /**
     * leverage may be null and is passed through as null.
     */
    override fun getGlobalStockAccountBalance(globalStockId: String?, leverage: Double?) =
        globalStockApiInterface.getGlobalStockAccountBalance(globalStockId, leverage).map { obj -> obj.data }

    /**
     * active is a nullable Double, forwarded unchanged along with the nullable transaction type.
     */
    override fun getGlobalStockOrderTypes(globalStockId: Long, transactionType: String?, active: Double?) =
        globalStockApiInterface.getGlobalStockOrderTypes(globalStockId, transactionType, active).map { obj -> obj.data }

    /**
     * Fourteen values pass positionally in the same order. Several share a type (symbol, market,
     * side, currency, orderType and leverageType are all String?), so swapping two of them still
     * compiles; keep both lists aligned.
     */
    override fun calculateGlobalStockBuySell(symbol: String?, market: String?, amount: Double, side: String?, accountId: Long, currency: String?, orderType: String?, limitPrice: Double?, fee: Double?, price: Double?, leverageType: String?, leverage: Double?, orderId: Double?, isLeverage: Boolean) =
        globalStockApiInterface.calculateGlobalStockBuySell(symbol, market, amount, side, accountId, currency, orderType, limitPrice, fee, price, leverageType, leverage, orderId, isLeverage).map { obj -> obj.data }

    /**
     * Buy and sell share GlobalStockBuyRequest. The method chosen sets the direction.
     */
    override fun buyGlobalStocks(request: GlobalStockBuyRequest) =
        globalStockApiInterface.buyGlobalStocks(request).map { obj -> obj.data }

    override fun sellGlobalStocks(request: GlobalStockBuyRequest) =
        globalStockApiInterface.sellGlobalStocks(request).map { obj -> obj.data }

    /**
     * Leverage orders use separate endpoints but the same request type as plain orders.
     */
    override fun buyLeverageGlobalStocks(request: GlobalStockBuyRequest) =
        globalStockApiInterface.buyLeverageGlobalStocks(request).map { obj -> obj.data }

    override fun sellLeverageGlobalStocks(request: GlobalStockBuyRequest) =
        globalStockApiInterface.sellLeverageGlobalStocks(request).map { obj -> obj.data }

    /**
     * The repository method ends in Response, but it calls getGlobalStockIncomeStatement. fromDate
     * and toDate pass as strings with no parsing here.
     */
    override fun getGlobalStockIncomeStatementResponse(dataType: String?, globalStockId: Int, timePeriod: String?, fromDate: String?, toDate: String?) =
        globalStockApiInterface.getGlobalStockIncomeStatement(dataType, globalStockId, timePeriod, fromDate, toDate).map { obj -> obj.data }

    override fun getAnalystCoverage(globalStockId: Int) =
        globalStockApiInterface.getAnalystCoverage(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockObnoDex(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockObnoDex(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockEarnings(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockEarnings(globalStockId).map { obj -> obj.data }

    /**
     * Unlike the other detail calls, the id here is a nullable String, and paging uses offset and
     * limit rather than page.
     */
    override fun getGlobalStockNews(globalStockId: String?, offset: Int, limit: Int) =
        globalStockApiInterface.getGlobalStockNews(globalStockId, offset, limit).map { obj -> obj.data }

    override fun getGlobalStockInsights(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockInsights(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockOverviewPeopleOwn(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockOverviewPeopleOwn(globalStockId).map { obj -> obj.data }

    override fun getKeyStatsData(globalStockId: Int) =
        globalStockApiInterface.getKeyStatsData(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockProfile(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockProfile(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockOverviewQuestions(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockOverviewQuestions(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockUserOverviewPosition(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockUserOverviewPosition(globalStockId).map { obj -> obj.data }

    override fun getPerformanceData(globalStockId: Int, timeFrame: String?) =
        globalStockApiInterface.getPerformanceData(globalStockId, timeFrame).map { obj -> obj.data }

    override fun getGlobalStockDescription(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockDescription(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockPriceHistory(globalStockId: Int, timeFrame: String?) =
        globalStockApiInterface.getGlobalStockPriceHistory(globalStockId, timeFrame).map { obj -> obj.data }

    /**
     * All eight arguments pass in the interface's order. The single nullable globalStockId and the
     * globalStockIds list are forwarded side by side.
     */
    override fun getGlobalStocksTransactionHistory(startDate: String?, endDate: String?, statuses: List<String>?, types: List<String>?, limit: Int, page: Int, globalStockId: Int?, globalStockIds: List<String>?) =
        globalStockApiInterface.getGlobalStocksTransactionHistory(startDate, endDate, statuses, types, limit, page, globalStockId, globalStockIds).map { obj -> obj.data }

    override fun getCorporateActionNeeded(globalStockId: Int) =
        globalStockApiInterface.getCorporateActionNeeded(globalStockId).map { obj -> obj.data }

    override fun getGlobalStockCorporateAction(globalStockId: Int) =
        globalStockApiInterface.getGlobalStockCorporateAction(globalStockId).map { obj -> obj.data }

    /**
     * Forwards the PalnKycRequest unchanged.
     */
    override fun updatePalnKycStatus(request: PalnKycRequest) =
        globalStockApiInterface.updatePalnKycStatus(request).map { obj -> obj.data }

    override fun getLeverageOnboardingPages() =
        globalStockApiInterface.getLeverageOnboardingPages().map { obj -> obj.data }

    /**
     * Because this is a getter, each read of demoTradingData returns a new Single. Each
     * subscription to it makes a new request.
     */
    override val demoTradingData: Single<DemoTradingResponse?>
        get() = globalStockApiInterface.getDemoTradingData().map { obj -> obj.data }

    /**
     * Takes the same arguments as getGlobalStockPriceHistory but calls the demo endpoint.
     */
    override fun getDemoGlobalStockPriceHistory(globalStockId: Int, timeFrame: String?) =
        globalStockApiInterface.getDemoGlobalStockPriceHistory(globalStockId, timeFrame).map { obj -> obj.data }

    /**
     * Each amend call puts the non-null String transaction id before the body. amendGlobalStock
     * sends GlobalStockAmendRequest, while the other two reuse GlobalStockBuyRequest.
     */
    override fun amendGlobalStock(transactionId: String, request: GlobalStockAmendRequest) =
        globalStockApiInterface.amendGlobalStock(transactionId, request).map { obj -> obj.data }

    override fun amendBuySellGlobalStocks(transactionId: String, request: GlobalStockBuyRequest) =
        globalStockApiInterface.amendBuySellGlobalStocks(transactionId, request).map { obj -> obj.data }

    override fun amendLeverageBuySellGlobalStocks(transactionId: String, request: GlobalStockBuyRequest) =
        globalStockApiInterface.amendLeverageBuySellGlobalStocks(transactionId, request).map { obj -> obj.data }

    /**
     * No map here: the interface's Single is returned as is, and the data is not taken out.
     */
    override fun cancelGlobalPendingOrder(transactionId: String, request: GlobalStockCancelOrderRequest) =
        globalStockApiInterface.cancelGlobalPendingOrder(transactionId, request)

    override fun cancelLeverageGlobalPendingOrder(transactionId: String, request: GlobalStockCancelOrderRequest) =
        globalStockApiInterface.cancelLeverageGlobalPendingOrder(transactionId, request)

    /**
     * refreshTransaction takes a Long id, while amend and cancel take the id as a String.
     */
    override fun refreshTransaction(transactionId: Long) =
        globalStockApiInterface.refreshTransaction(transactionId).map { obj -> obj.data }

    /**
     * amount is the only non-null number. toggleFlag, rate, fee and estimatedAmount may be null
     * and pass on as null.
     */
    override fun fetchConversionDetails(fromCurrency: String?, toCurrency: String?, amount: Double, toggleFlag: Boolean?, rate: Double?, orderSubType: String?, fee: Double?, estimatedAmount: Double?) =
        globalStockApiInterface.fetchConversionDetails(fromCurrency, toCurrency, amount, toggleFlag, rate, orderSubType, fee, estimatedAmount).map { obj -> obj.data }
}
