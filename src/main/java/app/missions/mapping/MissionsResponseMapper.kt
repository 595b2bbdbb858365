/*
 * An RxJava Function turns a missions list response into a page, using the page number captured at
 * construction. Every kind does the same cast and conversion.
 */
package app.missions.mapping

import com.pellator.Pluang.ui.missions.adapter.pagination.MissionsListPagingSource
import com.pellator.domain.model.missions.MissionsListResponse
import io.reactivex.functions.Function

/**
 * Maps a missions list response together with its page number into the
 * paging result.
 */
class MissionsResponseMapper(val pagingSource: MissionsListPagingSource, val page: Int, val kind: Int) : Function<Any, Any> {
    /**
     * Input that is not a MissionsListResponse throws ClassCastException, which an RxJava map
     * chain delivers downstream as an error.
     */
    override fun apply(res: Any): Any {
        return when (kind) {
            // with() brings the toPage extension from MissionsListPagingSource's companion into
            // scope.
            0 -> with(MissionsListPagingSource) { (res as MissionsListResponse).toPage(page) }
            1 -> with(MissionsListPagingSource) { (res as MissionsListResponse).toPage(page) }
            else -> with(MissionsListPagingSource) { (res as MissionsListResponse).toPage(page) }
        }
    }
}
