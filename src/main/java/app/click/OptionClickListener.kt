/*
 * Handles taps on a dialog that offers taking a photo, picking from the gallery or cancelling, and
 * starts the matching activity for one of four host screens. The tapped row is found by comparing
 * its text with the host's localized strings, so options must hold exactly those strings. A row
 * matching none of them gets no handling here. Each mode casts the activity to one concrete type,
 * so a mode that does not match the activity passed throws ClassCastException when the user taps.
 * Results return through the host's onActivityResult under the request code chosen here.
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
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.permissionGranted
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import com.pellator.Pluang.ui.profile.userprofile.UpdateUserProfileActivity
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.utils.ErrorLogger
import java.io.File

// mode selects the screen: 0 funds purchase, 1 update profile, 2 user profile, otherwise BCA top-up
class OptionClickListener(val options: Array<CharSequence>, val activity: BaseActivity, val mode: Int) :
    DialogInterface.OnClickListener {

    /**
     * Fixes mode to 0 so that the cast in the mode 0 branch matches the funds purchase activity
     * passed in.
     */
    constructor(activity: FundsBuyBankActivity, options: Array<CharSequence>) : this(options, activity, 0)

    /**
     * pos indexes options and must lie within the array bounds. Every handled row dismisses the
     * dialog before it starts another activity.
     */
    override fun onClick(dialog: DialogInterface, pos: Int) {

        when (mode) {
            0 -> {
                // Shadows the property with its concrete type so that the activity-specific
                // members are reachable.
                val activity = this.activity as FundsBuyBankActivity
                if (options[pos] == (activity.getString(R.string.take_photo))) {
                    dialog.dismiss()
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The capture target is a fixed receipt1.jpg in the app's external files
                        // directory, so every capture from this branch aims at the same path as
                        // the previous one.
                        val mediaFile: File? = File(
                            MainApplication.instance.getExternalFilesDir(null),
                            "receipt1.jpg"
                        )
                        // The authority is the package name plus ".provider", and it must match a
                        // declared FileProvider whose paths cover this file. Otherwise
                        // getUriForFile throws, and the catch below shows the toast.
                        val apkURI = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName()
                                .toString() + ".provider", mediaFile!!
                        )
                        // EXTRA_OUTPUT asks the camera app to save the full image at this content
                        // URI instead of returning only a thumbnail in the result data.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
                        // Gives the receiving app read access to the content URI carried by the
                        // intent.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Request code 1 marks a camera result on this screen, and the gallery
                        // branch uses 2.
                        activity.startActivityForResult(intent, 1)
                    } catch (ex: java.lang.Exception) {
                        // Any failure here is logged and reported with a toast instead of
                        // crashing. That includes having no app that can handle the intent and a
                        // provider that rejects the file.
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
                        // ACTION_PICK on the external images collection lets the user choose an
                        // existing image. The chosen item's URI comes back in the result data.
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
                    // Cancel only closes the dialog and starts nothing.
                    dialog.dismiss()
                }
            }
            2 -> {
                // In mode 2 the host must be the user profile screen.
                val activity = this.activity as UserProfileActivity
                if (options[pos] == (activity.getString(R.string.take_photo))) {
                    dialog.dismiss()
                    // The photo is taken by the app's own CameraActivity rather than an external
                    // camera, so no FileProvider URI is built. The result returns under
                    // UserProfileActivity.CHANGE_PHOTO_REQUEST_CODE.
                    activity.startActivityForResult(
                        CameraActivity.createIntent(
                            activity,
                            0,
                            1,
                            "userphoto",
                            "",
                            true
                        ),
                        UserProfileActivity.CHANGE_PHOTO_REQUEST_CODE
                    )

                } else if (options[pos] == (activity.getString(R.string.choose_from_gallery))) {
                    dialog.dismiss()

                    // The gallery opens immediately only when checkPermission(103) returns true.
                    if(activity.checkPermission(103)) {
                        activity.openGalleryPicker()
                    } else {
                        // When the first check fails, the check runs a second time and its result
                        // is stored in the imported top-level permissionGranted, where other code
                        // can read it.
                        permissionGranted = activity.checkPermission(103)
                    }
                } else if (options[pos] == (activity.getString(R.string.cancel_text))) {
                    dialog.dismiss()
                }
            }
            1 -> {
                // In mode 1 the host must be the update-profile screen.
                val activity = this.activity as UpdateUserProfileActivity
                if(options[pos] == (activity.getString(R.string.take_photo))) {
                    dialog.dismiss()
                    // This builds the same CameraActivity intent as mode 2, but the result request
                    // code is the literal 102 rather than a named constant.
                    activity.startActivityForResult(
                        CameraActivity.createIntent(
                            activity,
                            0,
                            1,
                            "userphoto",
                            "",
                            true
                        ),
                        102
                    )
                } else if (options[pos] == (activity.getString(R.string.choose_from_gallery))) {
                    dialog.dismiss()

                    if(activity.checkPermission(103)) {
                        // This branch calls openGallery, while the mode 2 branch calls
                        // openGalleryPicker on its activity.
                        activity.openGallery()
                    } else {
                        permissionGranted = activity.checkPermission(103)
                    }
                } else if (options[pos] == (activity.getString(R.string.cancel_text))) {
                    dialog.dismiss()
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here, so the host must be the top-up payment
                // confirmation screen.
                val activity = this.activity as BcaTopUpPaymentConfirmationActivity
                if (options[pos] == (activity.getString(R.string.take_photo))) {
                    dialog.dismiss()
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // This uses the same receipt1.jpg path as mode 0, so both screens capture
                        // into one file location.
                        val mediaFile: File? = File(
                            MainApplication.instance.getExternalFilesDir(null),
                            "receipt1.jpg"
                        )
                        val apkURI = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName()
                                .toString() + ".provider", mediaFile!!
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The request codes come from the activity's own cameraRequestCode and
                        // galleryRequestCode fields, so its result handling can match them.
                        activity.startActivityForResult(intent, activity.cameraRequestCode)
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
    }

}
