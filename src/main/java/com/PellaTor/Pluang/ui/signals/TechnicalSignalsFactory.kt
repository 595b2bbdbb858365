/*
 * Supplies technical-signal paging sources for a strategy and symbol list, reading shared state
 * from the view model.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.signals.listing.SignalsListPagingSource

class TechnicalSignalsFactory(
    private val viewModel: SignalsViewModel,
    private val strategy: String?,
    private val symbols: List<String>
) : () -> SignalsListPagingSource {

    /**
     * Each call returns a new source: flag true, order and sortBy null, and technicalSignalInfo
     * passed as well as topPicksState.
     */
    override fun invoke(): SignalsListPagingSource {
        return SignalsListPagingSource(
            viewModel.getSignalsUseCase,
            strategy,
            symbols,
            true,
            null,
            null,
            viewModel.topPicksState,
            viewModel.technicalSignalInfo
        )
    }
}
