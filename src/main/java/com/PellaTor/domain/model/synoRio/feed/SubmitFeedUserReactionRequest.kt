/*
 * Carries a required reaction and type with an optional slug, all mutable.
 */
package com.pellator.domain.model.synoRio.feed

data class SubmitFeedUserReactionRequest(
    var reaction : String,
    var type : String,
    var slug : String?
)
