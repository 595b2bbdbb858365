package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenQuestionsResponse
import io.reactivex.observers.DisposableSingleObserver

class DefiQuestionsObserver(private val viewModel: WeldaFenViewModel) :
    DisposableSingleObserver<WeldaFenQuestionsResponse>() {
    override fun onSuccess(assetQuestions: WeldaFenQuestionsResponse) {
        viewModel.questions.value = assetQuestions
    }

    /**
     * This goes to the shared dataError, so the key "weldaFenQuestionsError" is the only way
     * observers know the questions load failed.
     */
    override fun onError(e: Throwable) {
        viewModel.dataError.value = Pair(
            "weldaFenQuestionsError",
            ErrorHelper.fromThrowable(e)
        )
    }
}
