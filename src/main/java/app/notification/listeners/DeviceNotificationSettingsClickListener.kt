/*
 * Opens the system's notification settings screen for this app from a dialog on the notification
 * preferences fragment. On click, the three constructor values are cast to the fragment, the
 * dialog and a button. Nothing happens while the fragment has no activity. From API 26 the intent
 * names the package with the standard extra; below API 26 it carries "app_package" and "app_uid"
 * inside a try whose exceptions are logged. In both paths, a resolvable intent is started and the
 * dialog dismissed; otherwise the button is hidden and the dialog stays open.
 */
package app.notification.listeners

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.pellator.Pluang.ui.profile.notification.NotificationPreferencesFragment
import com.pellator.Pluang.utils.ErrorLogger

/**
 * The notification preferences' device-settings button: case 8 of the merged listener
 * app.kyc.dialogs.MultiClickListener, taken out of it so that this screen does not wait for the screens of
 * its other cases.
 */
class DeviceNotificationSettingsClickListener(val first: Any?, val second: Any?, val third: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
                // The casts throw ClassCastException unless the caller passed fragment, dialog and
                // button in exactly this order.
                val preferenceFragment = first as NotificationPreferencesFragment
                val dialogInsufficient = second as Dialog
                val cancelButton = third as AppCompatButton
                // The activity supplies the package name and package manager used below, so a
                // detached fragment makes the click a no-op.
                if (preferenceFragment.activity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(
                                android.provider.Settings.EXTRA_APP_PACKAGE,
                                preferenceFragment.activity!!.packageName
                            )
                        // resolveActivity returns null when nothing on the device handles the
                        // intent; checking first keeps startActivity from throwing
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(preferenceFragment.activity!!.packageManager) != null) {
                            preferenceFragment.startActivity(intent)
                            // The dialog is dismissed only after the settings screen has been
                            // started.
                            dialogInsufficient.dismiss()
                        } else {
                            cancelButton.visibility = View.GONE
                        }
                    } else {
                        // Only this branch is guarded, so an exception here is logged and
                        // swallowed rather than crashing the click.
                        try {
                            // prior to API 26 the structure for receiving notification is different
                            if (preferenceFragment.activity != null) {
                                val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                intent.putExtra("app_package", preferenceFragment.activity!!.packageName)
                                // The uid comes from the app's own applicationInfo, paired with
                                // its package name.
                                intent.putExtra("app_uid", preferenceFragment.activity!!.applicationInfo.uid)
                                if (intent.resolveActivity(preferenceFragment.activity!!.packageManager) != null) {
                                    preferenceFragment.startActivity(intent)
                                    dialogInsufficient.dismiss()
                                } else {
                                    cancelButton.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
                        }
                    }
                }
                }
}
