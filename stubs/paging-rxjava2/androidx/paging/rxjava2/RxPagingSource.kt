// Stand-in for androidx.paging:paging-rxjava2 (RxPagingSource), which no registry serves here: a paging
// source whose pages come from an RxJava 2 Single, on top of the served paging runtime.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    /** Loads one page; the Single's value (a Page or an Error) is what the pager receives. */
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
