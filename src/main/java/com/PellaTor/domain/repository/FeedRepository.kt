package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.feed.SubmitFeedUserReactionRequest
import io.reactivex.internal.operators.single.SingleMap

interface FeedRepository {
    fun getFeedPosts(
        bucket: String?,
        cursor: String?,
    ): SingleMap<*, Any>

    fun submitUserReaction(model: SubmitFeedUserReactionRequest): SingleMap<*, Any>

    /**
     * The list element type is Int?, so the signature accepts null post IDs.
     */
    fun getFeedUserReactions(postIDs: java.util.ArrayList<Int?>): SingleMap<*, Any>

    fun getUserReaction(cursor: String?): SingleMap<*, Any>
}
