/*
 * Turns one page-load outcome into a Paging LoadResult for the explore pocket source, as an RxJava
 * Function. The resultType fixed at construction decides whether the input is cast to
 * PocketMapResponse or to Throwable. Success also pushes banner and tab data into the source's
 * LiveData holders.
 */
package explore.pocket.paging

import androidx.paging.PagingSource
import com.pellator.Pluang.ui.explore.exploreListing.paginate.ExplorePocketPagingSource
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.explore.PocketCategoryItem
import com.pellator.domain.model.explore.PocketMapResponse
import io.reactivex.functions.Function

class ExplorePocketLoadMapper(
    val page: Int,
    val source: ExplorePocketPagingSource,
    val resultType: Int
    ) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when(resultType){
            RESULT_TYPE_SUCCESS -> {
                t as PocketMapResponse
                //Top banner and category tabs are only set from the first page
                if (page == PAGE_ONE) {
                    source.topBannerLiveData?.value = t.pocketBanner
                    source.categoryItemsLiveData?.value = UIState.Success(t.pocketTabsList ?: emptyList())
                }
                // Set on every successful page, so each later page overwrites the bottom banner.
                source.bottomBannerLiveData?.value = t.pocketBottomBanner

                PagingSource.LoadResult.Page(
                    data = t.pockets ?: listOf(),
                    prevKey = if (page == PAGE_ONE) null else page - 1,
                    nextKey = if (page == t.totalPageCount ||
                            t.totalPageCount == PAGE_COUNT_ZERO
                        ) {
                        null
                    } else {
                        page + 1
                    }
                )
            }
            else -> {
                //Only the first page reports the error to the category tabs
                t as Throwable
                // Later pages return the Error without touching the tab state.
                if (page == PAGE_ONE) {
                    source.categoryItemsLiveData?.let { com.pellator.Pluang.utils.CommonHelpers.setError(t, it) }
                }
                PagingSource.LoadResult.Error(t)
            }
        }
    }

    companion object {
        const val RESULT_TYPE_SUCCESS = 0
        const val PAGE_ONE = 1
        const val PAGE_COUNT_ZERO = 0
    }

}
