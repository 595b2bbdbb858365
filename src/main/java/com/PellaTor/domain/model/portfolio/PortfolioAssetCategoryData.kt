/*
 * Forms a tree in which each category can nest children of its own type in innerSpread; isExtended
 * defaults to true when omitted, and every value is held as a string.
 */
package com.pellator.domain.model.portfolio

import java.io.Serializable

data class PortfolioAssetCategoryData (
    var title: String?,
    var value: String?,
    var formattedValue: String?,
    var formattedValueUSD: String?,
    var formattedValueIDR: String?,
    var textColor: String?,
    var isExtended: Boolean = true,
    var innerSpread: List<PortfolioAssetCategoryData>?
) : Serializable
