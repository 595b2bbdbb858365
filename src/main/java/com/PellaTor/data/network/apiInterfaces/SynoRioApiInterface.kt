/*
 * Declares the Retrofit endpoints behind the home screen: quick buttons, portfolio, top movers,
 * news and ticker prices, asset tiles, onboarding events and rewards, inbox and notifications,
 * watchlists and user consents. Most calls return an RxJava Single wrapping BaseResponseNw. The
 * quick buttons, inbox and consent calls instead return their own response types without that
 * wrapper. The four watchlist calls are suspend functions that return a Retrofit Response.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.data.annotation.Cacheable
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.synoRio.SynoRioInboxResponse
import com.pellator.domain.model.synoRio.SynoRioPortfolio
import com.pellator.domain.model.synoRio.SynoRioUserBoardingResponse
import com.pellator.domain.model.synoRio.PromotionalTncRequest
import com.pellator.domain.model.synoRio.QuickButtonResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsTickerRequest
import com.pellator.domain.model.synoRio.feed.SynoRioTopMoversResponse
import com.pellator.domain.model.synoRio.feed.TickerPriceItem
import com.pellator.domain.model.synoRio.synoRioTiles.SynoRioAssetTilesResponse
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistFilterResponse
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.notifications.NotificationCenterRequest
import com.pellator.domain.model.notifications.NotificationMarkAsReadResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SynoRioApiInterface {
    /**
     * The result is read as QuickButtonResponse directly, with no BaseResponseNw envelope, so its
     * parsing cannot share the wrapper handling used by the other calls.
     */
    @GET("v4/mobile-app/home/homepage-buttons")
    fun getQuickButtons(): Single<QuickButtonResponse>

    @GET("v4/mobile-app/home/portfolio")
    fun getSynoRioPortfolioData(): Single<BaseResponseNw<SynoRioPortfolio>>

    /**
     * A null filter is left out of the query string, so the request then carries no parameters at
     * all.
     */
    @GET("v4/mobile-app/home/top-movers")
    fun getTopMovers(@Query("filter") filter: String?): Single<BaseResponseNw<SynoRioTopMoversResponse>>

    /**
     * The result is a map keyed by string, with one TickerPriceItem per key. Retrofit rejects a
     * null body at call time despite the nullable type.
     */
    @POST("v4/mobile-app/home/assets-quantity-price-change")
    fun getSynoRioFeedsNewsTickerPrice(@Body synoRioFeedNewsTickerRequest: SynoRioFeedNewsTickerRequest?): Single<BaseResponseNw<Map<String, TickerPriceItem>>>

    /**
     * Every entry of param is appended as a query parameter after the path. A null map makes
     * Retrofit throw IllegalArgumentException. Retrofit itself does not act on the Cacheable
     * annotation, so its time of 15 only matters where something inspects this method's
     * annotations.
     */
    @Cacheable(time = 15)
    @GET("v3/financial-content/news/mobile-app/home?")
    fun getSynoRioFeedsNewsData(@QueryMap param: Map<String, String>?): Single<BaseResponseNw<SynoRioFeedNewsResponse>>

    /**
     * Uses the same path, body and response type as getSynoRioFeedsNewsTickerPrice; only the
     * method name differs.
     */
    @POST("v4/mobile-app/home/assets-quantity-price-change")
    fun getSynoRioAssetPrice(@Body synoRioFeedNewsTickerRequest: SynoRioFeedNewsTickerRequest?): Single<BaseResponseNw<Map<String, TickerPriceItem>>>

    /**
     * Either filter may be null and is then left out of the URL, so a call with both null sends no
     * query at all.
     */
    @GET("v4/mobile-app/home/asset-tiles")
    fun getSynoRioAssetsTiles(
        @Query("category") category: String?,
        @Query("filter") filters: String?
    ): Single<BaseResponseNw<SynoRioAssetTilesResponse>>

    @GET("v4/mobile-app/home/onboarding")
    fun getUserOnboardingStep(): Single<BaseResponseNw<SynoRioUserBoardingResponse>>

    @PUT("v3/mobile-app/home/onboarding-events")
    fun sendNuxEvent(@Body synoRioNuxEventRequest: SynoRioNuxEventRequest?): Single<BaseResponseNw<SynoRioNuxEventResponse>>

    /**
     * This takes the same ClaimRewardRequest type as the mission claim endpoint, but posts to the
     * onboarding reward path.
     */
    @POST("v3/mobile-app/home/claim-onboarding-reward")
    fun claimReward(@Body claimRewardRequest: ClaimRewardRequest?): Single<BaseResponseNw<ClaimRewardResponse>>

    @GET("v4/mobile-app/home/inbox-card")
    fun getSynoRioInboxData(): Single<SynoRioInboxResponse>

    @PATCH("v3/mobile-app/home/notification")
    fun setNotificationMarkAsRead(@Body notificationCenterRequest: NotificationCenterRequest?): Single<BaseResponseNw<NotificationMarkAsReadResponse>>

    /**
     * Because these suspend functions return Response, they do not throw on HTTP error codes. The
     * caller must check isSuccessful and read body, which is null when the response is
     * unsuccessful.
     */
    @GET("v4/watchlists/custom/all")
    suspend fun getCustomWatchlistList(): Response<BaseResponseNw<CustomWatchlistAll>>

    /**
     * The custom tiles take an Int id and the predefined tiles below take a String id, yet both
     * answer with PredefinedWatchlistResponse.
     */
    @GET("v4/watchlists/custom/tiles/{id}")
    suspend fun getCustomWatchlistTiles(@Path("id") id: Int): Response<BaseResponseNw<PredefinedWatchlistResponse>>

    @GET("v4/watchlists/predefined")
    suspend fun getPredefinedWatchlistFilter(): Response<BaseResponseNw<PredefinedWatchlistFilterResponse>>

    /**
     * A null id cannot fill the path segment, and Retrofit throws IllegalArgumentException when
     * the call is made.
     */
    @GET("v4/watchlists/predefined/tiles/{id}")
    suspend fun getPredefinedWatchlist(@Path("id") id: String?): Response<BaseResponseNw<PredefinedWatchlistResponse>>

    //TNC
    @PATCH("v3/user/promotional-tnc")
    fun postUserPromotionalTnc(@Body promotionalTncRequest: PromotionalTncRequest): Single<SuccessResponse>

    /**
     * This is a PUT with no body and no parameters, so the request is fully defined by its path.
     */
    @PUT("v3/user/edd-cooldown")
    fun putEddOnCoolDown(): Single<SuccessResponse>
}
