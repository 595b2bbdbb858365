/*
 * Turns a paging response into a Paging LoadResult.Page for one page number, and is meant to be
 * used as an RxJava Function on the loaded data. The kind given at construction decides which
 * response type the input is cast to. A response with no list gives null instead of a page.
 */
package app.pagination

import androidx.paging.PagingSource
import com.pellator.Pluang.ui.oblaLix.pagination.OblaLixListingPagingSource
import com.pellator.domain.model.oblaLix.OblaLixHeadlinesResponse
import com.pellator.domain.model.oblaLix.OblaLixInspireResponse
import io.reactivex.functions.Function

// kind 0 maps a headlines response, any other kind maps an inspires response
class PagingResponseMapper(
        private val source: OblaLixListingPagingSource,
        private val page: Int,
        private val kind: Int
) : Function<Any, PagingSource.LoadResult<Int, Any>?> {
    override fun apply(response: Any): PagingSource.LoadResult<Int, Any>? {
        when (kind) {
            0 -> {
                if ((response as OblaLixHeadlinesResponse).headlines != null) {
                    // Keys for page 1 of 3 are prev null and next 2; for page 3 of 3 they are prev
                    // 2 and next null. A total of 0 also ends paging.
                    return PagingSource.LoadResult.Page<Int, Any>(response.headlines!!, if (page == 1) null else page - 1, if (page == response.totalPageCount || response.totalPageCount == 0) null else page + 1)
                }
                return null
            }
            else -> {
                if ((response as OblaLixInspireResponse).inspires != null) {
                    return PagingSource.LoadResult.Page<Int, Any>(response.inspires!!, if (page == 1) null else page - 1, if (page == response.totalPageCount || response.totalPageCount == 0) null else page + 1)
                }
                return null
            }
        }
    }
}
