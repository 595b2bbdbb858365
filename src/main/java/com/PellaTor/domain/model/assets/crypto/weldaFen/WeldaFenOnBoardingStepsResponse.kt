/*
 * Onboarding content made of a list of cards plus one swipe prompt text.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class WeldaFenOnBoardingStepsResponse(
    val cards: List<OnBoardingCardsResponse>,
    val swipeText: String
)
