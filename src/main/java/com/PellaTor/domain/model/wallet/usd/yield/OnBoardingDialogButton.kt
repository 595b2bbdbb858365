package com.pellator.domain.model.wallet.usd.yield

import com.pellator.domain.model.synoRio.ClickAction

/**
 * Uses the synoRio ClickAction, unlike feature items, which use MissionClickAction.
 */
data class OnBoardingDialogButton(
    val text: String?,
    val backgroundColor: String?,
    val clickAction: ClickAction?
)
