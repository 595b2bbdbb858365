/*
 * Wraps a single nullable GssFeeReversal as the general mission setting.
 */
package com.pellator.domain.model.missions

data class MissionGeneralSettingResponse(
    var gssFeeReversal: GssFeeReversal?
)
