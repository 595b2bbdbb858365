/*
 * Holds a fee reversal's title, description and mission id, all nullable.
 */
package com.pellator.domain.model.missions

data class GssFeeReversal(
    var title: String?,

    var description: String?,

    var missionId: String?
)
