/*
 * Holds the top-up screen's state as LiveData and starts the channel input and BCA requests. Each
 * request method first passes its LiveData to CommonHelpers.setLoading. It then builds a Single
 * from the repository call through the use case and executes it with an observer that writes
 * success or error back to that same LiveData. The activity observes every one of these fields, so
 * each write reaches the screen while it is active.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.wallet.topUp.TopUpInputResponse
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewRequest
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpRequest
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse
import com.pellator.domain.usecases.wallet.topup.BcaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.DanaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase
import com.pellator.domain.usecases.wallet.topup.LinkajaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.TopUpUseCase

/**
 * Only topUpUseCase and bcaTopUpUseCase are kept as properties; the other use cases are plain
 * constructor parameters.
 */
class TopUpAmountViewModel(
    val topUpUseCase: TopUpUseCase,
    linkajaTopUpUseCase: LinkajaTopUpUseCase,
    danaTopUpUseCase: DanaTopUpUseCase,
    getShopeePayUseCase: GetShopeePayUseCase,
    val bcaTopUpUseCase: BcaTopUpUseCase
) : BaseViewModel<Any>() {

    val messageData: MutableLiveData<String> = MutableLiveData()
    val topUpInputState: MutableLiveData<UIState<TopUpInputResponse>> = MutableLiveData()
    val linkAjaTopUpState: MutableLiveData<UIState<LinkAjaTopUpResponseData>> = MutableLiveData()
    val danaTopUpState: MutableLiveData<UIState<DanaTopUpResponseData>> = MutableLiveData()
    val bcaConfirmationState: MutableLiveData<UIState<CreateBcaTopUpResponse>> =
        MutableLiveData()
    val bcaTopUpReviewState: MutableLiveData<UIState<BcaTopUpReviewResponse>> = MutableLiveData()
    val errorState: MutableLiveData<ErrorModel> = MutableLiveData()

    /**
     * Expects the lowercased channel sent by the activity. topUpInputState goes through
     * CommonHelpers.setLoading before the request, and the reply arrives via TopUpInputDetailsObserver.
     */
    fun getTopUpInputDetails(topUpChannel: String) {
        CommonHelpers.setLoading(topUpInputState)
        topUpUseCase.execute(
            topUpUseCase.buildSingle(topUpUseCase.walletRepository.getTopUpInputDetails(topUpChannel)),
            TopUpInputDetailsObserver(this)
        )
    }

    /**
     * Review step of a BCA top-up; the response lands on bcaTopUpReviewState through
     * BcaTopUpReviewObserver.
     */
    fun getBcaTopUpReviewData(request: BcaTopUpReviewRequest) {
        CommonHelpers.setLoading(bcaTopUpReviewState)
        bcaTopUpUseCase.execute(
            bcaTopUpUseCase.buildSingle(bcaTopUpUseCase.walletRepository.getBcaTopUpReviewData(request)),
            BcaTopUpReviewObserver(this)
        )
    }

    /**
     * Uses the same use case as the review but reports on bcaConfirmationState through
     * BcaConfirmationObserver, so the review and creation steps never overwrite each other's
     * state.
     */
    fun getBcaConfirmation(request: CreateBcaTopUpRequest) {
        CommonHelpers.setLoading(bcaConfirmationState)
        bcaTopUpUseCase.execute(
            bcaTopUpUseCase.buildSingle(bcaTopUpUseCase.walletRepository.getBcaConfirmation(request)),
            BcaConfirmationObserver(this)
        )
    }
}
