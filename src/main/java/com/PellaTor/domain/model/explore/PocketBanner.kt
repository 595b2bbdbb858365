/*
 * Banner text with an optional click action, used for both the pocket banner and the disclaimer.
 */
package com.pellator.domain.model.explore

import com.pellator.domain.model.synoRio.ClickAction

data class PocketBanner(
    val buttonText: String?, var description: String?, val clickAction: ClickAction?
)
