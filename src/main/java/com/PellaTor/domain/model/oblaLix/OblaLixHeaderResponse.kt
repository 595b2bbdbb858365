/*
 * Carries nullable manager, banner, name and coachmark data, plus two Booleans, unreadMark and
 * isRmActive, that can never be null.
 */
package com.pellator.domain.model.oblaLix

data class OblaLixHeaderResponse(
    var priorityLineService: RelationshipManager?,
    var warningBanner: WarningBanner?,
    var unreadMark: Boolean,
    var name: String?,
    var coachmarkBannerObject: CoachmarkBannerData?,
    var isRmActive: Boolean,
)
