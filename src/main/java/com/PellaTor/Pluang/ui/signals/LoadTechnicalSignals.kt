package com.pellator.Pluang.ui.signals

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable

internal fun SignalsFragment.loadTechnicalSignals(
    letter: String?,
    items: List<String>
) {
    val pager = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = TechnicalSignalsFactory(viewModel, letter, items)
    )
    // A new Pager is built on each call; cachedIn keeps its loaded pages for the life of
    // viewModelScope.
    pager.observable
        .cachedIn(viewModel.viewModelScope)
        .subscribe { pagingData -> submitData(pagingData) }
}
