/*
 * Nullable button text and click action, used as the button field of SynoRioUserBoardingResponse.
 */
package com.pellator.domain.model.synoRio

data class SynoRioUserOnBoardingButton(
    val clickAction: ClickAction?,
    val text: String?,
)
