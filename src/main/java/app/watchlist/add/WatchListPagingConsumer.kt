/*
 * Feeds each emitted PagingData into one of the fragment's three list adapters, tied to the
 * fragment's lifecycle.
 */
package app.watchlist.add

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment
import io.reactivex.functions.Consumer

class WatchListPagingConsumer(
    val fragment: WatchListAddFragment,
    val kind: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        // Kind 0 targets searchAdapter, kind 1 targets addWatchlistAdapter, and any other value
        // targets pocketAdapter, which may be null and then receives nothing. A value that is not
        // PagingData fails the cast with an exception.
        when(kind) {
            0 -> (fragment.searchAdapter as PagingDataAdapter<Any, *>).submitData(
                fragment.lifecycle,
                o as PagingData<Any>
            )
            1 -> (fragment.addWatchlistAdapter as PagingDataAdapter<Any, *>).submitData(
                fragment.lifecycle,
                o as PagingData<Any>
            )
            else -> (fragment.pocketAdapter as PagingDataAdapter<Any, *>?)?.submitData(
                fragment.lifecycle,
                o as PagingData<Any>
            )
        }
    }
}
