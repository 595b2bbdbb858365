/*
 * Declares feed operations as RxJava Singles: paging posts by bucket and cursor, submitting a
 * reaction, and reading reactions either for a set of posts or by cursor.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.feed.SubmitFeedUserReactionRequest
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse
import io.reactivex.Single
import com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse

interface FeedRepository {
    fun getFeedPosts(
        bucket: String?,
        cursor: String?,
    ): Single<FeedUserReactionFeedbackResponse?>

    fun submitUserReaction(model: SubmitFeedUserReactionRequest): Single<FeedUserReactionResponse?>

    /**
     * postIDs is an ArrayList of any element type, and the emitted list itself is never null.
     */
    fun getFeedUserReactions(postIDs: ArrayList<*>): Single<ArrayList<SubmitFeedbackResponse>>

    fun getUserReaction(cursor: String?): Single<FeedUserReactionResponse?>
}
