package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.TopHoldingsModel

/**
 * Both fields are nullable; a missing list differs from an empty one.
 */
data class AboutHoldingsData(
    val title: String?,
    val companyList: List<TopHoldingsModel>?
)
