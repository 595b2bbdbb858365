/*
 * Implements AlertRepository by forwarding each call to AlertApiInterface. The calls cover price
 * alert settings, listing, create, update and delete, notification settings, the Telegram deeplink
 * and account push notification settings. Most results are mapped with toOutput(), and the
 * notification settings read takes the envelope's data field. The settings updates and the
 * Telegram deeplink pass the API's Single through without mapping. Nothing is stored between
 * calls.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.AlertApiInterface
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.notifications.NotificationSettingsResponseData
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponse
import com.pellator.domain.model.notifications.NotificationsSettingRequest
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceAlertListResponse
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse
import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.repository.AlertRepository

import io.reactivex.Single

class AlertRepositoryImpl(private val alertApiInterface: AlertApiInterface) : AlertRepository {
    override fun getPriceAlertSettings(): Single<PriceAlertLearnMoreResponse?>? {
        // The safe call passes a null from the API method straight through as null, which is why
        // the declared Single itself is nullable.
        return alertApiInterface.getPriceAlertLearnMore()?.map { it.toOutput() }

    }

    override fun getPriceAlertList(assetCategory: String): Single<PriceAlertListResponse?>? {
        return alertApiInterface.getPriceAlertList(assetCategory)?.map { it.toOutput() }
    }

    override fun updatePriceAlertLanguage(): Single<PriceAlertLearnMoreResponse?>? {
        return alertApiInterface.updatePriceAlertLanguage()?.map { it.toOutput() }
    }

    override fun createPriceAlert(request: CreatePriceAlertRequest): Single<PriceAlertsItemResponse?>? {
        return alertApiInterface.createPriceAlert(request)?.map { it.toOutput() }
    }

    override fun updatePriceAlert(
        id: Long,
        priceAlert: UpdatePriceAlertRequest
    ): Single<PriceAlertsItemResponse?>? {
        return alertApiInterface.updatePriceAlert(id, priceAlert)?.map { it.toOutput() }
    }

    override fun deletePriceAlert(id: Long): Single<DeletePriceAlertResponse?>? {
        return alertApiInterface.deletePriceAlert(id)?.map { it.toOutput() }
    }

    override fun getPriceAlertNotifications(): Single<NotificationSettingsResponseData?>? {
        // Unwraps the envelope through its data field rather than through toOutput().
        return alertApiInterface.getNotificationSettings()?.map { it.data }
    }

    override fun updateNotificationSettings(request: NotificationsSettingRequest?): Single<NotificationSettingsUpdateResponse>? {
        // With a null request, no API call is made and null is returned, so callers must handle a
        // missing Single. The disable call below behaves the same way.
        return request?.let { alertApiInterface.updateNotificationSettings(it) }
    }

    override fun disableTelegramNotifications(request: NotificationsSettingRequest?): Single<NotificationSettingsUpdateResponse>? {
        return request?.let { alertApiInterface.disableTelegramNotifications(it) }
    }

    /**
     * Returned without any mapping, so callers receive the API's response type itself.
     */
    override fun getTelegramDeeplink(): Single<NotificationsTelegramDeeplinkResponse> {
        return alertApiInterface.getTelegramDeeplink()
    }

    override fun getAccountPushNotification(): Single<AccountPushNotificationRequest?> {
        // Unlike the calls above there is no safe call here, so the API method's Single is mapped
        // directly.
        return alertApiInterface.getAccountPushNotification().map { it.toOutput() }
    }

    override fun updateAccountPushNotification(accountPushNotification: AccountPushNotificationRequest?): Single<AccountPushNotificationRequest?>? {
        // A null input returns null without making a request. Inside the map lambda, the inner it
        // is the API response and shadows the outer it, which holds the request.
        return accountPushNotification?.let {
            alertApiInterface.updateAccountPushNotification(it).map { it.toOutput() }
        }
    }
}
