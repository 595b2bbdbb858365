/*
 * Receives each emission of paged explore assets from an RxJava stream and submits it to the
 * fragment's adapter under the fragment's lifecycle, doing nothing while the adapter is null.
 */
package app.explore

import androidx.paging.PagingData
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment
import io.reactivex.functions.Consumer

class ExplorePagingConsumer(val fragment: ExploreFragment) :
    Consumer<PagingData<ExploreAssetModel>> {

    override fun accept(pagingData: PagingData<ExploreAssetModel>) {
        fragment.exploreAssetAdapter?.submitData(fragment.lifecycle, pagingData)
    }
}
