package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.assets.stock.QuestionsResponse
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.userBankAccount.DeleteUserBankResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse
import com.pellator.domain.model.wallet.cashout.CashOutReviewResponse
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse
import com.pellator.domain.model.wallet.transactionHistory.BalanceMovementResponse
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse

import io.reactivex.functions.Function

/**
 * Unwraps the payload of a [BaseResponseNw] for the wallet and stock index calls
 * (ViewUtils.mapResponseDefault); [type] selects the expected payload. As in ResponseMapper2, a
 * payload of another class throws ClassCastException and a null payload NullPointerException.
 */
class CommonResponseMapper(@JvmField val type: Int) : Function<Any, Any> {

    override fun apply(response: Any): Any = when (type) {
        0, 11, 22 -> (response as BaseResponseNw<*>).data as List<*>
        1 -> (response as BaseResponseNw<*>).data as GlobalStocksPositionResponse
        2 -> (response as BaseResponseNw<*>).data as StockProfileResponse
        3 -> (response as BaseResponseNw<*>).data as GlobalStockAssetPerformance
        4 -> (response as BaseResponseNw<*>).data as StockNewsResponse
        5 -> (response as BaseResponseNw<*>).data as QuestionsResponse
        6, 18, 28 -> (response as BaseResponseNw<*>).data as TransactionsResponseData
        7 -> (response as BaseResponseNw<*>).data as BalanceMovementResponse
        9 -> (response as BaseResponseNw<*>).data as UserCreatedTicketResponse
        10 -> (response as BaseResponseNw<*>).data as GoPayTokenizationDataResponse
        12, 15 -> (response as BaseResponseNw<*>).data as UserBank
        13 -> (response as BaseResponseNw<*>).data as AccountBalanceResponse
        14 -> (response as BaseResponseNw<*>).data as BcaTopupDetailResponse
        16 -> (response as BaseResponseNw<*>).data as LeverageBalanceResponse
        17 -> (response as BaseResponseNw<*>).data as UsdYieldOnBoardingResponse
        19 -> (response as BaseResponseNw<*>).data as CashOutReviewResponse
        23 -> (response as BaseResponseNw<*>).data as SpotAccountDetailResponse
        24 -> (response as BaseResponseNw<*>).data as RequestCashoutResponse
        25 -> (response as BaseResponseNw<*>).data as CalculateForexPriceResponse
        26 -> (response as BaseResponseNw<*>).data as DanaTopUpResponseData
        27 -> (response as BaseResponseNw<*>).data as DeleteUserBankResponse
        else -> (response as BaseResponseNw<*>).data as LocalProductsTransactionDetailResponse
    }
}
