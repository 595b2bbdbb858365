package extensions

import androidx.lifecycle.MutableLiveData
import com.pellator.domain.base.uiStates.UIState

/**
 * Error states of the screens' LiveData of the domain UIState: setError on the main thread,
 * postError from any thread.
 */
@Suppress("UNCHECKED_CAST")
fun setError(e: Throwable, liveData: MutableLiveData<*>) {
    (liveData as MutableLiveData<Any?>).value = UIState.Error<Any>(e)
}

@Suppress("UNCHECKED_CAST")
fun postError(e: Throwable, liveData: MutableLiveData<*>) {
    (liveData as MutableLiveData<Any?>).postValue(UIState.Error<Any>(e))
}
