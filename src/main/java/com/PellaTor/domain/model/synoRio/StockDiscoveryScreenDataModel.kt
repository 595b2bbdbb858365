/*
 * Four nullable strings for one screen: title, subtitle, animLottie and button text.
 */
package com.pellator.domain.model.synoRio

data class StockDiscoveryScreenDataModel(
    val title: String?,
    val subTitle: String?,
    val animLottie: String?,
    val buttonText: String?
)
