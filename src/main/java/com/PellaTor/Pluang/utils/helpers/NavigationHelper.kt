package com.pellator.Pluang.utils.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens screens outside the app: the store page, the system notification settings, and links
 * handled by other apps. Nothing here throws when no app can take the intent.
 */
object NavigationHelper {

    /** Opens this app's store page in the store app, or in a browser when there is none. */
    @JvmStatic
    fun openPlayStore(context: Context?) {
        context ?: return
        val packageName = context.packageName
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            startQuietly(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /** Opens the system page for this app's notifications. */
    @JvmStatic
    fun openNotificationSettings(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra("app_package", context.packageName).putExtra("app_uid", context.applicationInfo.uid)
        startQuietly(context, intent)
    }

    /**
     * Hands uri to the app that handles it, passing amount along as the "amount" extra. Returns
     * false when no installed app takes the link.
     */
    @JvmStatic
    fun openExternalApp(context: Context?, amount: Long, uri: Uri?): Boolean {
        context ?: return false
        uri ?: return false
        val intent = Intent(Intent.ACTION_VIEW, uri).putExtra("amount", amount)
        return startQuietly(context, intent)
    }

    private fun startQuietly(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
