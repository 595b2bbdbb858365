/*
 * Carries one mission item's title, description, icon, inProgress and total counts, display flags
 * and tnc.
 */
package com.pellator.domain.model.missions

data class MissionsDetailsItemResponse(
    var title: String?,

    var description: String?,

    var icon: String?,

    var inProgress: Int?,

    val total: Int?,

    val hasBarType: Boolean?,

    val showPercentage: Boolean?,

    val tnc: TncDataMission?,
)
