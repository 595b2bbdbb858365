/*
 * Implements the SynoRio repository over SynoRioApiInterface in two call styles. Watchlist methods
 * are suspend functions that run their API call inside BaseApiMapper.safeApiCall and return
 * whatever that wrapper yields. The other methods return RxJava Singles: some pass the API Single
 * through untouched, so callers get the full response, while others map it to its data field. No
 * state is held beyond the injected interface.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.SynoRioApiInterface
import com.pellator.data.repository.base.BaseApiMapper
import com.pellator.domain.model.synoRio.PromotionalTncRequest
import com.pellator.domain.model.synoRio.QuickButtonResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsTickerRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest
import com.pellator.domain.model.notifications.NotificationCenterRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.repository.SynoRioRepository
import io.reactivex.Single
import java.util.HashMap

class SynoRioRepositoryImpl(
    private val synoRioApiInterface: SynoRioApiInterface
) : SynoRioRepository {
    /**
     * selectedIndex is forwarded as is; the API call sits in a lambda handed to safeApiCall rather
     * than being made directly here.
     */
    override suspend fun getCustomWatchlistTiles(selectedIndex: Int) =
        BaseApiMapper.safeApiCall {
            synoRioApiInterface.getCustomWatchlistTiles(
                selectedIndex
            )
        }

    override suspend fun getPredefinedWatchlistFilters() =
        BaseApiMapper.safeApiCall {
            synoRioApiInterface.getPredefinedWatchlistFilter()
        }

    /**
     * Returns the API's SuccessResponse Single with no mapping, unlike the data-mapped calls in
     * this class.
     */
    override fun submitPromotionalTnc(
        promotionalTncRequest: PromotionalTncRequest
    ): Single<SuccessResponse> {
        return synoRioApiInterface.postUserPromotionalTnc(promotionalTncRequest)
    }

    override fun getUserOnboardingStep() =
        synoRioApiInterface.getUserOnboardingStep().map { it.data }

    override fun putEddOnCoolDown(): Single<SuccessResponse> {
        return synoRioApiInterface.putEddOnCoolDown()
    }

    /**
     * Unlike the other mapped calls, this one reads data through a safe call on the response.
     */
    override fun getSynoRioInboxData() =
        synoRioApiInterface.getSynoRioInboxData().map { it?.data }

    override fun getSynoRioPortfolioData() =
        synoRioApiInterface.getSynoRioPortfolioData().map { it.data }

    override fun getSynoRioAssetPrice(request: SynoRioFeedNewsTickerRequest) =
        synoRioApiInterface.getSynoRioAssetPrice(request).map { it.data }

    override fun setNotificationMarkAsRead(request: NotificationCenterRequest) =
        synoRioApiInterface.setNotificationMarkAsRead(request).map { it.data }

    override fun sendNuxEvent(request: SynoRioNuxEventRequest) =
        synoRioApiInterface.sendNuxEvent(request).map { it.data }

    /**
     * Also returned unmapped, so callers receive the whole QuickButtonResponse.
     */
    override fun getQuickButtons(): Single<QuickButtonResponse> {
        return synoRioApiInterface.getQuickButtons()
    }

    override fun claimReward(request: ClaimRewardRequest) =
        synoRioApiInterface.claimReward(request).map { it.data }

    /**
     * Event payloads are sent through the feeds news endpoint, and the map is cast to string
     * values without converting its entries.
     */
    override fun postSynoRioEvent(request: HashMap<String, Any>) =
        synoRioApiInterface.getSynoRioFeedsNewsData(request as Map<String, String>).map { it.data }

    override suspend fun getCustomWatchlistList() =
        BaseApiMapper.safeApiCall {
            synoRioApiInterface.getCustomWatchlistList()
        }

    /**
     * selectedId selects which predefined watchlist to fetch, and the call uses the same
     * safeApiCall wrapping as the other watchlist methods.
     */
    override suspend fun getPredefinedWatchlist(selectedId: String) =
        BaseApiMapper.safeApiCall {
            synoRioApiInterface.getPredefinedWatchlist(selectedId)
        }
}
