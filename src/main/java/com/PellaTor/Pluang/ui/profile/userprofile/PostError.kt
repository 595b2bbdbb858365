package com.pellator.Pluang.ui.profile.userprofile

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.ui.portfolio.Utills.UIState

/** Posts Error(throwable) to a LiveData of the change-data screens' UIState, from any thread. */
@Suppress("UNCHECKED_CAST")
fun postError(throwable: Throwable, liveData: MutableLiveData<*>) {
    (liveData as MutableLiveData<Any>).postValue(UIState.Error<Any>(throwable))
}
