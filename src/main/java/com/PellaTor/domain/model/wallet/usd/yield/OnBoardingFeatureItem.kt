/*
 * One onboarding feature row whose click uses a MissionClickAction, not ClickAction.
 */
package com.pellator.domain.model.wallet.usd.yield

data class OnBoardingFeatureItem(
    val icon: String?,
    val heading: String?,
    val subheading: String?,
    val clickAction: MissionClickAction?
)
