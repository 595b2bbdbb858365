/*
 * Passes each emission from an RxJava stream into the activity's PagingDataAdapter, tied to the
 * activity's lifecycle.
 */
package app.eldavel

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity

import io.reactivex.functions.Consumer

class PagingDataConsumer(
    val activity: EldaVelListActivity
) : Consumer<Any> {

    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val pagingData = t as PagingData<Any>?
        @Suppress("UNCHECKED_CAST")
        val pagingAdapter = activity.adapter as PagingDataAdapter<Any, *>? ?: return
        // A null adapter makes the call return without doing anything. A null emission throws at
        // the non-null assertion.
        pagingAdapter.submitData(activity.lifecycle, pagingData!!)
    }
}
