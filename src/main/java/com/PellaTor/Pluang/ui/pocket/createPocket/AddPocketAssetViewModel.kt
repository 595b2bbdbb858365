/*
 * Builds a paged stream of pocket asset search results for the current keyword and currency. Each
 * call copies searchKeyword and currencyCode into refs and gives them, along with the use case and
 * chipsState, to a paging-source factory that loads pages of 10. Changing the fields afterwards
 * only affects the next call.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import io.reactivex.Flowable
import kotlin.jvm.internal.Ref
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.pocket.ChipInfo
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.pocket.PocketUseCase

class AddPocketAssetViewModel(
    val pocketUseCase: PocketUseCase,
    getExploreUseCase: GetExploreUseCase
) : BaseViewModel<Any>() {
    var searchKeyword: String = ""
    var currencyCode: String = ""
    val chipsState = MutableLiveData<UIState<List<ChipInfo>>>()

    /** The asset search, in pages, for the keyword and category set now. */
    fun getPocketAssetSearchData(): Flowable<PagingData<PocketSearchAssetItem>> {
        // The refs are never reassigned. A refresh of this Pager therefore builds its new paging
        // source from the values captured here, even if searchKeyword has changed since.
        val keywordRef = Ref.ObjectRef<String>().apply { element = searchKeyword }
        val currencyRef = Ref.ObjectRef<String>().apply { element = currencyCode }
        return Pager<Int, PocketSearchAssetItem>(PagingConfig(pageSize = 10)) { PocketAssetSearchDataFunction(this, keywordRef, currencyRef).invoke() }.flowable
    }
}
