/*
 * Declares the Retrofit endpoints for referral rewards and missions. Every call returns an RxJava
 * Single, and the payload is wrapped in BaseResponseNw. The referral calls read home and summary
 * data, page through referred users, send reminders, and claim or read a single reward. The
 * mission calls page through available, ongoing and completed missions and the reward history, and
 * read one mission. submitMissionCode yields a ClaimRewardRequest, which is the body type
 * claimMissionReward takes, so a code result can be passed straight to the claim call.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.missions.MissionsDetailsResponse
import com.pellator.domain.model.missions.MissionsListResponse
import com.pellator.domain.model.missions.MissionsRewardHistoryListResponse
import com.pellator.domain.model.missions.MissionsSecretCodeRequest
import com.pellator.domain.model.referral.ReferralCodeUsedDataResponse
import com.pellator.domain.model.referral.ReferralHomeResponse
import com.pellator.domain.model.referral.ReferralListResponse
import com.pellator.domain.model.referral.ReferralRemindResponse
import com.pellator.domain.model.referral.ReferralRewardResponse
import com.pellator.domain.model.referral.RewardSummaryResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionReferralApiInterface {
    @GET("v3/user/reward/home")
    fun getReferralHomeData(): Single<BaseResponseNw<ReferralHomeResponse>>

    @GET("v3/user/reward/summary")
    fun getRewardSummary(): Single<BaseResponseNw<RewardSummaryResponse>>

    @PUT("v3/user/reward/remind/{id}")
    fun sendReferralReminder(@Path("id") id: Int): Single<BaseResponseNw<ReferralRemindResponse>>

    /**
     * A null status array drops the parameter from the URL. Otherwise Retrofit sends one status
     * pair per element, so arrayOf("A", "B") becomes status=A&status=B. The page size goes out as
     * size here, while every mission list uses pageSize.
     */
    @GET("v3/user/reward/list")
    fun getReferrerList(
        @Query("status") status: Array<String>?,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int
    ): Single<BaseResponseNw<ReferralListResponse>>

    /**
     * This is a PUT with no body, so the reward is chosen only by the Long bound to the id path
     * segment.
     */
    @PUT("v3/user/reward/scratch/{id}")
    fun putRewardClaimed(@Path("id") userId: Long): Single<BaseResponseNw<ReferralRewardResponse>>

    @GET("v3/user/reward/details/{id}")
    fun getRewardById(@Path("id") userId: Long): Single<BaseResponseNw<ReferralRewardResponse>>

    @GET("v3/user/referral-info")
    fun getReferralCodeUsed(): Single<BaseResponseNw<ReferralCodeUsedDataResponse>>

    @GET("v3/missions/available")
    fun getMissionsAvailableList(
        @Query("page") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Single<BaseResponseNw<MissionsListResponse>>

    @GET("v3/missions/ongoing")
    fun getMissionsOngoingList(
        @Query("page") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Single<BaseResponseNw<MissionsListResponse>>

    /**
     * Unlike the available and ongoing lists, this one takes a status filter, which is left out of
     * the URL when null.
     */
    @GET("v3/missions/completed")
    fun getMissionsCompletedList(
        @Query("status") status: String?, @Query("page") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Single<BaseResponseNw<MissionsListResponse>>

    @GET("v3/missions/detail/{id}")
    fun getMissionsDetails(
        @Path("id") missionsId: Long
    ): Single<BaseResponseNw<MissionsDetailsResponse>>

    /**
     * Retrofit rejects a null body with IllegalArgumentException when the call is made, even
     * though the parameter type allows null. The same holds for claimMissionReward.
     */
    @POST("v3/missions/mission-code/submit")
    fun submitMissionCode(@Body missionsSecretCodeRequest: MissionsSecretCodeRequest?): Single<BaseResponseNw<ClaimRewardRequest>>

    @POST("v3/missions/claim-reward")
    fun claimMissionReward(@Body missionsClaimRewardRequest: ClaimRewardRequest?): Single<BaseResponseNw<ClaimRewardResponse>>

    @GET("v3/missions/reward-history")
    fun getMissionsRewardHistoryList(
        @Query("page") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Single<BaseResponseNw<MissionsRewardHistoryListResponse>>
}
