/*
 * Bundles signal validation, global stock description and crypto order type results in one holder;
 * every field is nullable and reassignable.
 */
package com.pellator.domain.model.signals

import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse

data class CombinedPlaceOrderResponse(
    var signalValidateResponse: SignalValidateResponse?,
    var globalStockDescriptionResponse: GlobalStockDescriptionResponse?,
    var orderTypesResponse: CryptoOrderTypesResponse?
)
