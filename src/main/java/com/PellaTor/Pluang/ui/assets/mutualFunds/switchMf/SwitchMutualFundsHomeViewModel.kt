/*
 * Holds the three request states of the mutual-fund switch screen as LiveData and starts the
 * use-case call behind each one: the list of switchable funds, the review of a proposed switch,
 * and the creation of the switch transaction. Each call runs through
 * fundSwitchUseCase.executeSingle. Its observer writes one state field, either UIState.Success or
 * the error mapped by ViewUtils.setError, and the UI observes that field.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import androidx.lifecycle.MutableLiveData
import app.mapper.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import com.pellator.domain.usecases.assets.mutualFunds.switchMf.GetFundSwitchUseCase
import io.reactivex.observers.DisposableSingleObserver

class SwitchMutualFundsHomeViewModel(
    private val fundSwitchUseCase: GetFundSwitchUseCase
) : BaseViewModel<Any>() {

    /**
     * The observers assign results with .value, which LiveData accepts only on the main thread, so
     * executeSingle must deliver its callbacks there. Each field keeps only the latest state.
     */
    val fundListState = MutableLiveData<UIState<FundListInfoResponse>>()
    val fundSwitchReviewState = MutableLiveData<UIState<FundSwitchReviewResponse>>()
    val switchTransactionState = MutableLiveData<UIState<CreateSwitchFundTransactionResponse>>()

    //Disposed in base viewModel
    fun fetchSwitchReview(switchFundReviewRequest: SwitchFundReviewRequest) {
        // getList and getSwitchTransactionDetail wrap a repository call with buildSingle. Here the
        // source comes from the use case's getFundSwitchReview instead.
        val observer = fundSwitchUseCase.getFundSwitchReview(switchFundReviewRequest)
        // This anonymous observer follows the same cast-then-publish pattern as FundListObserver
        // and SwitchTransactionDetailObserver.
        fundSwitchUseCase.executeSingle(observer, object : DisposableSingleObserver<Any>() {
            override fun onSuccess(t: Any) {
                val response = t as FundSwitchReviewResponse
                fundSwitchReviewState.value = UIState.Success(response)
            }

            override fun onError(e: Throwable) {
                ViewUtils.setError(e, fundSwitchReviewState)
            }

        })
    }

    /** The funds this fund can be switched into; the result arrives on fundListState. */
    fun getList(fundCode: String) {
        fundSwitchUseCase.executeSingle(
            fundSwitchUseCase.buildSingle(fundSwitchUseCase.fundRepository.getListOfSwitchableFunds(fundCode)),
            FundListObserver(this)
        )
    }

    /** Places the reviewed switch; the created transaction arrives on switchTransactionState. */
    fun getSwitchTransactionDetail(request: SwitchFundReviewRequest) {
        fundSwitchUseCase.executeSingle(
            fundSwitchUseCase.buildSingle(fundSwitchUseCase.fundRepository.createSwitchTransaction(request)),
            SwitchTransactionDetailObserver(this)
        )
    }
}
