/*
 * Backs the notification settings screen with two kinds of state. Channel settings are loaded and
 * updated through use cases whose results reach the navigator reference. Push categories are read
 * and written through the push repository and published as live data. Each call starts one async
 * request whose observer either calls back into reference or sets a live data value. Push update
 * replies go to a separate live data from fetched ones, so observers can tell a fresh load from an
 * acknowledged change.
 */
package com.pellator.Pluang.ui.profile.notification

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.notifications.NotificationSettingsResponseData
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponse
import com.pellator.domain.model.notifications.NotificationsSettingRequest
import com.pellator.domain.usecases.notification.AccountPushNotificationUseCase
import com.pellator.domain.usecases.notification.GetNotificationSettingsUseCase
import com.pellator.domain.usecases.notification.GetTelegramDeeplinkUseCase
import com.pellator.domain.usecases.notification.UpdateNotificationSettingsUseCase
import io.reactivex.observers.DisposableSingleObserver

open class NotificationViewModel constructor(
    private val getNotificationSettingsUseCase: GetNotificationSettingsUseCase,
    private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase,
    private val getTelegramDeeplinkUseCase: GetTelegramDeeplinkUseCase,
    private val accountPushNotificationUseCase: AccountPushNotificationUseCase
) : BaseViewModel<NotificationNavigator>() {

    @JvmField
    val notificationSettingsLiveData = MutableLiveData<NotificationSettingsResponseData>()
    /**
     * Holds the last fetched push categories; it stays unchanged when a fetch fails, because
     * failures are ignored.
     */
    val pushNotificationSettingsLiveData = MutableLiveData<AccountPushNotificationRequest>()
    /**
     * Holds the server's reply to the last push update, not the request sent; it is unchanged when
     * an update fails.
     */
    val updatedPushNotificationLiveData = MutableLiveData<AccountPushNotificationRequest>()
    /**
     * updateNotificationSettings takes its request as an argument rather than reading this field.
     */
    @JvmField
    val notificationsSettingRequest = NotificationsSettingRequest()

    /**
     * The channel settings; NotificationSettingsObserver hands them to the screen and to
     * notificationSettingsLiveData.
     */
    fun getNotificationSettings() {
        getNotificationSettingsUseCase.execute(NotificationSettingsObserver(this), GetNotificationSettingsUseCase.Params.create())
    }

    /**
     * The Telegram link that turns Telegram notifications on; TelegramDeeplinkObserver hands it to the
     * screen.
     */
    fun getTelegramDeeplink() {
        getTelegramDeeplinkUseCase.execute(TelegramDeeplinkObserver(this), GetTelegramDeeplinkUseCase.Params.create())
    }

    /**
     * The push categories; PushNotificationObserver publishes them to pushNotificationSettingsLiveData.
     */
    fun fetchNotificationSettings() {
        accountPushNotificationUseCase.also {
            // Unlike the use-case calls above, this builds the Single straight from the use case's
            // repository and runs it through executeSingle, so no Params object is involved.
            it.executeSingle(it.buildSingle(it.pushNotificationRepository.getAccountPushNotification()), PushNotificationObserver(this))
        }
    }

    /**
     * Sends changed push categories and publishes the server's reply; on failure no live data
     * changes and the screen is not told.
     */
    fun updatePushNotification(updatePushNotificationRequest: AccountPushNotificationRequest) {
        accountPushNotificationUseCase.also {

            it.executeSingle(
                it.buildSingle(it.pushNotificationRepository.updateAccountPushNotification(updatePushNotificationRequest)),
                object : DisposableSingleObserver<AccountPushNotificationRequest>() {
                    override fun onSuccess(updatePushNotificationRequest: AccountPushNotificationRequest) {
                        updatedPushNotificationLiveData.value = updatePushNotificationRequest
                    }

                    override fun onError(e: Throwable) {
                        // Failures are ignored here.
                    }
                })
        }
    }

    /**
     * Sends the channel settings with the nullable domain. On success the screen only gets
     * onRequestFinished and nothing is reloaded, so fresh values need another
     * getNotificationSettings call.
     */
    fun updateNotificationSettings(notificationsSettingRequest: NotificationsSettingRequest, domain: String?) {
        updateNotificationSettingsUseCase.execute(
            object : DisposableSingleObserver<NotificationSettingsUpdateResponse>() {
                override fun onSuccess(notificationsSettingResponse: NotificationSettingsUpdateResponse) {
                    reference?.onRequestFinished()
                }

                override fun onError(e: Throwable) {
                    reference?.onError(ErrorHelper.fromThrowable(e))
                }
            },

            UpdateNotificationSettingsUseCase.Params(notificationsSettingRequest, domain)
        )
    }
}
