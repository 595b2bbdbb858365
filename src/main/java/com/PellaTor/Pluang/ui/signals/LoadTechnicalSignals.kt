package com.pellator.Pluang.ui.signals

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.observable
import io.reactivex.disposables.Disposable

/** Returns the subscription, which the caller disposes when it loads again or its view goes. */
internal fun SignalsFragment.loadTechnicalSignals(
    letter: String?,
    items: List<String>
): Disposable {
    val pager = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = TechnicalSignalsFactory(viewModel, letter, items)
    )
    // A new Pager is built on each call; cachedIn keeps its loaded pages for the life of
    // viewModelScope.
    return pager.observable
        .cachedIn(viewModel.viewModelScope)
        .subscribe { pagingData -> submitData(pagingData) }
}
