/*
 * Either pushes PagingData into an explore list adapter or adds separator rows to pocket asset
 * paging data. accept casts owner to the category activity for caseIndex 0 and to
 * MasterExploreFragment otherwise. apply casts owner to ExploreViewModel, so which method can be
 * used depends on the owner passed in.
 */
package com.pellator.Pluang.ui.explore

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Submits paging data to the explore adapters (by caseIndex) and inserts pocket separators.
class ExplorePagingConsumer(private val owner: Any, private val caseIndex: Int) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> {
                (owner as ExploreCategoryDetailsActivity).adapter?.submitData(owner.lifecycle, value as PagingData<ExploreAssetModel>)
            }

            else -> {
                val activity = owner as MasterExploreFragment
                activity.searchAdapter.submitData(
                    activity.lifecycle,
                    value as PagingData<ExploreAssetModel>
                )
            }
        }
    }

    override fun apply(value: Any): Any? {
        val viewModel = owner as ExploreViewModel
        // One generator is created per apply call and queried for every adjacent pair, including
        // the null before the first item and after the last.
        val separatorGenerator = PocketSeparatorGenerator(viewModel)
        return (value as PagingData<ExplorePocketAssetModel.AssetResponse>).insertSeparators { before, after ->
            separatorGenerator(before, after)
        }
    }
}
