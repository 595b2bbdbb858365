/*
 * Turns one page of a signals API response into a Paging load result, and for the first page also
 * pushes header data into the paging source's LiveData. Kind 0 reads the input as a technical
 * signals response, and any other kind reads it as an analyst top picks response.
 */
package signals

import androidx.paging.PagingSource
import com.pellator.Pluang.ui.signals.listing.SignalsListPagingSource
import com.pellator.domain.model.signals.SignalsAnalystTopPicksResponse
import com.pellator.domain.model.signals.TechnicalSignalsResponse
import io.reactivex.functions.Function

class SignalsPageFunction(val source: SignalsListPagingSource, val page: Int, val kind: Int) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {

        when (kind) {
            0 -> {

                // The cast throws ClassCastException if the response type does not match kind.
                with(t as TechnicalSignalsResponse) {
                    // Only the first page publishes the header info
                    if (page == 0 || page == 1) {
                        source.technicalSignalLiveData?.value = this.technicalSignalInfo
                    }
                    // A null signals list becomes an empty page. Example: page 3 with
                    // totalPageCount 3 gives prevKey 2 and nextKey null, page 2 gives nextKey 3,
                    // and a totalPageCount of 0 ends paging at once.
                    return PagingSource.LoadResult.Page(
                        data = signals ?: emptyList(),
                        prevKey = if (page == 0) null else page.minus(1),
                        nextKey = if (page != totalPageCount && totalPageCount != 0) page.plus(1) else null
                    )
                }
            }
            else -> {

                with(t as SignalsAnalystTopPicksResponse) {
                    // Only the first page publishes the header info
                    if (page == 0 || page == 1) {
                        // Price info and filters are published together as one pair.
                        source.analystSignalLiveData?.value = Pair(
                            this.analystSignalPriceInfo,
                            this.filters
                        )
                    }
                    // Keys follow the same rules as the technical branch, but use totalPages, and
                    // a null assets list becomes an empty page.
                    return PagingSource.LoadResult.Page(
                        data = assets ?: emptyList(),
                        prevKey = if (page == 0) null else page.minus(1),
                        nextKey = if (page != totalPages && totalPages != 0) page.plus(1) else null
                    )
                }
            }
        }
    }

}
