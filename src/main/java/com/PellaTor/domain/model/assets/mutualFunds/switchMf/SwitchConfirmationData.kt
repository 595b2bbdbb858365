/*
 * Bundles the data for a switch confirmation: fact sheet and prospectus strings, review figures,
 * manager, and both funds' names, types and codes.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

/**
 * All fields are nullable, including the nested FundSwitchReviewResponse.
 */
data class SwitchConfirmationData(
    val fundFactSheet: String?,
    val procpectus: String?,
    val fundSwitchReviewResponse: FundSwitchReviewResponse?,
    val managerIcon: String?,
    val managerName: String?,
    val sourceFundName: String?,
    val targetFundName: String?,
    val sourceFundType: String?,
    val targetFundType: String?,
    val fundCode: String?,
    val fundToCode: String?,
    val switchType: String?
)
