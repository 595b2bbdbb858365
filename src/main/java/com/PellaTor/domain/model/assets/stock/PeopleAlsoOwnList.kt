/*
 * Holds one stock entry's id, icon, display name, code and change percentage, each nullable.
 */
package com.pellator.domain.model.assets.stock

data class PeopleAlsoOwnList(
    val stockId: Int?,
    val icon: String?,
    val displayName: String?,
    val companyCode: String?,
    val changePercentage: String?,
)
