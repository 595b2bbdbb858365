/*
 * Handles the one-shot questions result and writes it to the view model's questions holder as
 * UIState.Success. A failure is routed through setError into the same holder.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.QuestionsResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class GlobalStockOverviewQuestionsObserver(
    private val viewModel: GlobalStockHomeViewModel
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(type: Any) {
        // A payload of any other type makes this cast throw ClassCastException.
        val questionResponse = type as QuestionsResponse
        viewModel.questions.value = UIState.Success(questionResponse)
    }

    override fun onError(e: Throwable) {
        setError(e, viewModel.questions)
    }
}
