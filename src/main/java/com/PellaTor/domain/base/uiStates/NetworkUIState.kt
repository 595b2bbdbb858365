/*
 * Sealed, covariant states for a network-backed screen: not yet started, loading, success carrying
 * data, or error carrying an error model.
 */
package com.pellator.domain.base.uiStates

import com.pellator.domain.utils.CoroutinesErrorModel

sealed class NetworkUIState<out T> {
    class Uninitialised<T> : NetworkUIState<T>()
    class Loading<T> : NetworkUIState<T>()
    data class Success<out R>(val data: R) : NetworkUIState<R>()
    /**
     * Typing Error as NetworkUIState<Nothing> with out T lets one Error fit any NetworkUIState.
     */
    class Error(val error: CoroutinesErrorModel) : NetworkUIState<Nothing>()

    companion object

}
