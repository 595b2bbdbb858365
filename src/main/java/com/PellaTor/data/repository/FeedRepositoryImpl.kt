/*
 * Each call goes to FeedApiInterface and maps its BaseResponseNw envelope to the envelope's data
 * field, so callers see only that payload inside a Single.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.FeedApiInterface
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse
import com.pellator.domain.model.synoRio.feed.SubmitFeedUserReactionRequest
import com.pellator.domain.model.synoRio.feed.SubmitFeedUserRequest
import com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse
import com.pellator.domain.repository.FeedRepository
import io.reactivex.Single

class FeedRepositoryImpl(val feedApiInterface: FeedApiInterface) : FeedRepository {

    override fun getUserReaction(userId: String?): Single<FeedUserReactionResponse?> {
        return feedApiInterface.getUserReaction(userId)
            .map(BaseResponseNw<FeedUserReactionResponse?>::data)
    }

    override fun getFeedPosts(userId: String?, type: String?): Single<FeedUserReactionFeedbackResponse?> {
        // Only userId and type come from the caller; the other three arguments are fixed at 1, 0
        // and true on every call.
        return feedApiInterface.getFeedbackQuestions(userId, 1, 0, type, true)
            .map(BaseResponseNw<FeedUserReactionFeedbackResponse?>::data)
    }

    /**
     * The request object is passed to the API unchanged, and the Single emits the envelope's data
     * for the submitted reaction.
     */
    override fun submitUserReaction(submitFeedUserReactionRequest: SubmitFeedUserReactionRequest): Single<FeedUserReactionResponse?> {
        return feedApiInterface.submitUserReaction(submitFeedUserReactionRequest)
            .map(BaseResponseNw<FeedUserReactionResponse?>::data)
    }

    /**
     * This method sends the given list through submitFeedbackQuestions and emits the data list
     * from the envelope.
     */
    override fun getFeedUserReactions(submitRequest: ArrayList<*>): Single<ArrayList<SubmitFeedbackResponse>> {
        return feedApiInterface.submitFeedbackQuestions(submitRequest as List<SubmitFeedUserRequest>)
            .map(BaseResponseNw<ArrayList<SubmitFeedbackResponse>>::data)
    }
}
