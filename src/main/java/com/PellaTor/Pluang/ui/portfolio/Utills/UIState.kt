package com.pellator.Pluang.ui.portfolio.Utills

/**
 * Success sets only value and Error only error. Loading leaves both null.
 */
sealed class UIState<out T>(
    val value: T? = null,
    val error: Throwable? = null
) {
    class Success<T>(value: T): UIState<T>(value = value)
    class Loading<T>: UIState<T>()
    class Error<T>(error: Throwable): UIState<T>(error = error)

    /** The value, under the other name that screens read it by. */
    val data: T? get() = value
}
