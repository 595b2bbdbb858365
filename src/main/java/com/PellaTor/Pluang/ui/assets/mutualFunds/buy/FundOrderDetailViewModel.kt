package com.pellator.Pluang.ui.assets.mutualFunds.buy

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData
import com.pellator.domain.usecases.assets.mutualFunds.GetFundHistoryWithOrderDetailUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundHomeDataUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundOrderProcessingInfoUseCase
import com.pellator.domain.usecases.wallet.topup.GetTopUpInformationUseCase

/**
 * Holds one LiveData per request made from this screen. The observer classes in this package write
 * these fields, so they stay public and mutable.
 */
class FundOrderDetailViewModel(
    private val getFundHistoryWitOrderDetailUseCase: GetFundHistoryWithOrderDetailUseCase,
    private val getFundOrderProcessingInfoUseCase: GetFundOrderProcessingInfoUseCase,
    private val getTopUpInformationUseCase: GetTopUpInformationUseCase,
    private val getFundHomeDataUseCase: GetFundHomeDataUseCase
) : BaseViewModel<Any>() {
    /**
     * Each field has its own observer class, which sets Success or Error here.
     */
    val fundHistoryState = MutableLiveData<UIState<FundHistoryWithOderDetailResponse>>()
    val fundOrderProcessingInfoState = MutableLiveData<UIState<FundOrderProcessingInfoDetails>>()
    val topUpInformationState = MutableLiveData<UIState<TopUpInformationData>>()
    val assetHomeConstState = MutableLiveData<UIState<AssetHomeConstData>>()

    /** The order's details and the states it went through. */
    fun getDetailsWithStateTransition(orderId: Long) {
        getFundHistoryWitOrderDetailUseCase.execute(GetDetailsWithStateTransitionObserver(this),
            GetFundHistoryWithOrderDetailUseCase.Params(orderId))
    }

    /** How long an order of this type (buy or sell) takes to be processed for the fund. */
    fun getFundOrderProcessingInfo(type: String?, fundCode: String?) {
        getFundOrderProcessingInfoUseCase.execute(GetFundOrderProcessingInfoObserver(this),
            GetFundOrderProcessingInfoUseCase.Params(fundCode, type))
    }

    /** The top-up (a GoPay payment) that paid for an order, by its id. */
    fun getData(topUpId: Long) {
        getTopUpInformationUseCase.execute(GetDataObserver(this), GetTopUpInformationUseCase.Params(topUpId))
    }

    /** The page data of the fund an order paid through GoPay names (its code, name, icon and today's NAV). */
    fun fetchFundHomeData(fundCode: String?) {
        getFundHomeDataUseCase.executeSingle(getFundHomeDataUseCase.buildSingle(
            getFundHomeDataUseCase.repository.getFundHomeConstData(fundCode, true)), GetFundHomeConstDataObserver(this))
    }
}
