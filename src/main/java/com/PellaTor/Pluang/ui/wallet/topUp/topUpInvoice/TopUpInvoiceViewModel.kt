/*
 * Starts each top-up step of the invoice screen and exposes each outcome as UIState LiveData, one
 * field per request kind. Each public method passes its request to one use case together with a
 * new observer from this package. That observer writes the result back into the matching field
 * below, so these fields are the state the view model shares with its observers. The Dana,
 * LinkAja, GoPay and information calls hand Params to execute. The ShopeePay and review calls
 * first build their Single from the use case's walletRepository.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpRequest
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpRequest
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewRequest
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse
import com.pellator.domain.usecases.wallet.topup.DanaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase
import com.pellator.domain.usecases.wallet.topup.GetTopUpInformationUseCase
import com.pellator.domain.usecases.wallet.topup.GoPayTokenizationDataUseCase
import com.pellator.domain.usecases.wallet.topup.LinkajaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.TopUpUseCase

class TopUpInvoiceViewModel(
    private val getTopUpInformationUseCase: GetTopUpInformationUseCase,
    private val topUpUseCase: TopUpUseCase,
    private val danaTopUpUseCase: DanaTopUpUseCase,
    private val linkajaTopUpUseCase: LinkajaTopUpUseCase,
    private val getShopeePayUseCase: GetShopeePayUseCase,
    private val goPayTokenizationDataUseCase: GoPayTokenizationDataUseCase
) : BaseViewModel<Any>() {

    /**
     * Each field is written by the observer of the same kind. topUpReview, goPayTokenizationData
     * and topUpInformation are posted. danaTopUpResult, linkAjaTopUpResult and shopeePayTopUpUrl
     * are set directly, so those three results must arrive on the main thread.
     */
    val topUpReview = MutableLiveData<UIState<TopUpReviewResponse>>()
    val goPayTokenizationData = MutableLiveData<UIState<GoPayTokenizationDataResponse>>()
    val topUpInformation = MutableLiveData<UIState<TopUpInformationData>>()
    val danaTopUpResult = MutableLiveData<UIState<DanaTopUpResponseData>>()
    /**
     * Holds only the url string taken from the ShopeePay response, not the full response.
     */
    val shopeePayTopUpUrl = MutableLiveData<UIState<String>>()
    val linkAjaTopUpResult = MutableLiveData<UIState<LinkAjaTopUpResponseData>>()

    fun doDanaTopUp(request: DanaTopUpRequest) {
        danaTopUpUseCase.execute(DanaTopUpObserver(this), DanaTopUpUseCase.Params(request))
    }
    fun doLinkAjaTopUp(request: LinkAjaTopUpRequest) {
        linkajaTopUpUseCase.execute(LinkAjaTopUpObserver(this), LinkajaTopUpUseCase.Params(request))
    }
    /**
     * Unlike doDanaTopUp, this builds the Single here from walletRepository.shopeePayTopUp and
     * passes it first, with the observer second.
     */
    fun doShopeeTopUp(request: ShopeePayTopUpRequest) {
        getShopeePayUseCase.execute(
            getShopeePayUseCase.buildSingle(getShopeePayUseCase.walletRepository.shopeePayTopUp(request)),
            ShopeePayTopUpObserver(this)
        )
    }

    fun getTopUpReview(request: TopUpReviewRequest) {
        topUpUseCase.execute(topUpUseCase.buildSingle(topUpUseCase.walletRepository.getTopUpReviewDetails(request)), TopUpReviewObserver(this))
    }
    fun getGoPayTokenizationData(request: GoPayTokenizationRequest, regulator: String) {
        goPayTokenizationDataUseCase.execute(GoPayTokenizationDataObserver(this), GoPayTokenizationDataUseCase.Params(request, regulator))
    }

    fun getData(orderId: String) {
        // toLong throws NumberFormatException for a non-numeric orderId such as "A12". That
        // happens here, before execute, so the caller receives the exception and topUpInformation
        // is not updated.
        getTopUpInformationUseCase.execute(TopUpInformationObserver(this), GetTopUpInformationUseCase.Params(orderId.toLong()))
    }
}
