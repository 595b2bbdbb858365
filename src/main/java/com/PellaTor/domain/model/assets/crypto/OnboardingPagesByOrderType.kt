/*
 * Groups onboarding card lists by order type, with one list for each of the four types, and any
 * list may be null.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse

data class OnboardingPagesByOrderType(
    val MARKET: List<OnBoardingCardsResponse>?,
    val LIMIT: List<OnBoardingCardsResponse>?,
    val STOP: List<OnBoardingCardsResponse>?,
    val STOP_LIMIT: List<OnBoardingCardsResponse>?
)
