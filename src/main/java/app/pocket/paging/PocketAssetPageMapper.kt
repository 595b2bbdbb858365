/*
 * Turns the outcome of one pocket asset page load into a Paging LoadResult, so one Rx mapper class
 * can handle both outcomes. The kind field picks the branch: 0 casts the input to a
 * PocketAssetResponse and builds a Page, and any other value casts it to a Throwable and builds an
 * Error. On page 1 with a null or empty category, the outcome is also pushed to the source's
 * stateLiveData.
 */
package app.pocket.paging

import androidx.paging.PagingSource
import com.pellator.Pluang.ui.pocket.createPocket.pagination.SelectPocketAssetListPagingSource
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.pocket.PocketAssetResponse
import io.reactivex.functions.Function
import app.mapper.ViewUtils

class PocketAssetPageMapper(
    val page: Int,
    val source: SelectPocketAssetListPagingSource,
    val kind: Int
) : Function<Any, Any> {

    override fun apply(o: Any): Any = when(kind) {
        0 -> {
            val response = o as PocketAssetResponse
            // chips are only published for the first page while no category is set
            if (page == 1) {
                val category = source.category
                if (category == null || category.isEmpty()) {
                    response.chipList?.run {
                        source.stateLiveData?.value = UIState.Success(this)
                    }
                }
            }
            with(source) {
                PagingSource.LoadResult.Page(
                    data = response.assets,
                    prevKey = if (page == 1) null else page.minus(1),
                    nextKey = when {
                        // A total of 0 ends paging at once. For example, page 2 of 5 gives prevKey
                        // 1 and nextKey 3, and page 5 of 5 gives prevKey 4 and nextKey null.
                        page == response.totalPageCount || response.totalPageCount == 0 -> null
                        else -> page.plus(1)
                    }
                )
            }
        }
        else -> {
            val e = o as Throwable
                // The first-page, no-category rule from the success branch also applies here, so
                // only the unfiltered first load reports its error to stateLiveData.
                if (page == 1) {
                    val category = source.category
                    if (category == null || category.isEmpty()) {
                        source.stateLiveData?.run {
                            ViewUtils.setError(e, this)
                        }
                    }
                }
                with(source) {
                    PagingSource.LoadResult.Error<Int, Any>(e)
                }
        }
    }
}
