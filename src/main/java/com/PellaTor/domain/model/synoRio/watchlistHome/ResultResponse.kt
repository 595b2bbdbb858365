/*
 * Bundles two reassignable Flows of NetworkUIState whose payloads may be null, so collectors must
 * handle a null result.
 */
package com.pellator.domain.model.synoRio.watchlistHome

import com.pellator.domain.base.uiStates.NetworkUIState
import kotlinx.coroutines.flow.Flow

data class ResultResponse(
    var customWatchlistAll : Flow<NetworkUIState<PredefinedWatchlistFilterResponse?>> ,
    var predefinedWatchlistFilterResponse : Flow<NetworkUIState<CustomWatchlistAll?>> ,
)
