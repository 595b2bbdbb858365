/*
 * Wraps one non-null community code string, which can be reassigned.
 */
package com.pellator.domain.model.influnencer

data class CommunityCode (
    var communityCode: String,
)
