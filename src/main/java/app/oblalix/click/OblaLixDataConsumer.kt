/*
 * Receives items from an RxJava stream and submits them to the listing activity's paging adapter,
 * bound to the activity's lifecycle.
 */
package app.oblalix.click

import com.pellator.domain.model.Values

import androidx.paging.PagingData
import com.pellator.Pluang.ui.oblaLix.OblaLixListing.OblaLixListingActivity
import io.reactivex.functions.Consumer

class OblaLixDataConsumer(val activity: OblaLixListingActivity) : Consumer<Any> {

    override fun accept(t: Any?) {
        activity.run {
                // The unchecked cast throws if an item is not PagingData.
                activity.listingAdapter.submitData(lifecycle, t as PagingData<Values>)
        }
    }
}
