/*
 * Generic UI states whose base class holds both fields: Success sets only data, Error sets only
 * error, and Loading sets neither.
 */
package com.pellator.domain.base.uiStates

sealed class UIState<T>(val data: T? = null, val error: Throwable? = null) {
    class Loading<T>() : UIState<T>()
    class Success<T>(data: T) : UIState<T>(data)
    class Error<T>(error: Throwable) : UIState<T>(null, error)
}
