/*
 * Groups a non-null list of FeeTypes under a nullable title.
 */
package com.pellator.domain.model.influnencer

data class FeesTaxes(
    var title: String?,
    var feeTypes: List<FeeTypes>
)
