/*
 * Carries one mission card's display and progress fields, each nullable, including task and
 * holding-day counts, remaining time as a Long and optional pop-up info.
 */
package com.pellator.domain.model.missions

/**
 * Counts such as tasksCompleted and totalTasks are kept as given, with no range check.
 */
data class MissionsItemResponse(
    var type: String?,
    var title: String?,
    var rewardDescription: String?,
    var cardColor: String?,
    var cardIcon: String?,
    val missionEndDate: String?,
    val noOfReferredFriends: Int?,
    val status: String?,
    val claimedDate: String?,
    val missionId: Int?,
    val tasksCompleted: Int?,
    val totalTasks: Int?,
    val remainingTime: Long?,
    val popUpInfo: PopUpInfo?,
    val holdingDaysCompleted: Int?,
    val totalHoldingDays: Int?,
    val voucherCode: String?,
    val cardType: String?,
    val bottomLeftTitle: String?,
    val bottomLeftDescription: String?,
    val topRightLabel: String?,
)
