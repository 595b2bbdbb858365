/*
 * Holds a title, description, investment, warning and fee list, each nullable.
 */
package com.pellator.domain.model.influnencer

data class CommunityCodeResponse(
    var title: String?,
    var description: String?,
    var investment: Investment?,
    var warning: String?,
    var fees: List<Fees>?
)
