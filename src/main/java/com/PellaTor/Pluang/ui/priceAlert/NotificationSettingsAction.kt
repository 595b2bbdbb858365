package com.pellator.Pluang.ui.priceAlert

import android.content.Intent
import android.os.Build

/**
 * Opens the system notification settings page for this app in a new task.
 */
class NotificationSettingsAction(private val activity: CreatePriceAlertsActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // API 25 and lower read "app_package" and "app_uid". Later versions take the package
        // through the APP_PACKAGE extra.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        } else {
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        }

        activity.startActivity(intent)
    }
}
