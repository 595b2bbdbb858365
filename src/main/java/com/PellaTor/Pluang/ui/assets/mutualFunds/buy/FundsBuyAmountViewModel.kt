/*
 * Holds the state of a fund purchase flow as six LiveData fields, each written only by the request
 * that feeds it. Each public method starts one use-case request and hands it a
 * DisposableSingleObserver, either an anonymous one here or a class in this package that keeps a
 * reference to this view model. That observer sets the field to Success with the cast result or to
 * Error. Only buyFund and getPaymentMethod call setLoading first, while the other four fields
 * change only when a result arrives.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.assets.mutualFunds.FundBuyReviewUseCase
import com.pellator.domain.usecases.assets.mutualFunds.FundBuyUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundPaymentMethodBuyUseCase
import com.pellator.domain.usecases.wallet.topup.GoPayTokenizationDataUseCase
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase
import io.reactivex.observers.DisposableSingleObserver


/**
 * Every use case defaults to null, and each method calls its use case with ?., so a method whose
 * use case was not passed starts no request.
 */
class FundsBuyAmountViewModel(
    private val fundBuyUseCase: FundBuyUseCase? = null,
    private val fundBuyReviewUseCase: FundBuyReviewUseCase? = null,
    private val paymentMethodUseCase: GetFundPaymentMethodBuyUseCase? = null,
    private val gopayLinkStatusUseCase: GopayLinkStatusUseCase? = null,
    private val countryCodeUseCase: GetCountryCodeUseCase? = null,
    private val goPayTokenizationUseCase: GoPayTokenizationDataUseCase? = null,
) : BaseViewModel<Any>() {
    val countryCodeState = MutableLiveData<UIState<List<CountryCodeData>>>()
    val goPayTokenizationState = MutableLiveData<UIState<GoPayTokenizationDataResponse>>()
    val gopayLinkState = MutableLiveData<UIState<GopayLinkResponse>>()
    /**
     * Written by buyFund's anonymous observer, whose errors go through CommonHelpers.setError,
     * whereas every other field here is given UIState.Error directly.
     */
    val fundBuyState = MutableLiveData<UIState<FundBuySellResponse>>()
    val fundBuyReviewState = MutableLiveData<UIState<FundBuyReviewResponse>>()
    val paymentMethodsState = MutableLiveData<UIState<List<BuyPaymentMethods>>>()

    fun buyFund(request: FundBuyRequest) {
        // setLoading runs before the ?. call, so it is applied to fundBuyState even when
        // fundBuyUseCase is null.
        com.pellator.Pluang.utils.CommonHelpers.setLoading(fundBuyState)
        fundBuyUseCase?.execute(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(fundBuyResponse: Any) {
                // The cast assumes the use case emits a FundBuySellResponse, and any other type
                // throws ClassCastException inside onSuccess.
                fundBuyState.value = UIState.Success(fundBuyResponse as FundBuySellResponse)
            }

            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, fundBuyState)
            }
        }, FundBuyUseCase.Params(request))
    }

    fun getPaymentMethod(orderType: Long, bankCode: String?) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(paymentMethodsState)
        paymentMethodUseCase?.execute(object : DisposableSingleObserver<Any>() {
            override fun onSuccess(buyPaymentMethodsList: Any) {
                // The cast checks only that the value is a List, because erasure leaves the
                // elements unchecked until they are read as BuyPaymentMethods.
                paymentMethodsState.value = UIState.Success(buyPaymentMethodsList as List<BuyPaymentMethods>)
            }

            override fun onError(e: Throwable) {
                paymentMethodsState.value = UIState.Error(e)
                // The Error is posted to the state before the throwable is handed to ErrorHelper.
                ErrorHelper.fromThrowable(e)
            }
        }, GetFundPaymentMethodBuyUseCase.Params(orderType, bankCode))
    }

    /** The review of a buy: its amount, fee and total at today's NAV. */
    fun fundBuyReview(request: FundBuyReviewRequest) {
        fundBuyReviewUseCase?.execute(FundBuyReviewObserver(this), FundBuyReviewUseCase.Params(request))
    }

    /** The GoPay account's link status for the payment, under the regulator's wallet. */
    fun checkGopayLink(request: GopayTopUpLinkRequest, walletType: String) {
        // walletType goes first in Params, ahead of the request, which is the reverse of this
        // method's argument order.
        gopayLinkStatusUseCase?.execute(CheckGopayLinkObserver(this), GopayLinkStatusUseCase.Params(walletType, request))
    }

    /** The country codes the GoPay link dialog offers. */
    fun countryCode(params: GetCountryCodeUseCase.Params) {
        countryCodeUseCase?.execute(CountryCodeObserver(this), params)
    }

    /** Pays the buy with the linked GoPay account: the charge's tokenization data. */
    fun getGoPayTokenizationData(request: GoPayTokenizationRequest, regulator: String) {
        // A DisposableSingleObserver allows only one subscription, so each call builds a new
        // observer.
        goPayTokenizationUseCase?.execute(GetGoPayTokenizationDataObserver(this), GoPayTokenizationDataUseCase.Params(request, regulator))
    }
}
