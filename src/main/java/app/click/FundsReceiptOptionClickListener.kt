/*
 * Handles a choice from the fund purchase screen's receipt options dialog. The chosen item's text
 * decides whether to start the camera, open the gallery or just close the dialog. The camera and
 * the gallery are started for a result on the activity, and request codes 1 and 2 tell the two
 * results apart. If either cannot be started, the failure is logged and reported with a short
 * toast instead of crashing the click.
 */
package app.click

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.utils.ErrorLogger
import java.io.File

/**
 * Mode 0 of OptionClickListener (the fund buy's transfer receipt: camera or gallery), which cannot
 * come in whole yet (its other modes serve the profile and BCA top-up screens, still out). Lines
 * unchanged.
 */
class FundsReceiptOptionClickListener(val activity: FundsBuyBankActivity, val options: Array<CharSequence>) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, pos: Int) {
                val activity = this.activity
                // Items are matched by their shown text, not by position, so options must hold
                // exactly these localized strings. An item that matches none of the three leaves
                // the dialog open and does nothing.
                if (options[pos] == (activity.getString(R.string.take_photo))) {
                    dialog.dismiss()
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The photo always goes to the same file name in the app's external files
                        // directory, so each capture replaces the previous receipt.
                        val mediaFile: File? = File(
                            MainApplication.instance.getExternalFilesDir(null),
                            "receipt1.jpg"
                        )
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app; if it does not, getUriForFile throws
                        // and the catch below shows the toast.
                        val apkURI = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName()
                                .toString() + ".provider", mediaFile!!
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivityForResult(intent, 1)
                    } catch (ex: java.lang.Exception) {
                        ErrorLogger.getInstance().logException(ex)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_app_for_this_function),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else if (options[pos] == (activity.getString(R.string.choose_from_gallery))) {
                    dialog.dismiss()

                    try {
                        val photoPickerIntent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        activity.startActivityForResult(
                            photoPickerIntent,
                            2
                        )
                    } catch (ex: java.lang.Exception) {
                        ErrorLogger.getInstance().logException(ex)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_app_for_this_function),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (options[pos] == (activity.getString(R.string.cancel_text))) {
                    dialog.dismiss()
                }
    }
}
