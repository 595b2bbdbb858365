/*
 * One page of reward history entries with paging counts; unlike the missions list, rewards is
 * non-null and must be passed explicitly.
 */
package com.pellator.domain.model.missions

data class MissionsRewardHistoryListResponse(
        var page:Long = 0L,
        var totalPageCount: Int = 0,
        var pageSize: Long = 0L,
        var rewards: List<MissionsRewardHistoryItemResponse>
)
