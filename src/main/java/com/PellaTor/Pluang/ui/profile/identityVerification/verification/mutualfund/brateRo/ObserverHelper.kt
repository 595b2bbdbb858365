package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel

/**
 * An observer that hands a failure (an ErrorModel) to onFailed, a missing value to onProgress and a
 * value to onSuccess, wrapped as a UIState whose data is the value.
 */
class ObserverHelper<T>(
    val onFailed: (ErrorModel) -> Unit,
    val onProgress: () -> Unit = {},
    val onSuccess: (UIState<T>) -> Unit
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (value) {
            is ErrorModel -> onFailed(value)
            null -> onProgress()
            else -> onSuccess(UIState.Success(value as T))
        }
    }
}
