/*
 * Declares the price-alert and notification-setting operations a data layer must provide, each as
 * an RxJava Single that emits one result or fails. Alerts are updated and deleted by a Long
 * alertId, while alert lists are fetched per asset by a String assetId. Many signatures allow both
 * a null Single and a null emitted value, so callers must guard both before subscribing.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponse
import com.pellator.domain.model.notifications.NotificationsSettingRequest
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse
import com.pellator.domain.model.notifications.NotificationSettingsResponseData
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceAlertListResponse
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse
import com.pellator.domain.model.userProfile.SuccessResponse

interface AlertRepository {
    /**
     * Both the Single and its value may be null, unlike getAccountPushNotification and
     * getTelegramDeeplink, whose Single is never null.
     */
    fun getPriceAlertNotifications(): Single<NotificationSettingsResponseData?>?
    fun getPriceAlertSettings(): Single<PriceAlertLearnMoreResponse?>?
    fun createPriceAlert(request: CreatePriceAlertRequest): Single<PriceAlertsItemResponse?>?
    fun updatePriceAlert(
        alertId: Long,
        request: UpdatePriceAlertRequest,
    ): Single<PriceAlertsItemResponse?>?

    fun deletePriceAlert(alertId: Long): Single<DeletePriceAlertResponse?>?
    fun updatePriceAlertLanguage(): Single<PriceAlertLearnMoreResponse?>?

    fun getAccountPushNotification(): Single<AccountPushNotificationRequest?>
    /**
     * The same request type is both sent and emitted back, and the request itself may be null.
     */
    fun updateAccountPushNotification(request: AccountPushNotificationRequest?): Single<AccountPushNotificationRequest?>?

    fun getTelegramDeeplink(): Single<NotificationsTelegramDeeplinkResponse>
    /**
     * Takes the same request type as updateNotificationSettings and emits the same response type;
     * the Single may be null but its emitted value may not.
     */
    fun disableTelegramNotifications(request: NotificationsSettingRequest?): Single<NotificationSettingsUpdateResponse>?
    fun updateNotificationSettings(request: NotificationsSettingRequest?): Single<NotificationSettingsUpdateResponse>?

    fun getPriceAlertList(assetId: String): Single<PriceAlertListResponse?>?
}
