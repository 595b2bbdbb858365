/*
 * Declares the Retrofit calls for feedback questions and news reactions. Each returns an RxJava
 * Single of a BaseResponseNw-wrapped result, and the request is issued only when the Single is
 * subscribed.
 */
package com.pellator.data.network.apiInterfaces;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse;
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse;
import com.pellator.domain.model.synoRio.feed.SubmitFeedUserReactionRequest;
import com.pellator.domain.model.synoRio.feed.SubmitFeedUserRequest;
import com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeedApiInterface {
	
	/**
	 * index is sent as skip. isRandom is a primitive, so it is always present as true or false.
	 */
	@GET("v3/financial-content/get-feedback-questions")
	Single<BaseResponseNw<FeedUserReactionFeedbackResponse>> getFeedbackQuestions(@Query("type") String productType, @Query("limit") int limit,
		@Query("skip") int index, @Query("lang") String language, @Query("isRandom") boolean fetchRandom);
	
	
	/**
	 * The whole list is serialized into one request body, so several answers go in a single POST.
	 */
	@POST("v3/financial-content/submit-feedback")
	Single<BaseResponseNw<ArrayList<SubmitFeedbackResponse>>> submitFeedbackQuestions(@Body List<SubmitFeedUserRequest> requestBody);
	
	/**
	 * newsId fills the path segment and is percent-encoded, since encoded is not set.
	 */
	@GET("v3/financial-content/news/3p-news/user-reaction/{id}")
	Single<BaseResponseNw<FeedUserReactionResponse>> getUserReaction(@Path("id") String newsId);
	
	@POST("v3/financial-content/reaction")
	Single<BaseResponseNw<FeedUserReactionResponse>> submitUserReaction(@Body SubmitFeedUserReactionRequest requestBody);
	
}
