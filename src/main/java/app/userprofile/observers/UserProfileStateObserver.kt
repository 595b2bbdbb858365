/*
 * Serves four of the update-profile activity's UIState streams, one per id: 0 loads the social
 * profile, 1 fills the screen and avatar grid, 2 handles a profile image upload, and any other id
 * handles a profile save. The streams are chained. Branch 0 stores the profile on the activity and
 * then requests the avatar list, and branch 1 reads that stored profile. All branches write shared
 * state on the activity (userSocialProfile, userName, profilePictureUrl) and use its binding and
 * bottom sheet.
 */
package app.userprofile.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.crypto.overview.ViewUtils
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.portfolio.adapter.AvatarAdapter
import com.pellator.Pluang.ui.profile.userprofile.AvatarItemClickHandler as AvatarSelectionListener
import com.pellator.Pluang.ui.profile.userprofile.UpdateUserProfileActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.show
import com.pellator.domain.model.userProfile.UserProfileImage
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

// id selects which of the activity's live data streams this observer handles
class UserProfileStateObserver(private val activity: UpdateUserProfileActivity, private val id: Int) : Observer<Any> {
    override fun onChanged(event: Any) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if the stream emits anything other than a
                // UIState.
                val action = event as UIState<*>
                when (action) {
                    is UIState.Success -> {
                        // A null success value stores a null profile, and branch 1 then skips
                        // filling the screen.
                        val response = action.value as UserSocialProfile?
                        activity.userSocialProfile = response
                        // The avatar request is made only after the profile is stored, because
                        // branch 1 does nothing while userSocialProfile is null.
                        activity.mUserProfileViewModel.getAvatarsList()
                    }

                    is UIState.Error -> {
                        action.error?.let {
                            activity.showError(it)
                        }
                    }

                    is UIState.Loading -> activity.showLoading()

                    else -> {}
                }
            }

            1 -> {
                val action = event as UIState<*>
                when (action) {
                    is UIState.Success -> {
                        // Unchecked cast; a null list hides the avatar grid below instead of
                        // failing.
                        val response: ArrayList<String>? = action.value as ArrayList<String>?
                        activity.userSocialProfile?.let {
                            // Throws if the activity's binding has already been cleared.
                            val binding = activity.binding!!
                            binding.saveButton.isActivated = true
                            binding.saveButton.setTextColor(binding.saveButton.resources.getColor(R.color.white))
                            // Stored for the last branch, which rebuilds the welcome text from it
                            // after a save.
                            activity.userName = it.userName ?: ""
                            // Here the name is lowercased, with an empty string for a null name;
                            // the last branch uses the stored name without lowercasing.
                            binding.hintText.text =
                                String.format(activity.getString(R.string.welcome), it.userName?.lowercase(Locale.getDefault()) ?: "")
                            val picture = it.profilePicture
                            // The image is loaded only for a non-null, non-empty picture URL;
                            // otherwise the current image is kept.
                            if (picture != null && picture.isNotEmpty()) {
                                activity.profilePictureUrl = it.profilePicture ?: ""
                                activity.loadProfileImage()
                            }
                            val avatarUpdateBinding = binding.profileImageUpdate
                            if (response == null) avatarUpdateBinding.recyclerView.hide()
                            else {
                                avatarUpdateBinding.recyclerView.let {
                                    // Two rows laid out horizontally, so the avatars scroll
                                    // sideways.
                                    val mLayoutManager = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)
                                    it.layoutManager = mLayoutManager
                                    // Avatar taps go to a handler that gets both the activity and
                                    // the avatar binding.
                                    val adapter = AvatarAdapter(activity, response, AvatarSelectionListener(activity, avatarUpdateBinding))
                                    it.adapter = adapter
                                    it.show()
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        if (action.error != null) {
                            activity.showError(action.error!!)
                        }
                    }

                    else -> {}
                }
            }

            2 -> {
                val action = event as UIState<*>
                when (action) {
                    is UIState.Success -> {
                        // A null value or a null originalMediaLink loads an empty URL.
                        val response = action.value as UserProfileImage?
                        activity.profilePictureUrl = response?.originalMediaLink ?: ""
                        activity.loadProfileImage()
                    }

                    is UIState.Error -> {
                        ErrorHelper.fromThrowable(action.error)
                        // The profile image is shown again before the error, undoing the hide from
                        // the loading state.
                        activity.showProfileImage()
                        activity.showError(action.error)
                    }

                    is UIState.Loading -> {
                        with(activity.binding!!.profileImageUpdate) {
                            with(profileShimmerLayout) { ViewUtils.checkAndStopShimmer(this, this, "", this) }
                            // The current image is hidden while the upload is loading.
                            ivProfile.hide()
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val action = event as UIState<*>
                when (action) {
                    is UIState.Success -> {
                        // Loading is dismissed on both success and error, so the spinner from the
                        // loading state never stays up.
                        activity.dismissLoading()
                        val bottomSheetDialog = activity.bottomSheetDialog
                        // The sheet is closed and the welcome text refreshed only if the username
                        // sheet is still showing.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing) {
                            bottomSheetDialog.dismiss()
                            activity.binding!!.hintText.text =
                                String.format(activity.getString(R.string.welcome), activity.userName)
                        }
                    }

                    is UIState.Error -> {
                        val profileError = ErrorHelper.fromThrowable(action.error)
                        activity.dismissLoading()
                        val bottomSheetDialog = activity.bottomSheetDialog
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing) {
                            // Validation codes are shown on the sheet's username field. For
                            // example, errorCode "422" sets til_username's error to the message,
                            // while "500" or a closed sheet falls through to showError.
                            if (profileError.errorCode == "422" || profileError.errorCode == "400") {
                                bottomSheetDialog.findViewById<TextInputLayout>(R.id.til_username)?.error = profileError.message
                            } else {
                                activity.showError(action.error)
                            }
                        } else {
                            activity.showError(action.error)
                        }
                    }

                    is UIState.Loading -> {
                        activity.showLoading()
                    }

                    else -> {}
                }
            }
        }
    }
}
