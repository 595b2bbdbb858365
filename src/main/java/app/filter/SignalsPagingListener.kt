/*
 * Serves as both the swipe-refresh listener and the Rx consumer for the signals list. A refresh
 * reloads the paging adapter and stops the spinner at once. Each emitted value must be PagingData
 * and is submitted against the fragment's lifecycle, and this is the same for every num.
 */
package app.filter

import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellator.Pluang.ui.signals.SignalsFragment
import io.reactivex.functions.Consumer

class SignalsPagingListener(val fragment:SignalsFragment,val num: Int) : SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any> {
    override fun onRefresh() {
        fragment.signalsAdapter().refresh()
        // The spinner is cleared right after the refresh is requested, not when the new data
        // arrives.
        fragment.binding.refreshLayout.isRefreshing = false
    }

    override fun accept(t: Any) {
        when (num) {
            0 -> {
                // The cast only checks for PagingData, so any other emitted type throws here.
                fragment.signalsAdapter().submitData(fragment.lifecycle, t as PagingData<Any>)
            }
            else -> {
                fragment.signalsAdapter().submitData(fragment.lifecycle, t as PagingData<Any>)
            }
        }
    }

}
