/*
 * Pairs a nullable technical signals search result with a nullable stock description; both can be
 * reassigned.
 */
package com.pellator.domain.model.signals

import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse

data class CombinedGssDescTechnicalSearchResponse(
    var technicalSignalsSearchResponse: TechnicalSignalsSearchResponse?,
    var globalStockDescriptionResponse: GlobalStockDescriptionResponse?
)
