/*
 * Runs the reaction screen's backend calls and publishes their results as LiveData for the
 * fragment. Each method gets a call from feedUserReactionUseCase.feedRepository, wraps it with
 * applySchedulers and runs it through executeSingle with an observer. That observer writes the
 * result into one of the fields and sends any Throwable through ErrorHelper.fromThrowable to
 * error. submitReaction chains a second call when the stored reaction comes back as like or
 * dislike. getUserReaction never sets loading to true.
 */
package com.pellator.Pluang.ui.feedsScreen

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse
import com.pellator.domain.model.synoRio.feed.SubmitFeedUserReactionRequest
import com.pellator.domain.model.synoRio.feed.SubmitFeedUserRequest
import com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse
import com.pellator.domain.usecases.feed.FeedUserReactionUseCase
import io.reactivex.observers.DisposableSingleObserver

class FeedUserReactionViewModel(val feedUserReactionUseCase: FeedUserReactionUseCase): BaseViewModel<Any>() {

    /**
     * Written both by getUserReaction (the stored reaction on load) and by submitReaction (the
     * reaction after a change).
     */
    val userReaction = MutableLiveData<FeedUserReactionResponse>()

    /**
     * Filled by submitFeedbackQuestions and also by SubmitFeedbackObserver.
     */
    val feedbackQuestions = MutableLiveData<ArrayList<SubmitFeedbackResponse>>()

    /**
     * Written only by the follow-up getFeedPosts call inside submitReaction.
     */
    val feedbackResponse = MutableLiveData<FeedUserReactionFeedbackResponse>()

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<ErrorModel>()


    /**
     * The request body takes only reaction and feedId, with the fixed kind "news"; type and lang
     * are used only by the follow-up call.
     */
    fun submitReaction(reaction: String, feedId: String?,type: String, lang: String) {
        loading.value = true
        val requestBody = SubmitFeedUserReactionRequest(reaction, "news", feedId)
        val observable = feedUserReactionUseCase.feedRepository.submitUserReaction(requestBody)
        val single = feedUserReactionUseCase.applySchedulers(observable)
        feedUserReactionUseCase.executeSingle(single,object : DisposableSingleObserver<FeedUserReactionResponse>(){
            override fun onSuccess(feedUserReactionResponse: FeedUserReactionResponse) {
                // loading goes false before a follow-up may set it true again, so observers of a
                // like or dislike see true, false, true, false.
                loading.value = false
                userReaction.value = feedUserReactionResponse
                // Feedback questions are only loaded once the user liked or disliked
                if(feedUserReactionResponse.reaction != null && (feedUserReactionResponse.reaction.equals("like", ignoreCase = true) || feedUserReactionResponse.reaction.equals("dislike", ignoreCase = true))){
                    loading.value = true
                    val observable = feedUserReactionUseCase.feedRepository.getFeedPosts(type,lang)
                    val single = feedUserReactionUseCase.applySchedulers(observable)
                    feedUserReactionUseCase.executeSingle(single,object: DisposableSingleObserver<FeedUserReactionFeedbackResponse>(){
                        override fun onSuccess(feedUserReactionFeedbackResponse: FeedUserReactionFeedbackResponse) {
                            // Here the result is published before loading is cleared, the reverse
                            // of the order used in the first call's success.
                            feedbackResponse.value = feedUserReactionFeedbackResponse
                            loading.value = false
                        }

                        override fun onError(e: Throwable) {
                            loading.value = false
                            error.value = ErrorHelper.fromThrowable(e)
                        }

                    })
                }
            }

            override fun onError(e: Throwable) {
                loading.value = false
                error.value = ErrorHelper.fromThrowable(e)
            }

        })
    }

    /**
     * Sends the answer to one feedback question (in the order of SubmitFeedUserRequest: the feed
     * item as the asset slug, the reaction as its type); on success feedbackQuestions holds what
     * the backend stored.
     */
    fun submitFeedbackQuestions(question: String?, type: String?, optionSelected: String?, feedId: String?, selectedReaction: String?, lang: String) {
        loading.value = true
        // The backend call takes a list, so the single answer is wrapped in a one-element list.
        val requestBody = arrayListOf(SubmitFeedUserRequest(question, type, optionSelected, feedId, selectedReaction, lang))
        val single = feedUserReactionUseCase.applySchedulers(feedUserReactionUseCase.feedRepository.getFeedUserReactions(requestBody))
        feedUserReactionUseCase.executeSingle(single, object : DisposableSingleObserver<ArrayList<SubmitFeedbackResponse>>() {
            override fun onSuccess(response: ArrayList<SubmitFeedbackResponse>) {
                loading.value = false
                feedbackQuestions.value = response
            }

            override fun onError(e: Throwable) {
                loading.value = false
                error.value = ErrorHelper.fromThrowable(e)
            }
        })
    }

    /**
     * Only the error path touches loading, setting it false; a successful lookup updates
     * userReaction alone.
     */
    fun getUserReaction(feedId: String?) {
        val observable = feedUserReactionUseCase.feedRepository.getUserReaction(feedId)
        val single = feedUserReactionUseCase.applySchedulers(observable)
        feedUserReactionUseCase.executeSingle(single,object : DisposableSingleObserver<FeedUserReactionResponse>(){
            override fun onSuccess(feedUserReactionResponse: FeedUserReactionResponse) {
                userReaction.value = feedUserReactionResponse
            }

            override fun onError(e: Throwable) {
                loading.value = false
                error.value = ErrorHelper.fromThrowable(e)
            }

        })
    }

    companion object
}
