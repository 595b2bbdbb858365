/*
 * Holds a nullable click action and button label for a banner.
 */
package com.pellator.domain.model.oblaLix

import com.pellator.domain.model.synoRio.ClickAction

data class BottomBanner (

    var clickAction : ClickAction?,
    var buttonText : String?
)
