/*
 * Lists four screen kinds: KYC onboarding, yield onboarding, FAQ and calculation.
 */
package com.pellator.domain.model.wallet.usd.yield

enum class UsdYieldOnBoardingScreenTypes {
    GSS_KYC_ON_BOARDING_SCREEN,USD_YIELD_ON_BOARDING_SCREEN, USD_YIELD_FAQ, USD_YIELD_CALCULATION_SCREEN
}
