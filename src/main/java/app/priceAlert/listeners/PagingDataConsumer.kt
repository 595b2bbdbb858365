/*
 * Feeds each PagingData emitted by an RxJava stream into one of the price alert activity's two
 * paging adapters, picked by type: 0 for the search adapter and any other value for the add list
 * adapter.
 */
package app.priceAlert.listeners

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.pellator.Pluang.ui.priceAlert.PriceAlertAssetsListActivity
import io.reactivex.functions.Consumer

class PagingDataConsumer(
    private val activity: PriceAlertAssetsListActivity,
    private val type : Int): Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(pagingData: Any) {
        when (type){
            0->{
                // The casts assume the stream emits PagingData and the adapter is a
                // PagingDataAdapter; a value of any other class throws ClassCastException.
                val searchPagingData = pagingData as PagingData<Any>

                (activity.assetsSearchAdapter as PagingDataAdapter<Any, *>).submitData(activity.lifecycle, searchPagingData)
            }
                else->{
                val addPagingData = pagingData as PagingData<Any>
                (activity.addPriceAlertAdapter as PagingDataAdapter<Any, *>).submitData(activity.lifecycle, addPagingData)

            }
        }
    }
}
