package com.pellator.Pluang.ui.portfolio

import androidx.paging.PagingSource
import io.reactivex.functions.Function

/**
 * Turns a failed signals page request into the paging error result, so the list shows the error
 * instead of the stream failing. kind tells the two requests apart (8: technical signals, 9: the
 * analysts' top picks); both end the same way.
 */
class SignalsListResultFunction(val kind: Int) : Function<Throwable, PagingSource.LoadResult<Int, Any>> {
    override fun apply(t: Throwable): PagingSource.LoadResult<Int, Any> = PagingSource.LoadResult.Error(t)
}
