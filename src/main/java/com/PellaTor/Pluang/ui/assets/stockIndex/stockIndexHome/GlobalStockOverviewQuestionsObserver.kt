/*
 * Ends the overview questions request of getGlobalStockOverviewQuestions. The loading state set
 * there is replaced by UIState.Success with the response, or the throwable and questionsLiveData
 * go to ViewUtils.setError.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.QuestionsResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils

class GlobalStockOverviewQuestionsObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<QuestionsResponse>() {
    override fun onSuccess(response: QuestionsResponse) {
        viewModel.questionsLiveData.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.questionsLiveData)
    }
}
