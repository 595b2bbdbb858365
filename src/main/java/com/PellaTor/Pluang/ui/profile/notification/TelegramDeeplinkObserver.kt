/*
 * Passes the Telegram deeplink response to the screen reference, or the error converted by
 * ErrorHelper. With no reference attached, either outcome is dropped.
 */
package com.pellator.Pluang.ui.profile.notification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse
import io.reactivex.observers.DisposableSingleObserver

class TelegramDeeplinkObserver(private val viewModel: NotificationViewModel) : DisposableSingleObserver<NotificationsTelegramDeeplinkResponse>() {

    override fun onSuccess(notificationsTelegramDeeplinkResponse: NotificationsTelegramDeeplinkResponse) {
        viewModel.reference?.onTelegramDeeplink(notificationsTelegramDeeplinkResponse)
    }

    override fun onError(e: Throwable) {
        viewModel.reference?.onError(ErrorHelper.fromThrowable(e))
    }
}
