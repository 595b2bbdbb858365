/*
 * Holds a mutable, nullable title and description for asset allocation display.
 */
package com.pellator.domain.model.portfolio

data class AssetAllocationInfo (
    var title: String?,
    var description: String?
)
