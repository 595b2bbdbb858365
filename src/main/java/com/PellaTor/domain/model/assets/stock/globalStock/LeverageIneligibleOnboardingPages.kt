/*
 * Groups two nullable lists of onboarding card responses with a nullable list of tutorial content,
 * so any of the three may be absent.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingContent

data class LeverageIneligibleOnboardingPages(
    val leverageEligibleOnboardingPages: List<OnBoardingCardsResponse>?,
    val leverageIneligibleOnboardingPages: List<OnBoardingCardsResponse>?,
    val leverageTutorial: List<OnBoardingContent>?
)
