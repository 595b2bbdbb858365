/*
 * Pairs a nullable description with a non-null ClickAction value.
 */
package com.pellator.domain.model.missions

import com.pellator.domain.model.synoRio.ClickAction

data class TncDataMission(
    var description: String?,
    var clickAction: ClickAction
)
