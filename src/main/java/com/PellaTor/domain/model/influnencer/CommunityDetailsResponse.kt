/*
 * Holds community profile details and fee rows in nullable fields, so callers must null-check each
 * one, including the banner, the commitment texts and the code.
 */
package com.pellator.domain.model.influnencer

data class CommunityDetailsResponse(
    var username: String?,
    var title: String?,
    var banner: String?,
    var description: String?,
    var warning: String?,
    var fees: List<Fees>?,
    var commitmentWarning: String?,
    var commitmentText: String?,
    var communityCode: String?
)
