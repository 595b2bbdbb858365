/*
 * Holds a mission's detail fields as nullable properties, with a nested list of item records and
 * an optional click action; equality compares every field.
 */
package com.pellator.domain.model.missions

import com.pellator.domain.model.synoRio.ClickAction

data class MissionsDetailsResponse(
    var id: Int?,
    var title: String?,
    var description: String?,
    var cardColor: String?,
    var tncLink: String?,
    val items: List<MissionsDetailsItemResponse>?,
    var status: String?,
    var clickAction: ClickAction?,
    var buttonText: String?,
    var disclaimer: String?,
)
