/*
 * Serializable pair of an optional title and an optional holdings list.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.TopHoldingsModel
import java.io.Serializable

data class AboutHoldingsData(
    val title: String?,
    val companyList: List<TopHoldingsModel>?
) : Serializable
