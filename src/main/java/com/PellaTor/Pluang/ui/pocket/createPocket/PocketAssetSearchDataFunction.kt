/*
 * The Pager calls this factory for each new paging source. Each call builds a fresh
 * SelectPocketAssetListPagingSource from the current ref values and the view model's use case and
 * chipsState.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import com.pellator.Pluang.ui.pocket.createPocket.pagination.SelectPocketAssetListPagingSource
import kotlin.jvm.internal.Ref

internal class PocketAssetSearchDataFunction(
    private val viewModel: AddPocketAssetViewModel,
    private val keywordRef: Ref.ObjectRef<String>,
    private val currencyRef: Ref.ObjectRef<String>
) : () -> Any {
    override fun invoke(): SelectPocketAssetListPagingSource {
        return SelectPocketAssetListPagingSource(
            viewModel.pocketUseCase,
            keywordRef.element,
            currencyRef.element,
            viewModel.chipsState
        )
    }
}
