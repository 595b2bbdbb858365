/*
 * Declares the Retrofit endpoints for watchlists: one RxJava update call plus coroutine calls for
 * custom watchlists. The coroutine calls read favourite status, tiles and the full list, create,
 * fill, reorder and delete lists, and add an asset to several lists. They return
 * retrofit2.Response, so an HTTP error status arrives as a value with isSuccessful false rather
 * than as an exception. Callers must check that before reading the body.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddToMultipleRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.watchlist.WatchListRequest
import com.pellator.domain.model.watchlist.WatchListUpdateResponse
import com.pellator.domain.model.watchlist.WatchlistSuccessResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchlistApiInterface {
    /**
     * Only this call is RxJava-based, and it returns its response type directly without the
     * BaseResponseNw envelope.
     */
    @PUT("v3/asset/watchlist")
    fun updateWatchlist(@Body watchListRequest: WatchListRequest?): Single<WatchListUpdateResponse>

    @GET("v4/watchlists/custom/favorite")
    suspend fun getWatchlistStatus(
        @Query(value = "watchlistAssetCode") watchlistAssetCode: String
    ): Response<BaseResponseNw<WatchlistFavoriteResponse>>

    /**
     * The id is an Int path segment here but a String? in createWatchlistWithAsset below, where a
     * null value would make Retrofit fail to build the request.
     */
    @GET("v4/watchlists/custom/tiles/{id}")
    suspend fun getCustomWatchlistTiles(
        @Path("id") id: Int
    ): Response<BaseResponseNw<PredefinedWatchlistResponse>>

    /**
     * Passing null omits watchlistAssetCode from the query, whereas getWatchlistStatus above
     * always sends it.
     */
    @GET("v4/watchlists/custom/all")
    suspend fun getCustomWatchlistList(
        @Query(value = "watchlistAssetCode") watchlistAssetCode: String?
    ): Response<BaseResponseNw<CustomWatchlistAll>>

    @POST("v4/watchlists/custom")
    suspend fun createWatchlist(
        @Body watchlistGroupRequest: WatchlistGroupRequest
    ): Response<BaseResponseNw<CustomWatchlistData>>

    @PUT("v4/watchlists/custom/{id}")
    suspend fun createWatchlistWithAsset(
        @Path("id") id: String?,
        @Body watchlistGroupRequest: WatchlistGroupRequest
    ): Response<BaseResponseNw<CustomWatchlistData>>

    @POST("v4/watchlists/custom/latest")
    suspend fun addAssetToWatchlist(
        @Body watchlistAddRemoveRequest: WatchlistAddRemoveRequest
    ): Response<BaseResponseNw<SuccessResponse>>

    /**
     * The DELETE takes the same Int id form as the tiles call, while createWatchlistWithAsset uses
     * a String id.
     */
    @DELETE("v4/watchlists/custom/{id}")
    suspend fun deleteWatchlist(
        @Path("id") id: Int
    ): Response<BaseResponseNw<WatchlistSuccessResponse>>

    @PUT("v4/watchlists/custom/order")
    suspend fun watchlistCustomOrder(
        @Body customOderWatchlistRequest: CustomOrderWatchlistRequest
    ): Response<BaseResponseNw<SuccessResponse>>

    @POST("v4/watchlists/custom/multiple")
    suspend fun addAssetToMultipleWatchlist(
        @Body watchlistMultipleAddRequest: WatchlistMultipleAddRequest
    ): Response<BaseResponseNw<SuccessResponse>>

    /**
     * Overload of the call above on the same POST path, chosen by the request type passed in. This
     * one returns SuccessResponse directly, without the envelope.
     */
    @POST("v4/watchlists/custom/multiple")
    suspend fun addAssetToMultipleWatchlist(
        @Body watchlistAddToMultipleRequest: WatchlistAddToMultipleRequest
    ): Response<SuccessResponse>
}
