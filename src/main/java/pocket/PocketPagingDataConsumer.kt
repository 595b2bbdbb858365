/*
 * Passes each PagingData emission from an Rx stream to the fragment's adapter, tied to the
 * fragment's lifecycle.
 */
package pocket

import androidx.paging.PagingData
import com.pellator.Pluang.ui.pocket.createPocket.SelectPocketAssetListFragment
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import io.reactivex.functions.Consumer

class PocketPagingDataConsumer (private val fragment: SelectPocketAssetListFragment) : Consumer<PagingData<PocketSearchAssetItem>> {
    override fun accept(t: PagingData<PocketSearchAssetItem>?) {
        // A null adapter drops the page; a null emission throws.
        fragment.adapter?.submitData(fragment.lifecycle,
            t!!
        )
    }
}
