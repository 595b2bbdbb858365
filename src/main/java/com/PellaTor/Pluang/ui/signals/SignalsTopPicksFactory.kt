/*
 * Supplies top-picks paging sources built from the view model's use case and topPicksState.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.signals.listing.SignalsListPagingSource

class SignalsTopPicksFactory(
    private val viewModel: SignalsViewModel,
    private val order: String?,
    private val sortBy: String?
) : () -> SignalsListPagingSource {

    /**
     * Each call returns a new source; strategy, symbols and technicalSignalInfo are null and the
     * flag is false, so only order and sortBy vary.
     */
    override fun invoke(): SignalsListPagingSource {
        return SignalsListPagingSource(
            viewModel.getSignalsUseCase,
            null,
            null,
            false,
            order,
            sortBy,
            viewModel.topPicksState,
            null
        )
    }
}
