/*
 * Holds one page of missions with its paging counts; the missions list may be null.
 */
package com.pellator.domain.model.missions

data class MissionsListResponse(
        var page:Long = 0L,
        var totalElements: Long = 0L,
        var totalPageCount: Int = 0,
        var missions: List<MissionsItemResponse> ?
)
