/*
 * Declares home-screen operations: onboarding step, inbox, portfolio, ticker prices, quick
 * buttons, NUX events, reward claims, promotional terms, notification read state and watchlist
 * data. Most calls return RxJava Singles. The four watchlist calls are suspend functions returning
 * Flows of Any or Any?, so they must run in a coroutine and each emission must be cast.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.PromotionalTncRequest
import com.pellator.domain.model.synoRio.QuickButtonResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsTickerRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest
import com.pellator.domain.model.notifications.NotificationCenterRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.Single
import com.pellator.domain.model.synoRio.SynoRioInbox
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.coroutines.flow.Flow
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import java.util.HashMap
import com.pellator.domain.model.notifications.NotificationMarkAsReadResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsResponse
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventResponse
import com.pellator.domain.model.synoRio.SynoRioPortfolio
import com.pellator.domain.model.synoRio.SynoRioUserBoardingResponse
import com.pellator.domain.model.synoRio.feed.TickerPriceItem

interface SynoRioRepository {
    fun getUserOnboardingStep(): Single<SynoRioUserBoardingResponse?>

    fun getSynoRioInboxData(): Single<List<SynoRioInbox>?>

    /**
     * page is the only argument, and the Flow's element type is Any.
     */
    suspend fun getCustomWatchlistTiles(page: Int): Flow<Any>

    suspend fun getPredefinedWatchlistFilters(): Flow<Any>


    /**
     * The emitted map may be null, and prices are looked up by its String keys.
     */
    fun getSynoRioAssetPrice(synoRioFeedNewsTickerRequest: SynoRioFeedNewsTickerRequest): Single<Map<String, TickerPriceItem>?>

    /**
     * putEddOnCoolDown and submitPromotionalTnc both emit a non-null SuccessResponse.
     */
    fun putEddOnCoolDown(): Single<SuccessResponse>

    fun sendNuxEvent(synoRioNuxEventRequest: SynoRioNuxEventRequest): Single<SynoRioNuxEventResponse?>

    /**
     * Takes the same ClaimRewardRequest as MissionReferralRepository.claimMissionReward and emits
     * the same ClaimRewardResponse.
     */
    fun claimReward(claimRewardRequest: ClaimRewardRequest): Single<ClaimRewardResponse?>

    fun getQuickButtons(): Single<QuickButtonResponse>

    fun submitPromotionalTnc(request: PromotionalTncRequest): Single<SuccessResponse>

    /**
     * params maps String to Any, so the values are not type-checked at the call.
     */
    fun postSynoRioEvent(params: HashMap<String, Any>): Single<SynoRioFeedNewsResponse?>

    fun getSynoRioPortfolioData(): Single<SynoRioPortfolio?>
    suspend fun getCustomWatchlistList(): Flow<Any?>

    suspend fun getPredefinedWatchlist(groupId: String): Flow<Any?>

    fun setNotificationMarkAsRead(notificationCenterRequest: NotificationCenterRequest): Single<NotificationMarkAsReadResponse?>
}
