/*
 * Passes paging results from an RxJava stream into the missionsAdapter of MissionsFragment, tied
 * to the fragment's lifecycle. Both type branches do the same thing, and each casts the value to
 * PagingData of MissionsItemResponse without a check.
 */
package app.missions.callbacks

import com.pellator.domain.model.missions.MissionsItemResponse

import androidx.paging.PagingData
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import io.reactivex.functions.Consumer

class PagingDataConsumer(private val fragment: MissionsFragment, private val type: Int) :
    Consumer<Any?> {

    override fun accept(it: Any?) {
        when (type) {
            0 -> {
                val it = it as PagingData<MissionsItemResponse>
                fragment.apply {
                    // submitData with a Lifecycle replaces the adapter's current paging data and
                    // stops collecting it when that lifecycle is destroyed.
                    missionsAdapter.submitData(lifecycle, it)
                }
            }
            else -> {
                val it = it as PagingData<MissionsItemResponse>
                fragment.apply {
                    missionsAdapter.submitData(lifecycle, it)
                }
            }
        }
    }
}
