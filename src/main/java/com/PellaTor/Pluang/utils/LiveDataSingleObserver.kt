package com.pellator.Pluang.utils

import androidx.lifecycle.MutableLiveData
import com.pellator.domain.base.uiStates.UIState
import io.reactivex.observers.DisposableSingleObserver

/**
 * An observer that puts a request's result into this LiveData: Success with the value, or Error.
 * It sets the value, so the request must be observed on the main thread.
 */
fun <T : Any> MutableLiveData<UIState<T>>.attachToDisposableSingleObserver(): DisposableSingleObserver<T> {
    val liveData = this
    return object : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T) {
            liveData.value = UIState.Success(t)
        }

        override fun onError(e: Throwable) {
            liveData.value = UIState.Error(e)
        }
    }
}
