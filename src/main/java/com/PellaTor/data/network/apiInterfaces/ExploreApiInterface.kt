/*
 * Declares the explore screen endpoints: discovery buckets, top movers, category tiles, paged
 * asset and pocket lists, asset search, search history and suggestions. Each returns an RxJava
 * Single. Null String query values are dropped from the URL, while Int, Long and non-null Boolean
 * values are always sent.
 */
package com.pellator.data.network.apiInterfaces

import com.pellator.data.annotation.Cacheable
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.explore.AllAssetSearchResponse
import com.pellator.domain.model.explore.ExploreAssetWiseResponse
import com.pellator.domain.model.explore.ExploreBucketCategoryResponse
import com.pellator.domain.model.explore.ExploreDiscoverResponse
import com.pellator.domain.model.explore.ExplorePocketResponse
import com.pellator.domain.model.explore.ExploreTilesResponse
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.explore.SubmitSearchSuggestionRequest
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ExploreApiInterface {

    /**
     * Both Boolean flags are always sent as text, for example
     * showPercentage=true&showLeverage=false.
     */
    @GET("v4/mobile-app/explore/discover/buckets")
    fun getExploreBucketCategory(
        @Query("category") bucketCategory: String?,
        @Query("showPercentage") showPercentage: Boolean,
        @Query("timeFrame") timeFrame: String?,
        @Query("showLeverage") showLeverage: Boolean
    ): Single<BaseResponseNw<ExploreBucketCategoryResponse>>

    /**
     * With time = 60, OfflineCacheInterceptor sets max-age=3600 seconds, so a cached tiles config
     * older than one hour is not accepted. This response is also not wrapped in BaseResponseNw.
     */
    @Cacheable(time = 60)
    @GET("v4/mobile-app/explore/tiles-config")
    fun getAssetCategory(@Query("screen") screen: String?): Single<ExploreTilesResponse>



    /**
     * page, pageSize and startTime are always present, even when zero; for example,
     * page=2&pageSize=20. A null sortBy, viewBy, timeFrame, bucketCode or watchlistId is left out.
     */
    @GET("v4/mobile-app/explore/asset-tiles-by-category")
    fun getAssetDetailList(
        @Query("category") assetCategory: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String?,
        @Query("viewBy") viewBy: String?,
        @Query("timeFrame") timeFrame: String?,
        @Query("bucketCode") bucketCode: String?,
        @Query("startTime") startTime: Long,
        @Query("watchlistId") watchlistId: String?
    ): Single<BaseResponseNw<ExploreAssetWiseResponse>>

    @GET("v4/mobile-app/explore/discover/top-movers")
    fun getExploreTopMovers(
        @Query("category") category: String?,
        @Query("timeFrame") timeFrame: String?
    ): Single<BaseResponseNw<MasterExploreTopMoversResponse>>

    /**
     * isForRecurringSearch is a nullable Boolean, so passing null omits it; pageNo is sent under
     * the name page.
     */
    @GET("v4/mobile-app/explore/search/assets")
    fun getAssetBySearch(
        @Query("searchText") searchQuery: String?,
        @Query("page") pageNo: Int,
        @Query("isForRecurringSearch") isForRecurringSearch: Boolean?
    ): Single<BaseResponseNw<AllAssetSearchResponse>>

    @GET("v4/mobile-app/explore/pockets")
    fun getPocketList(
        @Query("pocketCategory") pocketCategory: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screen") screen: String?
    ): Single<BaseResponseNw<ExplorePocketResponse>>

    @GET("v4/mobile-app/explore/search/history")
    fun getSearchHistory(): Single<BaseResponseNw<SearchHistoryResponse>>

    /**
     * Uses the same path as getSearchHistory; it differs only by POST and its SearchHistoryRequest
     * body.
     */
    @POST("v4/mobile-app/explore/search/history")
    fun setSearchHistoryRequest(@Body searchHistoryRequest: SearchHistoryRequest?): Single<BaseResponseNw<StringDataResponse>>

    /**
     * This is the only call here on a v3 path; every other endpoint in this interface uses v4.
     */
    @POST("v3/mobile-app/explore/suggestion-submit")
    fun submitSearchSuggestion(@Body searchSuggestionRequest: SubmitSearchSuggestionRequest?): Single<BaseResponseNw<StringDataResponse>>

    /**
     * timeFrame is the only parameter, so a null value sends the request with no query string at
     * all.
     */
    @GET("v4/mobile-app/explore/discover/asset-tiles")
    fun exploreDiscover(
        @Query("timeFrame") timeFrame: String?,
    ): Single<BaseResponseNw<ExploreDiscoverResponse>>

}
