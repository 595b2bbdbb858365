/*
 * Bundles swipe-card data and a background screen. Either one may be null.
 */
package com.pellator.domain.model.synoRio

data class AssetLandingPageDataModel(
    val swipeCardData: SwipeCardDataModel?,
    val backgroundScreen: AssetLandingBackgroundScreenModel?
)
