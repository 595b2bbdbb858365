/*
 * Feeds paging results into one of the recurring asset list's adapters. Type 0 fills the search
 * adapter with explore assets, and any other value fills the recurring adapter.
 */
package app.recurring

import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.domain.model.recurring.RecurringAsset
import androidx.paging.PagingData
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity
import io.reactivex.functions.Consumer

class RecurringPagingConsumer(
    private val activity: RecurringAssetListActivity,
    private val type: Int
) : Consumer<Any> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // Only PagingData itself is checked by the cast, not its element type, and a null
                // value fails the cast.
                activity.searchAdapter.submitData(
                    activity.lifecycle,
                    t as PagingData<ExploreAssetModel>
                )
            }
            else -> {
                // If recurringAdapter is null, the page is dropped without error.
                activity.recurringAdapter?.submitData(
                    activity.lifecycle,
                    t as PagingData<RecurringAsset>
                )
            }
        }
    }
}
