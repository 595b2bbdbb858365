/*
 * Takes paged recurring buy orders from an Rx stream and submits them to the screen's adapter,
 * tied to the activity lifecycle; both kind branches do the same work.
 */
package app.recurring

import androidx.paging.PagingData
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.domain.model.recurring.RecurringBuyOrderModel
import io.reactivex.functions.Consumer

internal class RecurringOrderPagingConsumer(
    private val activity: RecurringOrderListActivity,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                // Any value that is not PagingData throws ClassCastException here.
                val data = it as PagingData<RecurringBuyOrderModel>

                val adapter = activity.adapter
                // While the activity has no adapter, the page is dropped.
                adapter?.submitData(activity.lifecycle, data)
            }
            else -> {
                val data = it as PagingData<RecurringBuyOrderModel>
                val adapter = activity.adapter
                adapter?.submitData(activity.lifecycle, data)
            }
        }
    }
}
