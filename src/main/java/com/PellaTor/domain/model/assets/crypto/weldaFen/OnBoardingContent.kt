/*
 * Holds one onboarding content item: heading, description, image and gif, each nullable.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class OnBoardingContent(
    val description: String?,
    val heading: String?,
    val image: String?,
    val gif: String?
)
