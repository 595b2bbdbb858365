package com.pellator.Pluang.ui.pocket.createPocket

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.pocket.ChipInfo
import com.pellator.domain.usecases.explore.GetExploreUseCase
import com.pellator.domain.usecases.pocket.PocketUseCase

/**
 * searchKeyword and currencyCode start empty; chipsState is passed to every paging source this
 * view model builds.
 */
class AddPocketAssetViewModel(
    val pocketUseCase: PocketUseCase,
    getExploreUseCase: GetExploreUseCase
) : BaseViewModel<Any>() {
    var searchKeyword: String = ""
    var currencyCode: String = ""
    val chipsState = MutableLiveData<UIState<List<ChipInfo>>>()
}
