/*
 * Lets the user edit a social profile: its picture, picked through an options dialog or an avatar
 * list, and its username. onCreate inflates the binding, injects the factory, builds the view
 * model, subscribes four observers that each receive this activity, and then fetches the current
 * profile. A gallery pick goes through onActivityResult to the cropper, and the crop result is
 * decoded, written to a file and uploaded through the view model. Pending changes wait in
 * userProfileImageUrlTemp, avatarChanged and updatedUserName until saveProfile copies them onto
 * userSocialProfile and sends it.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUpdateUserProfileBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.isQrPermissionGranted
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.theartofdev.edmodo.cropper.CropImage
import app.callbacks.EditorActionHandler
import app.click.OptionClickListener
import app.draverel.DismissDialogClickListener
import app.kyc.click.ClickDispatcher
import app.userprofile.observers.UserProfileStateObserver
import app.mapper.ViewUtils
import java.io.File
import java.util.Locale

class UpdateUserProfileActivity : BaseActivity<UserProfileViewModel>(), View.OnClickListener {
    // region variables

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mUserProfileViewModel: UserProfileViewModel
    /**
     * Picture URL or avatar chosen but not yet saved. Empty means no picture, which saveProfile
     * turns into a null profilePicture. AvatarItemClickHandler sets it and the edit icon clears
     * it.
     */
    var userProfileImageUrlTemp = ""
    /**
     * Only decides whether Save logs the regist_default_avatar event; both branches save the same
     * way.
     */
    var avatarChanged: Boolean = false
    var _binding: ActivityUpdateUserProfileBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreate inflates it, or after onDestroy clears
     * it, throws NullPointerException.
     */
    val binding: ActivityUpdateUserProfileBinding get() = _binding!!
    /**
     * Profile loaded from the view model; while it is null, saveProfile sends nothing.
     */
    var userSocialProfile: UserSocialProfile? = null
    /**
     * Username typed in the bottom sheet, lowercased by saveProfile(true) before it is sent.
     */
    var updatedUserName = ""
    var bottomSheetDialog: BaseBottomSheetDialog? = null

    companion object {
        const val defaultIndex: Int = 0
        /**
         * Enables the button only for usernames of three or more characters. For example, "ab"
         * gives a disabled grey button and "abc" an enabled white one. A null button is ignored.
         */
        fun updateSaveButtonState(saveButton: AppCompatButton?, username: String) {
            saveButton?.apply {
                if (username.isNotEmpty() && username.length >= 3) {
                    isActivated = true
                    isEnabled = true
                    setTextColor(resources.getColor(R.color.white))
                } else {
                    isActivated = false
                    isEnabled = false
                    setTextColor(resources.getColor(R.color.secondaryTextColor))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating before setContentView and before any observer or listener is set keeps binding
        // non-null for them.
        _binding = ActivityUpdateUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)
        mUserProfileViewModel = ViewModelProvider(this, viewModelFactory).get(UserProfileViewModel::class.java)
        initBase()
        analyticsHelper.trackScreen(this, "OnBoardingSocialProfileCreation")

        // Each state gets its own UserProfileStateObserver, told apart by the numbers 0 to 3. They
        // are tied to this activity's lifecycle, so updates stop once it is destroyed.
        mUserProfileViewModel.socialProfileState.observe(this, UserProfileStateObserver(this, 0))
        mUserProfileViewModel.avatarsState.observe(this, UserProfileStateObserver(this, 1))
        mUserProfileViewModel.profileImageState.observe(this, UserProfileStateObserver(this, 2))
        mUserProfileViewModel.updateSocialProfileState.observe(this, UserProfileStateObserver(this, 3))

        with(binding) {
            ivUsername.setOnClickListener(this@UpdateUserProfileActivity)
            btnSave.setOnClickListener(this@UpdateUserProfileActivity)
            with(layoutUserProfileImage) {
                ivProfile.setOnClickListener(this@UpdateUserProfileActivity)
                ivProfileImageEdit.setOnClickListener(this@UpdateUserProfileActivity)
            }
            // Starts enabled so a tap on the picture opens the options dialog; it is disabled
            // again once a picture or avatar is shown.
            binding.layoutUserProfileImage.ivProfile.isEnabled = true
        }

        // CAMERA is always requested; the storage permissions are added only when the flag for
        // Android 10 or older is set.
        permissionList = java.util.ArrayList<String>()
        permissionList.add(Manifest.permission.CAMERA)
        BaseAppCompatActivity.isAndroidVerEqualOrLess10.takeIf { it }?.also {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        fetchData()
    }

    override fun fetchData() {
        super.fetchData()
        // Loads the current social profile; the result arrives through socialProfileState.
        mUserProfileViewModel.getUserSocialProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so the destroyed view tree is not held; binding must not be read after this.
        _binding = null
    }

    // region click and component specific functions
    fun showProfileImage() {
        with(binding.layoutUserProfileImage) {
            showView(ivProfile)
            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(profileShimmerLayout, profileShimmerLayout, "", profileShimmerLayout)
        }
    }

    fun loadProfileImage() {
        with(binding.layoutUserProfileImage) {
            // The edit icon is shown and the picture disabled right after the load is started,
            // without waiting for Glide to finish.
            ImageHelper.loadImageWithListener(
                this@UpdateUserProfileActivity,
                userProfileImageUrlTemp,
                ivProfile,
                R.drawable.ic_profile_with_camera,

                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still set the drawable or error image into
                        // ivProfile. The shimmer is stopped on success and failure alike, so it
                        // does not keep running after a failed load.
                        showProfileImage()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        showProfileImage()
                        return false
                    }
                }
            )
            showView(ivProfileImageEdit)
            binding.layoutUserProfileImage.ivProfile.isEnabled = false
        }
    }
    fun showError(it: Throwable) {
        val handler = ErrorHelper.fromThrowable(it)

        // Only errors whose internal code is non-zero are shown; a zero code is dropped without
        // any message.
        if (handler.internal != 0) {
            Toast.makeText(this, handler.message, Toast.LENGTH_SHORT).show()
        }
    }
    fun openGallery() {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Request code 101 is matched in onActivityResult, which passes the picked image on to
            // the cropper. If the pick cannot be started, a toast is shown instead.
            startActivityForResult(intent, 101)
        } catch (anfe: Exception) {
            Toast.makeText(
                this,
                getString(R.string.no_app_for_this_function),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun uploadCroppedImage(imageUri: Uri) {
        try {
            val bitmap = ImageHelper.decodeBitmapFromUri(this, imageUri)
            val croppedImageFile =
                File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "croppedimg.jpg")
            // If the URI cannot be decoded to a bitmap, nothing is written or uploaded; any thrown
            // exception is only logged.
            bitmap?.also {
                ImageHelper.saveBitmapToFile(croppedImageFile, it)
                mUserProfileViewModel.updateProfileImage(croppedImageFile)
            }
        } catch (e: Exception) {
            com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
        }
    }

    // endregion click and component specific functions

    // region intents and activities handling
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Result code 2 with a non-empty File extra is read as the URI string of an already
            // cropped image and uploaded directly.
            requestCode == 102 && resultCode == 2 ->
                if (!data?.getStringExtra("File").isNullOrEmpty())
                    data?.getStringExtra("File")?.apply {
                        val fileUri = Uri.parse(this)
                        uploadCroppedImage(fileUri)
                    }

            // A gallery pick with a URI is sent to the cropper, whose result comes back under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            requestCode == 101 && resultCode == RESULT_OK -> {
                if (data != null && data.data != null) {
                    data.data?.let {
                        ImageHelper.startCropImage(this, it, analyticsHelper)
                    }
                }
            }

            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                data?.also { intent ->
                    val result = intent.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                    // Only success and crop error are handled; any other result code, such as a
                    // cancel, leaves the screen as it is. A crop error also closes the activity
                    // after the toast.
                    when {
                        resultCode == RESULT_OK -> uploadCroppedImage(result.uri)
                        resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                            result.error?.toString()?.takeIf { it.isNotEmpty() }?.also {
                                showCustomToast(100, this, result.error.toString())
                            }
                            finish()
                        }
                    }
                }
            }
        }
    }

    // endregion intents and activities handling

    // region events and permissions handling
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            103 -> {
                // Only the first grant result is checked, and an empty array counts as denied. The
                // shared isQrPermissionGranted flag is updated either way.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isQrPermissionGranted = true
                    openGallery()
                } else {
                    isQrPermissionGranted = false
                    Toast.makeText(
                        this,
                        getString(R.string.permissions_needed),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onClick(v: View?) {
        if (isFinishing) return
        with(binding) {
            when (v?.id) {
                R.id.iv_profile -> {
                    analyticsHelper.trackEvent("regist_avatar_edit")
                    val myAlertDialog = AlertDialog.Builder(this@UpdateUserProfileActivity)
                    val items = arrayOf<CharSequence>(
                        getString(R.string.take_photo),
                        getString(R.string.choose_from_gallery),
                        getString(R.string.cancel_text)
                    )
                    myAlertDialog.setTitle(getString(R.string.select_option))
                    // OptionClickListener, built with the item labels and the number 1, receives
                    // the chosen take photo, gallery or cancel item.
                    myAlertDialog.setItems(items, OptionClickListener(items, this@UpdateUserProfileActivity, 1))
                    myAlertDialog.show()
                }
                R.id.iv_username -> showUserNameUpdateDialog()
                R.id.btn_save -> {
                    // Both branches call saveProfile(false), so this button never sends the
                    // username; avatarChanged only adds the analytics event.
                    if (avatarChanged) {
                        analyticsHelper.trackEvent("regist_default_avatar")
                        saveProfile(false)
                    } else {
                        saveProfile(false)
                    }
                }
                R.id.iv_profile_image_edit -> {
                    // Clears the pending picture so saveProfile sends a null profilePicture, and
                    // re-enables the picture for a new choice.
                    userProfileImageUrlTemp = ""
                    avatarChanged = false
                    binding.layoutUserProfileImage.ivProfile.isEnabled = true
                    with(layoutUserProfileImage) {
                        hideView(ivProfileImageEdit)
                        ivProfile.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@UpdateUserProfileActivity,
                                R.drawable.ic_profile_with_camera
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showUserNameUpdateDialog() {
        if (!isFinishing) {
            analyticsHelper.trackEvent("regist_username_edit")
            // A new sheet is built on each tap and kept in bottomSheetDialog, replacing the
            // previous reference.
            bottomSheetDialog = BaseBottomSheetDialog(this, R.layout.bottom_dialog_user_name_update, false)
            bottomSheetDialog?.run {
                val btnCancel: AppCompatButton? = findViewById(R.id.btn_cancel)
                val btnSave: AppCompatButton? = findViewById(R.id.btn_save)
                val tlUserName: TextInputLayout? = findViewById(R.id.til_username)
                val etUserName: TextInputEditText? = findViewById(R.id.et_tl_username)

                // Each debounced text change clears the field error and recomputes the Save button
                // from the trimmed text. For example, "  ab " trims to "ab" and keeps Save
                // disabled.
                etUserName?.addTextChangedListener(DebounceEditTextListener(this@UpdateUserProfileActivity.lifecycle) { newText ->
                    newText?.also {
                        tlUserName?.error = null
                        val trimmedInputTitle = com.pellator.Pluang.utils.CommonHelpers.trimmedText(etUserName)
                        updateSaveButtonState(btnSave, trimmedInputTitle)
                    }
                })
                with(etUserName) {
                    // The keyboard action and the Save click go to EditorActionHandler with 4 and
                    // ClickDispatcher with 6, both given the username field. Cancel is handled by
                    // DismissDialogClickListener with 18.
                    this?.setOnEditorActionListener(EditorActionHandler(4, this@UpdateUserProfileActivity, this))
                }
                btnCancel?.setOnClickListener(DismissDialogClickListener(this, 18))
                with(btnSave) {
                    this?.setOnClickListener(
                        ClickDispatcher(
                            6,
                            this@UpdateUserProfileActivity,
                            etUserName
                        )
                    )
                }

                // Save starts disabled until at least three non-blank characters are typed.
                updateSaveButtonState(btnSave, "")
                etUserName?.requestFocus()
                show()
            }
        }
    }

    fun saveProfile(isUserNameEdited: Boolean) {
        with(userSocialProfile) {
            // With isUserNameEdited false the username is sent as null. With true, "AbcUser" for
            // example becomes "abcuser" under the default locale.
            this?.userName = if (isUserNameEdited) updatedUserName.lowercase(Locale.getDefault()) else null
        }
        with(userSocialProfile) {
            // An empty pending URL becomes null, so no picture is sent.
            this?.profilePicture =
                userProfileImageUrlTemp.takeIf { it.isNotEmpty() }
        }
        // If no profile has been loaded yet, nothing is sent.
        userSocialProfile?.let {
            mUserProfileViewModel.updateSocialProfile(it)
        }
    }
}
