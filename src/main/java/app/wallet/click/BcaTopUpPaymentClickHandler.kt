/*
 * Handles two clicks on `BcaTopUpPaymentConfirmationActivity`. Kind 16 clears the screen's errors,
 * dismisses the agreement sheet and asks the wallet view model to look up the account name for the
 * entered number and the selected bank's id. Kind 17 dismisses the proof sheet, rebuilds the
 * screen's `permissionList`, and asks for those permissions. If that call returns true and the
 * camera is granted, it shows a three-option chooser whose choices go to
 * `BcaReceiptOptionClickListener` with kind 3.
 */
package app.wallet.click

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import app.click.BcaReceiptOptionClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.utils.ErrorLogger

// The BCA payment confirmation's agreement before the sender's account name is looked up (kind 16)
// and its payment-proof picker (kind 17): kinds of the merged class WalletClickHandler, taken out of
// it so that the BCA top-up does not wait for every wallet screen its other kinds act on.
class BcaTopUpPaymentClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * `target` and `payload` swap roles between kinds: kind 16 has the screen as `target`, while
     * kind 17 has the dialog as `target`.
     */
    override fun onClick(v: View) {
        when (kind) {
            16 -> {
                val activity = target as BcaTopUpPaymentConfirmationActivity
                activity.clearErrors()
                payload as BaseTwoButtonBottomSheetDialog
                val dialog = payload
                // The account-name lookup runs with the trimmed account number.
                dialog.dismiss()
                // `selectedBank` may be null, so the bank id passed may be null. The trim drops
                // leading and trailing characters up to the space character, so " 1234\n" becomes
                // "1234".
                activity.walletViewModel.getFetchedAccountName(
                    activity.binding.etAccountNumber.text.toString().trim { it <= ' ' },
                    activity.selectedBank?.bankId,
                    false
                )
            }
            17 -> {
                val dialog = target as BaseBottomSheetDialog
                val activity = payload as BcaTopUpPaymentConfirmationActivity
                dialog.dismiss()
                // A fresh list replaces any earlier one, so repeated taps do not pile up duplicate
                // permission entries.
                activity.permissionList = ArrayList<String>().apply { add("android.permission.CAMERA") }
                // Storage permissions are only requested on Android 10 and lower
                if (BaseAppCompatActivity.isAndroidVerEqualOrLess10()) {
                    activity.permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    activity.permissionList.add("android.permission.READ_EXTERNAL_STORAGE")
                }
                // Nothing more happens in this click unless `checkAndRequestPermissions(1)`
                // returns true.
                if (activity.checkAndRequestPermissions(1)) {
                    try {
                        // Only the camera grant decides whether the chooser appears; the storage
                        // entries are not re-checked here.
                        if (activity.packageManager.checkPermission(
                                "android.permission.CAMERA",
                                activity.packageName
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The listener receives this same array, so its item index lines up
                            // with these three entries in this order.
                            val options = arrayOf<CharSequence>(
                                activity.getString(R.string.take_photo),
                                activity.getString(R.string.choose_from_gallery),
                                activity.getString(R.string.cancel_text)
                            )
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(activity.getString(R.string.select_option))
                            builder.setItems(options, BcaReceiptOptionClickListener(options, activity, 3))
                            builder.show()
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.permissions_needed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        // Any exception while checking or showing the chooser is logged, and the
                        // user sees the same toast as when the permission is missing.
                        ErrorLogger.getInstance().logException(e)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.permissions_needed),
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
