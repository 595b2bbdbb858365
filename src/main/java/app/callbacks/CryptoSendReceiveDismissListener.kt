/*
 * Dismiss handler with two roles chosen by action code. With 0, it runs when a dialog closes in
 * deposit mode on API 23 or later and the brightness prompt has not yet been recorded. In that
 * case it offers a sheet asking for system write-settings permission, unless that permission is
 * already granted. Any other code records the prompt as shown. That second role is attached to the
 * permission sheet itself, so later dismissals skip the offer.
 */
package app.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity

class CryptoSendReceiveDismissListener(
    val activity: CryptoSendReceiveActivity,
    val action: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (action) {
            0 -> {
                if (activity.isDepositMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !activity.sharedPreferenceHelper.samplePreference.getBooleanFlag("is_qr_code_brightness_dialog_shown")) {
                    if (!Settings.System.canWrite(activity)) {
                        val bottomSheetDialog = BaseTwoButtonBottomSheetDialog(activity, activity.getString(R.string.allow_us_to_change_setting), activity.getString(R.string.adjust_screen_brightness_dialog_desc), activity.resources.getString(R.string.reject), activity.resources.getString(R.string.allow))
                        bottomSheetDialog.findViewById<View>(R.id.first_btn)?.setOnClickListener {
                            bottomSheetDialog.dismiss()
                        }
                        bottomSheetDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
                            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            // The package URI points the settings page at this app specifically.
                            intent.data = Uri.parse("package:" + activity.packageName)
                            activity.startActivity(intent)
                            bottomSheetDialog.dismiss()
                        }
                        // Whichever way the sheet closes, its dismissal sets the shown flag.
                        bottomSheetDialog.setOnDismissListener(CryptoSendReceiveDismissListener(activity, 1))
                        bottomSheetDialog.show()
                    }
                }
            }
            else -> {
                activity.sharedPreferenceHelper.samplePreference.setBooleanValue("is_qr_code_brightness_dialog_shown", true)
            }
        }
    }

}
