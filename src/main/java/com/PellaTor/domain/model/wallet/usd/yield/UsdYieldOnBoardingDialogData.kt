/*
 * Holds the header, feature rows, terms, interest condition and two buttons; the response reuses
 * this type for both onboarding and the KYC banner.
 */
package com.pellator.domain.model.wallet.usd.yield

data class UsdYieldOnBoardingDialogData(
    val icon: String?,
    val title: String?,
    val subtitle: String?,
    val features: List<OnBoardingFeatureItem>?,
    val tnc: TncData?,
    val button: OnBoardingDialogButton?,
    val link: OnBoardingDialogButton?,
    val interestCondition: TncData?
)
