/*
 * Gives the global-stock trade screens their data and order calls: each method reads or posts
 * through GlobalStockRepository, the balance method also through WalletRepository, and hands the
 * resulting Single to the base class's buildSingle, which returns a SingleObserveOn. Reads combine
 * several Singles with zip, so a result appears only when every source succeeds, and an error from
 * any source fails the whole call. The order methods pick the buy or the sell repository call from
 * a mode string. The methods share no state beyond the two repositories, so they can be called in
 * any order.
 */
package com.pellator.domain.usecases.assets.stock.globalStock

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.repository.GlobalStockRepository
import com.pellator.domain.repository.WalletRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.single.SingleObserveOn

class GetGlobalStockBuySellDataUseCase(
    postExecutionThread: PostExecutionThread?,
    val globalStockRepository: GlobalStockRepository,
    private val walletRepository: WalletRepository
) :
    MultipleSingleUseCase(postExecutionThread) {

    /**
     * Builds the wallet balance, optionally combined with the global-stock portfolio, and passes
     * both into a GlobalBuySellDataResponse.
     */
    fun getBuySellBalance(includeGlobalStocks: Boolean): SingleObserveOn<*> {
        val observableWallet = walletRepository.getWalletBalance()
        val observablePortfolio = globalStockRepository.getGlobalStockPortfolio()

        return if (includeGlobalStocks) {
            // zip waits for both results. The wallet value is cast to WalletBalance?, so a value
            // of any other type throws ClassCastException when the pair is combined.
            buildSingle(
                Single.zip(observableWallet, observablePortfolio, BiFunction { walletBalance, globalStockPortfolio ->
                    return@BiFunction GlobalBuySellDataResponse(walletBalance as WalletBalance?, globalStockPortfolio)
                })
            )
        } else {
            // Here the response holds null in place of a portfolio, and the portfolio Single
            // is never subscribed.
            buildSingle(
                observableWallet
                    .map { walletBalance ->
                        GlobalBuySellDataResponse(walletBalance as WalletBalance?, null)
                    }
            )
        }
    }

    /**
     * Emits the account balance, price and order types of one stock together.
     */
    fun getGlobalStockTradeInfo(
        stockId: Long,
        transactionType: String,
        leverage: Double?
    ): SingleObserveOn<*> {
        val priceResponse = globalStockRepository.getGlobalStockPrice(
            stockId
        )
        // This call takes the stock id as a String, while the price and order-type calls take the
        // Long. A null leverage is passed through unchanged.
        val balanceResponse = globalStockRepository.getGlobalStockAccountBalance(
            stockId.toString(),
            leverage
        )

        val orderTypes = globalStockRepository.getGlobalStockOrderTypes(stockId, transactionType, leverage)
        // The sources are zipped in the order balance, price, order types. So t1 is the account
        // balance, t2 the price and t3 the order types, matching the response constructor's
        // argument order.
        return buildSingle(
            Single.zip(
                balanceResponse,
                priceResponse,
                orderTypes
            ) { t1, t2, t3 ->
                StockSpecificGlobalBuySellDataResponse(t1, t2, t3)
            }
        )
    }

    /**
     * Forwards every argument by name and applies no mapping to the result. marginType reaches the
     * repository as leverageType.
     */
    fun calculateBuySell(
        symbol: String?,
        market: String?,
        amount: Double,
        side: String?,
        accountId: Long,
        currency: String?,
        orderType: String?,
        limitPrice: Double?,
        fee: Double?,
        price: Double?,
        marginType: String?,
        leverage: Double?,
        orderId: Double?,
        isLeverage: Boolean
    ): SingleObserveOn<*> {

        return buildSingle(
            globalStockRepository.calculateGlobalStockBuySell(
                symbol = symbol,
                market = market,
                amount = amount,
                side = side,
                accountId = accountId,
                currency = currency,
                orderType = orderType,
                limitPrice = limitPrice,
                fee = fee,
                price = price,
                leverageType = marginType,
                leverage = leverage,
                orderId = orderId,
                isLeverage = isLeverage
            )
        )
    }

    fun buyOrSellGlobalStocks(
        mode: String,
        globalStockBuyRequest: GlobalStockBuyRequest
    ): SingleObserveOn<*> {

        // Only a mode equal to "Buy" ignoring case, such as "buy" or "BUY", takes the buy call.
        // Any other string, including "Sell" or a misspelling, goes to sellGlobalStocks.
        val buyOrSell = if (mode.equals("Buy", ignoreCase = true)) {
            buildSingle(globalStockRepository.buyGlobalStocks(
                globalStockBuyRequest
            ))
        } else {
            buildSingle(globalStockRepository.sellGlobalStocks(globalStockBuyRequest))
        }

        return buyOrSell
    }

    fun buyOrSellLeverageGlobalStocks(
        mode: String,
        globalStockBuyRequest: GlobalStockBuyRequest
    ): SingleObserveOn<*> {

        // Applies the same mode rule as buyOrSellGlobalStocks, but routes to the leverage buy and
        // sell repository calls with the same request object.
        val buyOrSell = if (mode.equals("Buy", ignoreCase = true)) {
            buildSingle(globalStockRepository.buyLeverageGlobalStocks(
                globalStockBuyRequest
            ))
        } else {
            buildSingle(globalStockRepository.sellLeverageGlobalStocks(globalStockBuyRequest))
        }

        return buyOrSell
    }

    /** Changes a pending order: its limit or stop price, or its exit strategy. */
    fun amendGlobalStock(request: GlobalStockAmendRequest, transactionId: String): SingleObserveOn<*> =
        buildSingle(globalStockRepository.amendGlobalStock(transactionId, request))

}
