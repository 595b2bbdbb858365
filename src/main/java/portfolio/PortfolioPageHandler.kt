/*
 * Adapts a raw portfolio holdings response into a page through the paging source, for use as an
 * RxJava mapping Function. When the response is for page 1, it also posts summary data to the
 * source's holders first. The two type branches differ only in that non-zero types also post a
 * pocket title.
 */
package portfolio

import com.pellator.Pluang.ui.portfolio.PortfolioPagingSource
import com.pellator.domain.model.portfolio.PortfolioHoldingsResponse
import io.reactivex.functions.Function

class PortfolioPageHandler(
    private val source: PortfolioPagingSource,
    private val page: Int,
    private val type: Int
) : Function<Any, Any> {

    override fun apply(response: Any): Any = when (type) {
        0 -> {
            val r = response as PortfolioHoldingsResponse
            // Only the first page refreshes the summary, footer and structure, so later pages add
            // rows without re-posting the header data.
            if (r.page == 1) {
                // spreadData is nullable, and when it is null this post is skipped.
                source.spreadData?.postValue(r.totalValueAndProfit)
                source.footerText.postValue(r.footer)
                source.holdingList.postValue(r.structure)
            }
            source.toPage(r, page)
        }
        else -> {
            val r = response as PortfolioHoldingsResponse
            if (r.page == 1) {
                source.spreadData?.postValue(r.totalValueAndProfit)
                source.holdingList.postValue(r.structure)
                // The title is taken from the first category only when the list has at least one
                // entry, so an empty or null list leaves the previous title in place.
                if (!r.assetCategories.isNullOrEmpty()) {
                    source.pocketTitle.postValue(r.assetCategories?.get(0)?.title)
                }
                source.footerText.postValue(r.footer)
            }
            source.toPage(r, page)
        }
    }
}
