package com.pellator.domain.repository

import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponse
import com.pellator.domain.model.notifications.NotificationsSettingRequest
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * Most calls return SingleMap<*, Any>, so subscribers receive an untyped result and must cast it.
 * Only the Telegram and notification-settings calls carry concrete response types.
 */
interface AlertRepository {
    fun getPriceAlertNotifications(): SingleMap<*, Any>
    fun getPriceAlertSettings(): SingleMap<*, Any>
    fun createPriceAlert(request: CreatePriceAlertRequest): SingleMap<*, Any>
    fun updatePriceAlert(
        alertId: Long,
        request: UpdatePriceAlertRequest,
    ): SingleMap<*, Any>

    fun deletePriceAlert(alertId: Long): SingleMap<*, Any>
    fun updatePriceAlertLanguage(): SingleMap<*, Any>

    fun getAccountPushNotification(): SingleMap<*, Any>
    fun updateAccountPushNotification(request: AccountPushNotificationRequest): SingleMap<*, Any>

    fun getTelegramDeeplink(): Single<NotificationsTelegramDeeplinkResponse>
    /**
     * The request may be null here and in updateNotificationSettings, unlike the price-alert
     * calls, which require a request.
     */
    fun disableTelegramNotifications(request: NotificationsSettingRequest?): Single<NotificationSettingsUpdateResponse>
    fun updateNotificationSettings(request: NotificationsSettingRequest?): Single<NotificationSettingsUpdateResponse>

    /**
     * assetId is nullable.
     */
    fun getPriceAlertList(assetId: String?): SingleMap<*, Any>
}
