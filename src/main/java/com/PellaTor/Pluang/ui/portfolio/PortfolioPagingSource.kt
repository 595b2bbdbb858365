/*
 * Loads a portfolio's holdings as Paging pages of AssetCategoryData through RxJava. isPocket
 * chooses between the category-wise holdings request and the pocket request. Both requests are
 * built through the use case's buildSingle and converted by toPage. The pocket path also writes
 * the pocket title, footer text and spread info into the supplied LiveData on every successful
 * load. Pages are 1-based, and any failure becomes LoadResult.Error instead of erroring the
 * Single.
 */
package com.pellator.Pluang.ui.portfolio

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.portfolio.PortfolioHoldingsResponse
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import com.pellator.domain.usecases.portfolio.GetPortfolioSummaryUseCase
import io.reactivex.Single

class PortfolioPagingSource(
    val getPortfolioSummaryUseCase: GetPortfolioSummaryUseCase,
    val category: String?,
    val currency: String?,
    val pocketId: String?,
    val spreadData: MutableLiveData<List<PortfolioSpreadData>>?,
    val footerText: MutableLiveData<String>,
    val pocketTitle: MutableLiveData<String>,
    val isPocket: Boolean,
    val holdingList: MutableLiveData<List<SeeAll>>
) : RxPagingSource<Int, AssetCategoryData>() {

    override fun getRefreshKey(state: PagingState<Int, AssetCategoryData>): Int? {

        // Refresh restarts around the anchor's page: prevKey + 1, or else nextKey - 1. For
        // example, an anchor on page 3 with prevKey 2 gives key 3. The result is null when nothing
        // has been shown yet.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, AssetCategoryData>> {
        if(!isPocket) {
            // A null key marks the first load, which starts at page 1.
            val page: Int = params.key ?: 1
            return (getPortfolioSummaryUseCase.buildSingle(
                getPortfolioSummaryUseCase.walletRepository.getHoldingsCategoryWise(
                    category,
                    page,
                    currency,
                    pocketId
                )
            ) as Single<PortfolioHoldingsResponse>).map<LoadResult<Int, AssetCategoryData>> {
                toPage(it, page)
            }.onErrorReturn {
                val error = it
                LoadResult.Error(error)
            }
        }else{
            val page: Int = params.key ?: 1
            return (getPortfolioSummaryUseCase.buildSingle(
                getPortfolioSummaryUseCase.walletRepository.getPortfolioPocketResponse(
                    currency,
                    pocketId,
                    page
                )
            ) as Single<PortfolioHoldingsResponse>)
                .map<LoadResult<Int, AssetCategoryData>> {
                    // Each successful page overwrites the title, footer and spread info. A missing
                    // footer becomes an empty string, and spread info is skipped when no LiveData
                    // was passed.
                    pocketTitle.value = it.viewReturnInfo?.assetName

                    footerText.value = it.footer ?: ""

                    spreadData?.value = it.viewReturnInfo?.portfolioSpreadInfo

                    toPage(it, page)
                }
                .onErrorReturn {
                    val error = it
                    LoadResult.Error(error)
                }
        }
    }

    /**
     * Only the first asset category's data is paged. A null or empty category list throws here,
     * and the caller turns that into LoadResult.Error. Keys: page 1 of 3 gives prev null and next
     * 2, page 3 of 3 gives prev 2 and next null, and a totalPageCount of 0 ends paging.
     */
    fun toPage(it: PortfolioHoldingsResponse, page: Int): LoadResult.Page<Int, AssetCategoryData> {
        return LoadResult.Page(
            data = it.assetCategories?.get(0)?.assetCategoryData!!,
            prevKey = if (page == 1) null else page.dec(),
            nextKey = if (page == it.totalPageCount || it.totalPageCount == 0) null else page.inc()
        )
    }
}
