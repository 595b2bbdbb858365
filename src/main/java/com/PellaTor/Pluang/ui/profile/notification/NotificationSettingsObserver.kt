/*
 * Delivers loaded notification channel settings to both the screen and
 * notificationSettingsLiveData, and passes errors to the screen after converting them with
 * ErrorHelper.
 */
package com.pellator.Pluang.ui.profile.notification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.notifications.NotificationSettingsResponseData
import io.reactivex.observers.DisposableSingleObserver

class NotificationSettingsObserver(private val viewModel: NotificationViewModel) : DisposableSingleObserver<NotificationSettingsResponseData>() {


    override fun onError(e: Throwable) {
        viewModel.reference?.onError(ErrorHelper.fromThrowable(e))
    }

    override fun onSuccess(notificationSettingsResponseData: NotificationSettingsResponseData) {
        // The live data is set only inside this block, so with no screen attached the loaded
        // settings are discarded entirely.
        viewModel.reference?.let {
            it.onSettingsLoaded(notificationSettingsResponseData)
            viewModel.notificationSettingsLiveData.value = notificationSettingsResponseData
        }
    }
}
