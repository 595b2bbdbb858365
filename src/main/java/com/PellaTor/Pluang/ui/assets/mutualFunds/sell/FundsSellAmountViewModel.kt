/*
 * Holds the four results of the sell-amount screen, each in its own LiveData of UIState, and
 * starts the calls that fill them. Each public method builds a new observer bound to this view
 * model. It hands that observer to its use case, with the request or fund code wrapped in Params,
 * and the observer later writes Success or an error into the matching field. The use cases are
 * nullable and default to null. If a view model is built without one, that call does nothing and
 * its state keeps its last value.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import com.pellator.domain.usecases.assets.mutualFunds.FundSellReviewUseCase
import com.pellator.domain.usecases.assets.mutualFunds.FundSellUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundBalanceUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetPaymentMethodUseCase
import javax.inject.Inject

class FundsSellAmountViewModel @Inject constructor(
    val fundBalanceUseCase: GetFundBalanceUseCase? = null,
    val fundSellReviewUseCase: FundSellReviewUseCase? = null,
    val paymentMethodUseCase: GetPaymentMethodUseCase? = null,
    val fundSellUseCase: FundSellUseCase? = null
) : BaseViewModel<Any?>() {
    /**
     * The observers set value directly, so each result must arrive on the main thread.
     */
    val fundAccountBalanceState = MutableLiveData<UIState<FundsAccountBalanceResponse>>()
    val fundSellReviewState = MutableLiveData<UIState<FundSellReviewResponse>>()
    val paymentMethodsState = MutableLiveData<UIState<FundPaymentMethodsResponse>>()
    val fundBuySellState = MutableLiveData<UIState<FundBuySellResponse>>()

    /** The units of the fund the user holds and their value. */
    fun fundAccountBalance(fundCode: String?) {
        fundBalanceUseCase?.execute(FundAccountBalanceObserver(this), GetFundBalanceUseCase.Params(fundCode))
    }

    fun fundSellReview(request: FundSellReviewRequest) {
        fundSellReviewUseCase?.execute(FundSellReviewObserver(this), FundSellReviewUseCase.Params(request))
    }

    fun getPaymentMethod(fundCode: String?) {
        paymentMethodUseCase?.execute(PaymentMethodsObserver(this), GetPaymentMethodUseCase.Params(fundCode))
    }

    /** Places the sell order. */
    fun postData(request: FundSellRequest) {
        // The outcome lands in fundBuySellState, which PostDataObserver fills.
        fundSellUseCase?.execute(PostDataObserver(this), FundSellUseCase.Params(request))
    }
}
