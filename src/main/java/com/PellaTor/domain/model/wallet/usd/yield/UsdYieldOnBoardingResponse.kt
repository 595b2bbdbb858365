/*
 * Bundles the onboarding dialog, FAQ, KYC banner and yield calculation together; each part is
 * nullable, so callers must handle any missing section.
 */
package com.pellator.domain.model.wallet.usd.yield

import com.pellator.domain.model.assets.AssetQuestions

data class UsdYieldOnBoardingResponse(
    val message: String?,
    val onboarding: UsdYieldOnBoardingDialogData?,
    val faq: AssetQuestions?,
    val kycBanner: UsdYieldOnBoardingDialogData?,
    val yieldCalculation: YieldCalculation?,
)
