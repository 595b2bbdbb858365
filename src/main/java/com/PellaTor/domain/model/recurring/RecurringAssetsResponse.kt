/*
 * Wraps the list of recurring assets, which may be null as well as empty.
 */
package com.pellator.domain.model.recurring

data class RecurringAssetsResponse(
    val assetList: List<RecurringAsset>?
)
