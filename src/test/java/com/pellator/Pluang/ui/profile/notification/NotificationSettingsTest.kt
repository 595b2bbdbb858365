package com.pellator.Pluang.ui.profile.notification

import android.os.Looper
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.data.network.apiInterfaces.AlertApiInterface
import com.pellator.data.repository.AlertRepositoryImpl
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.notifications.NotificationSettingsResponseData
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse
import com.pellator.domain.usecases.notification.AccountPushNotificationUseCase
import com.pellator.domain.usecases.notification.GetNotificationSettingsUseCase
import com.pellator.domain.usecases.notification.GetTelegramDeeplinkUseCase
import com.pellator.domain.usecases.notification.UpdateNotificationSettingsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J68: notification settings through NotificationViewModel, its use cases and AlertRepositoryImpl against
 * the backend stand-in: the channels load into the screen's request, a switched channel is saved, Telegram
 * goes off through its own endpoint, and a push category is paused.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val server = CryptoBackend.start().first
    private val alerts = AlertRepositoryImpl(CryptoBackend.api(server, AlertApiInterface::class.java))
    private val t = CryptoBackend.thread
    private val viewModel = NotificationViewModel(GetNotificationSettingsUseCase(t, alerts),
        UpdateNotificationSettingsUseCase(t, alerts), GetTelegramDeeplinkUseCase(t, alerts), AccountPushNotificationUseCase(t, alerts))
    private var telegramLink: String? = null

    @After
    fun stop() = CryptoBackend.stop()

    private val screen = object : NotificationNavigator {
        override fun onSettingsLoaded(notificationSetting: NotificationSettingsResponseData) =
            viewModel.notificationsSettingRequest.mapper(notificationSetting)
        override fun onTelegramDeeplink(notificationSetting: NotificationsTelegramDeeplinkResponse) {
            telegramLink = notificationSetting.data
        }
        override fun onRequestFinished() {}
        override fun onError(errorModal: ErrorModel) = throw AssertionError(errorModal.message)
    }

    @Test
    fun channelsAndPushCategoriesAreSavedAsSwitched() {
        server.state.notificationSettings.emailNotification = true
        server.state.notificationSettings.telegramNotification = true
        viewModel.setReference(screen)

        viewModel.getNotificationSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.notificationSettingsLiveData.value!!.emailNotification)

        viewModel.notificationsSettingRequest.whatsappNotification = true
        viewModel.updateNotificationSettings(viewModel.notificationsSettingRequest, "whatsapp")
        viewModel.updateNotificationSettings(viewModel.notificationsSettingRequest, "telegram")
        viewModel.getTelegramDeeplink()
        viewModel.updatePushNotification(AccountPushNotificationRequest(newsNotification = false, newsNotificationPauseExpiry = "1d"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(server.state.notificationSettings.whatsappNotification)
        assertTrue(server.state.notificationSettings.emailNotification)
        assertFalse(server.state.notificationSettings.telegramNotification)
        assertTrue(telegramLink!!.endsWith("start=" + server.state.telegramLinkToken))
        assertEquals(false, viewModel.updatedPushNotificationLiveData.value!!.newsNotification)
        viewModel.fetchNotificationSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1d", viewModel.pushNotificationSettingsLiveData.value!!.newsNotificationPauseExpiry)
        assertEquals(true, viewModel.pushNotificationSettingsLiveData.value!!.promotionNotification)
    }
}
