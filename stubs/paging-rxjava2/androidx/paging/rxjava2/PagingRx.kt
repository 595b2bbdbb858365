// Stand-in for androidx.paging:paging-rxjava2 (Pager.observable/flowable, cachedIn, PagingRx), which no
// registry serves here: the pager's PagingData stream as RxJava 2 streams, through kotlinx-coroutines-rx2.
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.asObservable

/** The pager's PagingData as an Observable: each subscription starts the pager's flow. */
val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()

/** The pager's PagingData as a Flowable (latest value kept under back-pressure). */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.conflate().asFlowable()

/** Shares the loaded pages among subscribers while [scope] lives (paging's Flow.cachedIn). */
fun <T : Any> Observable<PagingData<T>>.cachedIn(scope: CoroutineScope): Observable<PagingData<T>> =
    asFlow().cachedIn(scope).asObservable()

fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> =
    toObservable().asFlow().cachedIn(scope).asObservable().toFlowable(BackpressureStrategy.LATEST)

/** The same functions under the names Java-style callers use (`PagingRx.getObservable(pager)`). */
object PagingRx {
    @JvmStatic
    fun <Key : Any, Value : Any> getObservable(pager: Pager<Key, Value>): Observable<PagingData<Value>> =
        pager.observable

    @JvmStatic
    fun <T : Any> cachedIn(observable: Observable<PagingData<T>>, scope: CoroutineScope): Observable<PagingData<T>> =
        observable.cachedIn(scope)
}
