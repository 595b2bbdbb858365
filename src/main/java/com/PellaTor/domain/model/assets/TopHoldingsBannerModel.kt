/*
 * Immutable banner data: description, icon, button text and color, plus optional
 * TopHoldingsInfoModel details.
 */
package com.pellator.domain.model.assets

data class TopHoldingsBannerModel(
        val description: String?,
        val bannerIcon: String?,
        val buttonText: String?,
        val buttonColor: String?,
        val info: TopHoldingsInfoModel?,

)
