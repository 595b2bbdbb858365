/*
 * Publishes fetched push categories to pushNotificationSettingsLiveData even when no screen
 * reference is set. A failed fetch leaves the value unchanged, and setting value requires
 * onSuccess to run on the main thread.
 */
package com.pellator.Pluang.ui.profile.notification

import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import io.reactivex.observers.DisposableSingleObserver

class PushNotificationObserver(private val viewModel: NotificationViewModel) : DisposableSingleObserver<AccountPushNotificationRequest>() {


    override fun onError(e: Throwable) {
        // Failures are ignored here.
    }

    override fun onSuccess(param: AccountPushNotificationRequest) {
        viewModel.pushNotificationSettingsLiveData.value = param
    }
}
