/*
 * Handles the BCA payment-confirmation option dialog by comparing the tapped label with localized
 * strings. The camera option writes its photo to receipt1.jpg in the app's external files
 * directory, shared through a FileProvider URI. The gallery option opens the image picker. Both
 * launch for a result with request codes read from the activity. Any failure is logged and a short
 * toast is shown. Cancel only closes the dialog.
 */
package app.click

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.utils.ErrorLogger
import java.io.File

// The BCA payment confirmation's choice of where the payment proof comes from (camera, gallery,
// cancel): the branch of the merged class OptionClickListener for modes other than 0, 1 and 2,
// lines unchanged, so that the BCA top-up does not wait for the other screens that class serves.
class BcaReceiptOptionClickListener(val options: Array<CharSequence>, val activity: BaseActivity<*>, val mode: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, pos: Int) {
                // The cast throws ClassCastException when the dialog was built with any other
                // BaseActivity.
                val activity = this.activity as BcaTopUpPaymentConfirmationActivity
                // Options match by text, so labels must come from these same string resources; a
                // label that matches none leaves the dialog open.
                if (options[pos] == (activity.getString(R.string.take_photo))) {
                    dialog.dismiss()
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The file name is fixed, so each capture overwrites the previous receipt
                        // photo.
                        val mediaFile: File? = File(
                            MainApplication.instance.getExternalFilesDir(null),
                            "receipt1.jpg"
                        )
                        // The authority is the package name plus ".provider". If it is not a
                        // declared provider, getUriForFile throws and the catch below handles it.
                        val apkURI = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName()
                                .toString() + ".provider", mediaFile!!
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Request codes come from the activity itself, so its result handling and
                        // these launches stay in step.
                        activity.startActivityForResult(intent, activity.cameraRequestCode)
                    } catch (ex: java.lang.Exception) {
                        // This also catches ActivityNotFoundException when no camera app can take
                        // the intent.
                        ErrorLogger.getInstance().logException(ex)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_app_for_this_function),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else if (options[pos] == (activity.getString(R.string.choose_from_gallery))) {
                    // The dialog closes before the picker launches, even if the launch then fails.
                    dialog.dismiss()

                    try {
                        val photoPickerIntent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        activity.startActivityForResult(
                            photoPickerIntent,
                            activity.galleryRequestCode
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
