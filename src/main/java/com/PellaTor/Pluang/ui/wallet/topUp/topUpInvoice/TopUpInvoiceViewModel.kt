package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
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

/**
 * Each request builds a fresh observer because a DisposableSingleObserver can be subscribed only
 * once. Each outcome lands in the matching LiveData as a UIState.
 */
class TopUpInvoiceViewModel(
    private val getTopUpInformationUseCase: GetTopUpInformationUseCase,
    private val topUpUseCase: TopUpUseCase,
    private val danaTopUpUseCase: DanaTopUpUseCase,
    private val linkajaTopUpUseCase: LinkajaTopUpUseCase,
    private val getShopeePayUseCase: GetShopeePayUseCase,
    private val goPayTokenizationDataUseCase: GoPayTokenizationDataUseCase
) : BaseViewModel<Any>() {

    /**
     * Review, tokenization and information results are posted, so they may arrive on any thread.
     * Dana, LinkAja and ShopeePay results are set directly and need the main thread.
     */
    val topUpReview = MutableLiveData<UIState<TopUpReviewResponse>>()
    val goPayTokenizationData = MutableLiveData<UIState<GoPayTokenizationDataResponse>>()
    val topUpInformation = MutableLiveData<UIState<TopUpInformationData>>()
    val danaTopUpResult = MutableLiveData<UIState<DanaTopUpResponseData>>()
    val shopeePayTopUpUrl = MutableLiveData<UIState<String>>()
    val linkAjaTopUpResult = MutableLiveData<UIState<LinkAjaTopUpResponseData>>()

    /**
     * Dana and LinkAja take a mutasi id where the other calls take an order id. The user info may
     * be null and is passed on as given.
     */
    fun doDanaTopUp(mutasiId: String, userInfoData: UserInfoData?) {
        danaTopUpUseCase.execute(DanaTopUpObserver(this), mutasiId, userInfoData)
    }
    fun doLinkAjaTopUp(mutasiId: String, userInfoData: UserInfoData?) {
        linkajaTopUpUseCase.execute(LinkAjaTopUpObserver(this), mutasiId, userInfoData)
    }
    fun doShopeeTopUp(orderId: String,  userInfoData: UserInfoData?) {
        getShopeePayUseCase.execute(ShopeePayTopUpObserver(this), orderId, userInfoData)
    }

    fun getTopUpReview(orderId: String, userInfoData: UserInfoData?) {
        topUpUseCase.execute(TopUpReviewObserver(this),orderId,userInfoData)
    }
    fun getGoPayTokenizationData(orderId: String, userInfoData: UserInfoData?) {
        goPayTokenizationDataUseCase.execute(GoPayTokenizationDataObserver(this),orderId,userInfoData)
    }

    /**
     * A second call before the first finishes starts another request, and whichever result is
     * delivered last stays in topUpInformation.
     */
    fun getData(orderId: String, userInfoData: UserInfoData?) {
        getTopUpInformationUseCase.execute(TopUpInformationObserver(this),orderId,userInfoData)
    }
}
