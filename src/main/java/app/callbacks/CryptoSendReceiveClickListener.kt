/*
 * Routes clicks on the crypto send/receive screen to actions on the owning
 * CryptoSendReceiveActivity. Each view gets its own listener, and the integer type given at
 * construction fixes which action it runs. onClick matches that type against the companion
 * constants and calls back into the activity. It reads the activity's state (depositAddress,
 * depositResponse, tagInfo, dialog) at click time, not when the listener is built, so values the
 * activity sets later are picked up.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoQrCodeScannerActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveHistoryActivity
import com.pellator.Pluang.base.BaseAppCompatActivity

/**
 * type is expected to be one of the companion constants; any other value reaches the else branch
 * and behaves like GO_BACK.
 */
class CryptoSendReceiveClickListener(private val activity: CryptoSendReceiveActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            SHOW_BRIGHTNESS_CONTROL -> {
               // Nothing happens until the activity has a deposit address. On API 22 and below the
               // brightness always toggles. On API 23 and above it toggles only when
               // write-settings permission is granted, so without it the click has no effect.
               activity.depositAddress?.let{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(activity)) activity.toggleScreenBrightness()
                    else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) activity.toggleScreenBrightness()
                }
            }
            SAVE_TO_GALLERY -> {

                // When the version check returns true, the permission list is replaced so that
                // only the storage write permission is checked under request code 101. The QR code
                // is saved here only if checkAndRequestPermissions(101) returns true; otherwise
                // this click saves nothing.
                if (BaseAppCompatActivity.isAndroidVerEqualOrLess10()) {
                    activity.permissionList = ArrayList()
                    activity.permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    if (activity.checkAndRequestPermissions(101))
                        activity.saveQrCodeToGallery()
                } else
                    activity.saveQrCodeToGallery()
            }
            VIEW_HISTORY -> activity.run {
                startActivity(
                    CryptoSendReceiveHistoryActivity.newInstance(activity, mode,
                        cryptoCurrency))
            }

            GO_BACK -> activity.onBackPressed()
            SHOW_TAG_INFO -> activity.tagInfo?.let {
                activity.showSingleButtonBottomSheet(it.title, it.description, activity.resources.getString(R.string.understood))
            }
            COPY_ROOT -> {
                activity.run {
                    // A case-insensitive match on the tag title picks which required-field sheet
                    // to show. For example "memo" shows the memo sheet, while a null response or
                    // any other title shows nothing.
                    if (depositResponse?.tagTitle.equals("TAG", true)) {
                        showSingleButtonBottomSheet(
                            getString(R.string.tag_required),
                            getString(R.string.tag_required_popup_desc),
                            ""
                        )
                    } else if (depositResponse?.tagTitle.equals("MEMO", true)) {
                        showSingleButtonBottomSheet(
                            getString(R.string.memo_required),
                            getString(R.string.memo_required_popup_desc),
                            ""
                        )
                    } else if (depositResponse?.tagTitle.equals("NOTE", true)) {
                        showSingleButtonBottomSheet(
                            getString(R.string.note_required),
                            getString(R.string.note_required_popup_desc),
                            ""
                        )
                    }
                }
            }
            // Values 5 to 8 all open the same network chooser.
            SHOW_NETWORK_CHOOSER_SHEET -> activity.showNetworkChooser()
            SHOW_NETWORK_AND_CONFIRMATION -> activity.showNetworkChooser()
            SHOW_NETWORK_AND_ADDRESS_VALIDATION -> activity.showNetworkChooser()
            SHOW_NETWORK_LIST -> activity.showNetworkChooser()
            SCAN_QR -> activity.startActivityForResult(
                Intent(
                    activity,
                    CryptoQrCodeScannerActivity::class.java
                ),
                100
            )
            // Only a dialog that exists and is currently showing gets dismissed.
            HIDE_INFO_DIALOG -> activity.dialog?.apply { if (isShowing) activity.dialog?.dismiss() }
            else -> activity.onBackPressed()
        }
    }

    /**
     * Values are distinct and span 0 to 11; callers pass one of them as type.
     */
    companion object {
        const val GO_BACK = 9
        const val SCAN_QR = 10
        const val VIEW_HISTORY = 2
        const val SAVE_TO_GALLERY = 1
        const val SHOW_NETWORK_AND_CONFIRMATION = 6
        const val SHOW_TAG_INFO = 3
        const val HIDE_INFO_DIALOG = 11
        const val SHOW_BRIGHTNESS_CONTROL = 0
        const val COPY_ROOT = 4
        const val SHOW_NETWORK_AND_ADDRESS_VALIDATION = 7
        const val SHOW_NETWORK_CHOOSER_SHEET = 5
        const val SHOW_NETWORK_LIST = 8
    }


}
