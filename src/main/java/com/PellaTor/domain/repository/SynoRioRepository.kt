package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.PromotionalTncRequest
import com.pellator.domain.model.synoRio.QuickButtonResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsTickerRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest
import com.pellator.domain.model.notifications.NotificationCenterRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.coroutines.flow.Flow

/**
 * This interface mixes two styles. The Rx calls return SingleMap or Single and are subscribed to,
 * while the suspend calls return Flow and need a coroutine.
 */
interface SynoRioRepository {
    fun getUserOnboardingStep(): SingleMap<*, Any>

    fun getSynoRioInboxData(): SingleMap<*, Any>

    suspend fun getSynoRioFeed(page: Int): Flow<Any>

    suspend fun getSynoRioNews(): Flow<Any>


    fun getSynoRioAssetPrice(synoRioFeedNewsTickerRequest: SynoRioFeedNewsTickerRequest?): SingleMap<*, Any>

    fun putEddOnCoolDown(): Single<SuccessResponse>

    fun sendNuxEvent(synoRioNuxEventRequest: SynoRioNuxEventRequest?): SingleMap<*, Any>

    fun claimReward(claimRewardRequest: ClaimRewardRequest?): SingleMap<*, Any>

    /**
     * The emitted type is declared nullable, so consumers must handle a null QuickButtonResponse.
     */
    fun getQuickButtons(): Single<QuickButtonResponse?>

    fun submitPromotionalTnc(request: PromotionalTncRequest): Single<SuccessResponse>

    /**
     * params is a nullable HashMap with untyped values, so the map's contents are not checked at
     * compile time.
     */
    fun postSynoRioEvent(params: java.util.HashMap<String, Any>?): SingleMap<*, Any>

    fun getSynoRioPortfolioData(): SingleMap<*, Any>
    /**
     * These Flows emit Any?, so collectors must handle null.
     */
    suspend fun getCustomWatchlistList(): Flow<Any?>

    suspend fun getPredefinedWatchlist(groupId: String): Flow<Any?>

    /**
     * The request may be null, and the result is typed Any?.
     */
    fun setNotificationMarkAsRead(notificationCenterRequest: NotificationCenterRequest?): SingleMap<*, Any?>
}
