package observers

import androidx.paging.PagingData
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import com.pellator.Pluang.ui.explore.pockets.ExplorePocketsFragment
import io.reactivex.functions.Consumer

/** Hands each page of the explore pockets list to the fragment's adapter. */
class ActivityObserver(private val fragment: ExplorePocketsFragment) : Consumer<PagingData<ExplorePocketAssetModel>> {

    override fun accept(pagingData: PagingData<ExplorePocketAssetModel>) {
        fragment.adapter?.submitData(fragment.lifecycle, pagingData)
    }
}
