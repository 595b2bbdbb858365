/*
 * Declares the community code endpoints as suspend functions that return Retrofit Response
 * wrappers. A non-2xx reply therefore comes back as a Response for the caller to inspect instead
 * of being thrown. checkCommunityCode sends the code as a query value, while joinCommunity sends
 * it inside a CommunityCode body.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.influnencer.CommunityCode
import com.pellator.domain.model.influnencer.CommunityCodeResponse
import com.pellator.domain.model.influnencer.CommunityDetailsResponse
import com.pellator.domain.model.influnencer.BrivaBexResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommunityCodeApiInterface {

    @GET("v4/account/community")
    suspend fun checkCommunityCode(
        @Query("communityCode") communityCode: String
    ): Response<BaseResponseNw<CommunityCodeResponse>>

    @POST("v4/account/community/join")
    suspend fun joinCommunity(
        @Body communityCode: CommunityCode
    ): Response<BaseResponseNw<CommunityCodeResponse>>

    @GET("v4/account/community/details")
    suspend fun getCommunityDetails(): Response<BaseResponseNw<CommunityDetailsResponse>>

    @GET("v4/account/fees")
    suspend fun getFees(): Response<BaseResponseNw<BrivaBexResponse>>

    /**
     * Uses the same path that checkCommunityCode reads; only the HTTP method tells the two apart.
     */
    @DELETE("v4/account/community")
    suspend fun removeCommunityCode(): Response<BaseResponseNw<SuccessResponse>>

}
