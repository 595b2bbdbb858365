/*
 * Gives the Pager in getSearchedAsset a new SearchPagingSource for the fixed query on each call,
 * using the view model's explore use case and leaving isForRecurringSearch null.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.ui.explore.exploreListing.paginate.SearchPagingSource

class SearchedAssetSourceFactory(
    private val viewModel: ExploreViewModel,
    private val query: String
) : Function0<SearchPagingSource> {

    override fun invoke(): SearchPagingSource {
        return SearchPagingSource(
            exploreUseCase = viewModel.getExploreUseCase,
            searchQuery = query,
            isForRecurringSearch = null
        )
    }
}
