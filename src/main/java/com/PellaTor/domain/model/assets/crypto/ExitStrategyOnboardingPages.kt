/*
 * Groups the onboarding card sets for stop-loss and take-profit, and either may be null.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse

data class ExitStrategyOnboardingPages(
        val stopLoss: OnBoardingCardsResponse?,
        val takeProfit: OnBoardingCardsResponse?
)
