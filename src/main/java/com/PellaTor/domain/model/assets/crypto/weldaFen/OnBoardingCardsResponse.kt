/*
 * Holds one onboarding card's texts, icon, image, alignment and extra info, all nullable, with
 * nested OnBoardingContent items in content.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class OnBoardingCardsResponse(
    val title: String?,
    val description: String?,
    val subDescription: String?,
    val icon: String?,
    val image: String?,
    val content: List<OnBoardingContent>?,
    val alignment: String?,
    val extraInfo: String?,
)
