/*
 * An Rx Function that appends a FooterModel after the last SeeAll item of a PagingData stream. The
 * footer text is read from the view model's bottomText each time the separator is generated. Both
 * function branches apply the same rule.
 */
package com.pellator.Pluang.ui.portfolio

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import io.reactivex.functions.Function

class PortfolioSeparatorInserter(
    val category: String,
    val currency: String,
    val viewModel: PortfolioViewModel,
    val function: Int
) :
    Function<Any, Any> {

    override fun apply(it: Any): Any {
        return when (function) {
            0 -> {
                val pagingData = (it as PagingData<SeeAll>)
                // insertSeparators passes each adjacent pair plus both ends. Only the pair of last
                // item and end returns a footer, so an empty list gets none.
                val newSeparators = pagingData.insertSeparators { before: SeeAll?, after: SeeAll? ->
                    // Footer after the last holding
                    if (before != null && after == null) {
                        FooterModel(
                            footerInfo = viewModel.bottomText.value.toString()
                        )
                    } else {
                        null
                    }
                }
                newSeparators
            }
            else -> {
                // Any function code other than 0 takes this path, which applies the same footer
                // rule.
                val pagingData = (it as PagingData<SeeAll>)
                val newSeparators = pagingData.insertSeparators { before: SeeAll?, after: SeeAll? ->
                    // Footer after the last pocket asset
                    if (before != null && after == null) {
                        FooterModel(
                            footerInfo = viewModel.bottomText.value.toString()
                        )
                    } else {
                        null
                    }
                }
                newSeparators
            }
        }
    }
}
