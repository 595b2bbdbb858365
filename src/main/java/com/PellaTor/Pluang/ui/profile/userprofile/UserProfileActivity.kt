/*
 * Shows the signed-in user's profile and lets them edit the picture, username, bio and social
 * links. onCreate wires the view model's six LiveData streams to UserProfileObserver, tagged 0 to
 * 5, and loadData starts the KYC and social-profile requests. A new picture comes either from the
 * avatar grid in the bottom sheet, which sends its URL through updateUserImageOfSocialProfile, or
 * from the gallery: pick (101), then crop, then uploadCroppedImage, which hands a JPEG file to
 * updateProfileImage. The masked private values are swapped for saved ones only after a PIN check
 * (request 2) has succeeded. The fields userSocialProfile, maskedPhone, bio, savedBio and
 * savedUserName are read here but never assigned in this class.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.Manifest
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.observers.UserProfileObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUserProfileBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.isQrPermissionGranted as cameraPermissionGranted
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.portfolio.adapter.AvatarAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.SocialMedia
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import javax.inject.Inject

class UserProfileActivity : BaseActivity<UserProfileViewModel>(), View.OnClickListener {

    lateinit var mUserProfileViewModel: UserProfileViewModel
    var binding: ActivityUserProfileBinding? = null
    /**
     * Set to true once a cropped bitmap is written for upload, and reset to false when the profile
     * image finishes loading or fails in hideProfileImageLoading.
     */
    var isImageChanged: Boolean = false
    /**
     * The masked text restored to tvPhoneValue when the open-eye button hides the private values
     * again; nothing is restored if it is null or empty.
     */
    var maskedPhone: String? = null
    var bio: String? = null
    /**
     * savedBio and savedUserName are the unmasked values that revealPrivateInfo writes into the
     * two private text views.
     */
    var savedBio: String? = null
    var savedUserName: String? = null
    /**
     * Holds only for the life of this activity instance; once true, the closed-eye button reveals
     * the values without asking for the PIN again.
     */
    private var isPinVerified: Boolean = false
    var userSocialProfile: UserSocialProfile? = null
    private var imageDialog: BaseBottomSheetDialog? = null
    /**
     * The picture chosen in the bottom sheet, shared by the sheet's listeners and
     * updateSaveButtonState; an empty string means nothing is chosen and keeps the save button
     * disabled.
     */
    var avatarUrl: String = ""
    /**
     * Points at the last file written by uploadCroppedImage, which is always the same
     * croppedimg.jpg path.
     */
    var croppedImageFile: File? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        (applicationContext as MainApplication).component.inject(this)
        mUserProfileViewModel = ViewModelProvider(this, viewModelFactory).get(
            UserProfileViewModel::class.java
        )
        initViews()
        // Each observer gets the same activity plus an integer tag, 0 to 5, that tells it which of
        // the six states it is handling.
        mUserProfileViewModel.userKyc2State.observe(this, UserProfileObserver(this, 0))
        mUserProfileViewModel.userState.observe(this, UserProfileObserver(this, 1))
        mUserProfileViewModel.socialProfileState.observe(this, UserProfileObserver(this, 2))
        mUserProfileViewModel.avatarsState.observe(this, UserProfileObserver(this, 3))
        mUserProfileViewModel.profileImageState.observe(this, UserProfileObserver(this, 4))
        mUserProfileViewModel.updateImageState.observe(this, UserProfileObserver(this, 5))
        eventHelper.setCurrentScreen(this, "myprofilepage")
        binding!!.headerLayout.headerText.text = getString(R.string.my_profile_title)
        binding!!.run {
            headerLayout.backButton.setOnClickListener(this@UserProfileActivity)
            btnClosedEye.run {
                showView()
                setOnClickListener(this@UserProfileActivity)
            }
            btnOpenEye.setOnClickListener(this@UserProfileActivity)
            ivInfoPrivate.setOnClickListener(this@UserProfileActivity)
            ivEditUsername.setOnClickListener(this@UserProfileActivity)
            ivEditBio.setOnClickListener(this@UserProfileActivity)
            ivEditSocialMedia.setOnClickListener(this@UserProfileActivity)
            flUserProfile.setOnClickListener(this@UserProfileActivity)
            tvBioValue.setOnClickListener(this@UserProfileActivity)
            tvUserNameValue.setOnClickListener(this@UserProfileActivity)
            tvSocialMediaValue.setOnClickListener(this@UserProfileActivity)
        }
        // CAMERA is always requested; the two storage permissions are added only when
        // isAndroidVerEqualOrLess10() returns true.
        permissionList = ArrayList()
        permissionList.add(Manifest.permission.CAMERA)
        if (isAndroidVerEqualOrLess10()) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        isImageChanged = false
        // The content stays invisible until the user's details load, which shows it again in
        // UserProfileObserver (type 1).
        binding!!.nestedScrollView.setInvisible()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun loadData() {
        super.loadData()
        // Two requests start together; their results come back through the userKyc2State and
        // socialProfileState observers registered in onCreate.
        mUserProfileViewModel.getUserKyc2()
        mUserProfileViewModel.getUserSocialProfile();
    }

    /**
     * Starts empty; the profile-image click fetches avatars while it is empty and opens the picker
     * dialog once it has entries.
     */
    val avatarList: ArrayList<String>? = arrayListOf() // avatar url

    /**
     * Changes the held userSocialProfile object in place, clearing userName and setting
     * profilePicture, then sends that same object to the view model. Nothing happens while no
     * profile is loaded.
     */
    fun updateUserImageOfSocialProfile(imageUrl: String?) {
        userSocialProfile?.let { profile ->
            profile.userName = null
            //update new image url
            profile.profilePicture = imageUrl
            mUserProfileViewModel.updateUserImageOfSocialProfile(profile)
        }
    }
    /**
     * Builds a new bottom sheet on each call and keeps it in imageDialog so uploadCroppedImage can
     * dismiss it. When the profile already has a picture, that picture preselects avatarUrl, locks
     * the preview and enables saving. Tapping the edit icon clears the choice so the preview
     * accepts a gallery tap again.
     */
    fun showProfileImageDialog() {
        if (isFinishing) return
        imageDialog =  BaseBottomSheetDialog(this, R.layout.bottom_dialog_user_profile_image_update).apply {
            // The sheet's contents are wired only when a social profile is loaded; otherwise an
            // unwired sheet is still shown.
            userSocialProfile?.let { profile ->

                val ivProfile: AppCompatImageView? = findViewById(R.id.iv_profile)
                val ivSaveEdit: AppCompatImageView? = findViewById(R.id.iv_profile_image_edit)
                val recyclerView: RecyclerView? = findViewById(R.id.recycler_view)
                val saveProfilebutton: AppCompatButton? = findViewById(R.id.btn_save_profile)

                // Saving closes the sheet first and then sends whatever avatarUrl holds at that
                // moment.
                saveProfilebutton?.setOnClickListener {
                    dismiss()
                    updateUserImageOfSocialProfile(avatarUrl)
                }
                // Tapping the preview opens the gallery; the picked image comes back through
                // onActivityResult with request code 101.
                ivProfile?.setOnClickListener { openGalleryPicker() }
                ivSaveEdit?.setOnClickListener {
                    // clear the chosen picture so another one can be picked
                    avatarUrl = ""
                    ivProfile?.setImageResource(R.drawable.ic_profile_with_camera)
                    ivProfile?.isEnabled = true
                    ivSaveEdit?.setInvisible()
                    updateSaveButtonState(saveProfilebutton)
                }
                profile.profilePicture?.let {
                    if (it.isNotEmpty()) {
                        avatarUrl = it
                        ImageHelper.loadImageWithListener(
                            this@UserProfileActivity,
                            profile.profilePicture,
                            ivProfile,
                            R.drawable.ic_profile_with_camera,
                            null
                        )
                        ivSaveEdit?.showView()
                        ivProfile?.isEnabled = false
                        updateSaveButtonState(saveProfilebutton)
                    }
                }

                if (avatarList == null) {
                    recyclerView?.hideView()
                } else {
                    // Two rows scrolling sideways, so avatars fill columns of two.
                    val gridLayoutManager = GridLayoutManager(this@UserProfileActivity, 2, RecyclerView.HORIZONTAL, false)
                    recyclerView?.let {
                        it.layoutManager = gridLayoutManager
                        it.adapter  = AvatarAdapter(this@UserProfileActivity, avatarList, object : AvatarAdapter.AvatarItemClick{
                            override fun onItemClick(avatar: String) {
                                // Empty avatar strings are ignored, so they can never enable the
                                // save button.
                                if(avatar.isNotEmpty()) {
                                    avatarUrl = avatar
                                    eventHelper.trackEvent("regist_default_avatar")
                                    ImageHelper.loadImageWithListener(this@UserProfileActivity, avatar, ivProfile, R.drawable.ic_profile_with_camera, null)
                                    ivSaveEdit?.showView()
                                    ivProfile?.isEnabled = false
                                    updateSaveButtonState(saveProfilebutton)
                                }
                            }
                        } )
                        it.showView()
                    }
                }
            }
        }
        imageDialog?.show()
    }

    /**
     * Driven only by avatarUrl, so it must be called after every change to that field to keep the
     * button in step. A non-empty URL activates and enables the button with white text; an empty
     * one disables it with the secondary text color.
     */
    fun updateSaveButtonState(saveProfileButton: AppCompatButton?){
        saveProfileButton?.apply {
            if(avatarUrl.isNotEmpty()){
                this.isActivated = true
                this.isEnabled = true
                this.setTextColor(this.resources.getColor(R.color.white))
            }else {
                this.isActivated = false
                this.isEnabled = false
                this.setTextColor(this.resources.getColor(R.color.secondaryTextColor))
            }
        }
    }
    /**
     * Routes four kinds of results. Request 102 with result 2 uploads the file URI passed in the
     * "File" extra. Request 101 sends the picked image to the cropper. The crop result either
     * uploads the cropped file or shows the error and closes the screen. Request 2 with result 2
     * marks the PIN as verified. Any result that matches none of these clears isPinVerified,
     * including a cancelled gallery pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHANGE_PHOTO_REQUEST_CODE && resultCode == 2) {
            // An empty or missing "File" extra skips the upload without any message.
            if (!data?.getStringExtra("File").isNullOrEmpty()) {
                val dataVal = data?.getStringExtra(
                    "File"
                )
                if (dataVal != null) uploadCroppedImage(Uri.parse(dataVal))
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            val imageUri = data?.data
            data?.let {
                imageUri?.let { uri -> ImageHelper.startCropImage(this@UserProfileActivity, uri, eventHelper) }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                uploadCroppedImage(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                if (!error?.toString().isNullOrEmpty())
                showCustomToast(100,this, error.toString())
                finish()
            }
        }else if (requestCode == 2 && resultCode == 2) {
            isPinVerified = true
            revealPrivateInfo()
        }else
            isPinVerified = false
    }

    /**
     * Closes the picker sheet, decodes the URI and writes the bitmap to croppedimg.jpg in the
     * app's pictures folder, replacing any earlier file. The file goes to updateProfileImage only
     * if decoding returned a bitmap; any exception is logged and swallowed, so the user sees
     * nothing.
     */
    private fun uploadCroppedImage(resultUri: Uri) {
        try {
            imageDialog?.dismiss()
            val bitmap = ImageHelper.decodeBitmapFromUri(this@UserProfileActivity, resultUri)
            val outputFile = File(this@UserProfileActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "croppedimg.jpg")
            if (bitmap != null) {
                isImageChanged = true
                ImageHelper.saveBitmapToFile(outputFile, bitmap)
                croppedImageFile = outputFile
                mUserProfileViewModel.updateProfileImage(outputFile)
            }
        } catch (e: Exception) {
            CommonHelpers.logException(ErrorLogger.Companion, e)
        }
    }

    /**
     * Ignores clicks while finishing. The username and bio taps open the same
     * UserNameUpdateDialog, and the IS_BIO argument (false or true) tells it which field to edit.
     */
    override fun onClick(v: View?) {
        if (isFinishing) return
        val binding = binding!!

        if (v?.id == R.id.back_iv) {
            finish()
        } else if (v?.id == R.id.fl_user_profile) {
            // The first tap only requests avatars; after that, the dialog opens straight away.
            if(avatarList?.isEmpty() == true)
                mUserProfileViewModel.getAvatarsList()
            else
                showProfileImageDialog()
        }else if (v?.id == R.id.iv_edit_username || v?.id == R.id.tv_user_name_value) {
            trackEditClick("username")
            val fragment = UserNameUpdateDialog()
            val arguments = Bundle()
            arguments.putBoolean("IS_BIO", false)
            fragment.arguments = arguments
            showDialogSafely(fragment, supportFragmentManager, "UserName")
        } else if (v?.id == R.id.iv_edit_bio || v?.id == R.id.tv_bio_value) {
            trackEditClick("bio")
            val fragment = UserNameUpdateDialog()
            val arguments = Bundle()
            arguments.putBoolean("IS_BIO", true)
            fragment.arguments = arguments
            showDialogSafely(fragment, supportFragmentManager, "Bio")
        } else if (v?.id == R.id.iv_edit_social_media || v?.id == R.id.tv_social_media_value) {
            trackEditClick("add_socmed")
            val fragment = SocialMediaEditDialog()
            showDialogSafely(fragment, supportFragmentManager, "SocialMedia")
        } else if (v?.id == R.id.btn_open_eye) {
            // hide the private values again
            binding.btnOpenEye.setInvisible()
            binding.btnClosedEye.showView()
            if (!maskedPhone.isNullOrEmpty()) binding.tvPhoneValue.text = maskedPhone
            if (!bio.isNullOrEmpty()) binding.tvEmailValue.text = bio
        } else if (v?.id == R.id.btn_closed_eye) {
            // Without an earlier success, opens the PIN screen with request code 2;
            // onActivityResult reveals the values when it returns result 2.
            if (isPinVerified) revealPrivateInfo() else startActivityForResult(PinActivity.createIntent(this, "ValidatePin"), 2)
        } else if (v?.id == R.id.iv_info_private) {
            if (!this@UserProfileActivity.isFinishing) {
                val infoDialog = BaseSingleButtonBottomSheetDialog(this@UserProfileActivity, getString(R.string.private_information), getString(R.string.private_information_descr), getString(R.string.understood_text))
                val okBtn: AppCompatButton? = infoDialog.findViewById(R.id.ok_btn)
                okBtn?.setOnClickListener { infoDialog.dismiss() }
                infoDialog.show()
            }
        }
    }


    /**
     * Sends the same single pair both as a map and as a Bundle; for example, "bio" gives {bio:
     * "Clicks"} under the event "myprofile_edit".
     */
    private fun trackEditClick(editType: String) {
        val bundle1 = HashMap<String, Any>()
        val bundle2 = Bundle()
        bundle1[editType] = "Clicks"
        bundle2.putString(editType, "Clicks")
        eventHelper.trackEventWithParamsAndBundle("myprofile_edit", bundle1, bundle2)
    }

    /**
     * Swaps the eye buttons and writes savedUserName into tvPhoneValue and savedBio into
     * tvEmailValue, leaving the current text when a saved value is null or empty.
     */
    private fun revealPrivateInfo() {
        val binding = binding!!
        binding.btnClosedEye.setInvisible()
        binding.btnOpenEye.showView()
        if (!savedUserName.isNullOrEmpty()) {
            binding.tvPhoneValue.text = savedUserName
        }
        if (!savedBio.isNullOrEmpty()) {
            binding.tvEmailValue.text = savedBio
        }
    }

    /**
     * Joins the names of the filled-in networks in the order Instagram, LinkedIn, TikTok, YouTube,
     * putting " ," before each name that follows an earlier one. For example, with only instagram
     * and youtube set, the YouTube step finds linkedin empty and instagram filled, so the text
     * becomes the Instagram string, then " ,", then the YouTube string. A null argument leaves the
     * view unchanged.
     */
    fun updateSocialMediaText(socialMedia: SocialMedia?) {
        if (socialMedia != null) {
            var socialMediaText: String = ""
            if (!socialMedia.instagram.isNullOrEmpty()) socialMediaText += getString(R.string.instagram)
            if (!socialMedia.linkedin.isNullOrEmpty()) {
                if (!socialMedia.instagram.isNullOrEmpty()) socialMediaText += " ,"
                socialMediaText += getString(R.string.linkedin)
            }
            if (!socialMedia.tiktok.isNullOrEmpty()) {
                if (socialMedia.linkedin.isNullOrEmpty()) {
                    if (!socialMedia.instagram.isNullOrEmpty()) socialMediaText += " ,"
                } else {
                    socialMediaText += " ,"
                }
                socialMediaText += getString(R.string.tiktok)
            }
            if (!socialMedia.youtube.isNullOrEmpty()) {
                if (socialMedia.linkedin.isNullOrEmpty()) {
                    if (socialMedia.instagram.isNullOrEmpty()) {
                        if (!socialMedia.tiktok.isNullOrEmpty()) socialMediaText += " ,"
                    } else {
                        socialMediaText += " ,"
                    }
                } else {
                    socialMediaText += " ,"
                }
                socialMediaText += getString(R.string.youtube)
            }
            binding!!.tvSocialMediaValue.run {
                // A non-empty list uses the normal text color and disables the view. With no links
                // it shows "add now" in the primary color and stays tappable.
                val color = ContextCompat.getColor(this@UserProfileActivity, if (socialMediaText.isNotEmpty()) R.color.textColor else R.color.primaryColor)
                setTextColor(color)
                text = if (!socialMediaText.isEmpty()) socialMediaText else getString(R.string.add_now)
                isEnabled = socialMediaText.isEmpty()
            }
        }
    }

    private fun openGalleryPicker() {
        try {
            // The picked image comes back to onActivityResult as request 101; if no app can handle
            // the pick intent, the exception is caught and a toast is shown instead.
            startActivityForResult(Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101)
        } catch (e: Exception) {
            Toast.makeText(this@UserProfileActivity, getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request 103 is handled here, and only the first result is checked. A grant sets the
        // shared flag and opens the gallery; a denial clears the flag and shows a toast.
        if (requestCode == 103) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermissionGranted = true
                openGalleryPicker()
            } else {
                //no permission for camera
                cameraPermissionGranted = false
                Toast.makeText(this@UserProfileActivity, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Called from both Glide callbacks, so the shimmer stops whether the picture loads or fails.
     */
    fun hideProfileImageLoading() {
        val binding = binding!!
        isImageChanged = false
        binding.ivUserProfile.showView()
        binding.profileShimmerLayout.run {
            stopShimmer()
            hideShimmer()
        }
    }

    /**
     * Does nothing when the profile has no picture URL, so the shimmer keeps running in that case.
     */
    fun loadProfilePicture() {
        if (!userSocialProfile?.profilePicture.isNullOrEmpty()) {
            binding!!.run {
                ImageHelper.loadImageWithListener(this@UserProfileActivity, userSocialProfile?.profilePicture, ivUserProfile, R.drawable.ic_profile,
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            hideProfileImageLoading()
                            // Returning false lets Glide still put the loaded image, or the
                            // fallback drawable on failure, into ivUserProfile.
                            return false
                        }

                        override fun onLoadFailed(error: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            error?.printStackTrace()
                            hideProfileImageLoading()
                            return false
                        }
                    },
                )
            }
        }
    }



    /**
     * Shows the mapped message only when statusCode is non-zero; an error that maps to status 0 is
     * shown to the user in no way.
     */
    fun showError(error: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(error)
        if (errorModel.statusCode != 0) {
            Toast.makeText(this@UserProfileActivity, errorModel.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Compared in onActivityResult together with result code 2 and a "File" extra that holds
         * the image URI.
         */
        private val CHANGE_PHOTO_REQUEST_CODE = 102
    }
}
