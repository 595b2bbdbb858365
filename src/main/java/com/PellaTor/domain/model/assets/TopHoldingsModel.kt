/*
 * Serializable holding entry where holdingPercentage is a non-null Float and itemType is the only
 * mutable field.
 */
package com.pellator.domain.model.assets

import java.io.Serializable

data class TopHoldingsModel(
    val icon: String?,
    val companyName: String?,
    val companyCode: String?,
    val holdingPercentage: Float,
    val color: String?,

    var itemType: Int

) : Serializable
