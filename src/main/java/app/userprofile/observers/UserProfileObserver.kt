/*
 * Pushes view-model results into the profile screen, one observer instance per result stream, with
 * the constructor's type number choosing which branch of onChanged runs. Each branch unwraps
 * UIState: on Success it casts the value to the model that stream carries and writes it into the
 * activity's binding views or fields; on Error it hands the throwable to the activity; some
 * branches also react to Loading. The branches share state through the activity, not this class.
 * For example, branch 2 stores userSocialProfile and branch 1 later reads it to fill the editable
 * name and bio fields.
 */
package app.userprofile.observers

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.UserProfileImage
import com.pellator.domain.model.userProfile.UserSocialProfile

// Shared observer for the user profile screen; [type] selects which result it handles.
class UserProfileObserver( val activity : UserProfileActivity, val type:Int) : Observer<UIState<*>?> {

    /**
     * The type is fixed for the life of the instance, so a given observer only ever runs one
     * branch. The casts assume the stream matches that type; a Success value of another class
     * throws ClassCastException.
     */
    override fun onChanged(uiState: UIState<*>?) {
        when (type) {
            0 -> {
                if (uiState is UIState.Success<*>) {
                    (uiState.value as UserKyc2?)?.let { kyc ->
                        with(activity.binding!!) {
                            // Only a non-empty sid reveals the three sid views. A null or empty
                            // sid leaves their visibility as it was, and non-Success states are
                            // ignored entirely.
                            if (!kyc.sid.isNullOrEmpty()) {
                                setVisibilityOnViews(View.VISIBLE, tvSid, tvSidValue, viewSid)
                                tvSidValue.text = kyc.sid
                            }
                        }
                    }
                }
            }
            1 -> {
                when (uiState) {
                    is UIState.Success<*> -> {
                        // Loading is cleared and the scroll view shown as soon as any Success
                        // arrives, even when its value is null and no field gets filled.
                        activity.hideLoading()
                        activity.binding!!.nestedScrollView.showView()
                        uiState.value?.let {
                            val userData: User = uiState.value as User
                            with(activity.binding!!) {
                                // Each field group is revealed only when its value is non-empty.
                                // Nothing here hides a group, so absent values keep the layout's
                                // default visibility.
                                if (!userData.name.isNullOrEmpty()) {
                                    setVisibilityOnViews(View.VISIBLE, tvFullNameLabel, tvFullNameValue, viewFullName)
                                    tvFullNameValue.text = userData.name
                                }
                                if (!userData.email.isNullOrEmpty()) {
                                    setVisibilityOnViews(View.VISIBLE, tvEmailLabel, tvEmailValue, viewEmail)
                                    // savedBio keeps the trimmed email and bio holds the masked
                                    // form shown on screen; both are activity fields, so other
                                    // activity code can read them.
                                    activity.savedBio = userData.email?.trim()
                                    activity.bio = Helper.maskEmail(activity.savedBio)
                                    tvEmailValue.text = activity.bio
                                }
                                if (!userData.phone.isNullOrEmpty()) {
                                    setVisibilityOnViews(View.VISIBLE, tvPhoneLabel, tvPhoneValue, viewPhone)
                                    // The trimmed phone is kept in savedUserName so the unmasked
                                    // number stays on the activity while only the masked copy is
                                    // displayed.
                                    activity.savedUserName = userData.phone?.trim()
                                    // Swaps the last four characters for "****", e.g.
                                    // "081234567890" becomes "08123456****". Only the trailing
                                    // characters are masked; a shorter number shows just "****".
                                    activity.maskedPhone = activity.savedUserName!!.dropLast(4) + "****"
                                    tvPhoneValue.text = activity.maskedPhone
                                }
                                if (userData.brateRo.isNullOrEmpty().not()) {
                                    setVisibilityOnViews(View.VISIBLE, tvInvestorLabel, tvInvestorValue, viewInvestor)

                                    val profile = userData.brateRo ?: ""
                                    // Matching ignores case, so "income" and "Income" both pick
                                    // the low-medium text. Any value outside the four listed, such
                                    // as "AGGRESSIVE", falls through to the same high-risk text as
                                    // "GROWTH".
                                    val profileText = when {
                                        profile.equals("RISK_AVERSE", ignoreCase = true) -> R.string.low_risk
                                        profile.equals("INCOME", ignoreCase = true) -> R.string.low_medium_risk_text
                                        profile.equals("BALANCE", ignoreCase = true) -> R.string.medium_risk_text
                                        profile.equals("GROWTH", ignoreCase = true) -> R.string.high_risk_text
                                        else -> R.string.high_risk_text
                                    }
                                    tvInvestorValue.text = activity.getString(profileText)
                                }
                            }
                        }
                        // Runs only when a social profile was already stored on the activity.
                        // Otherwise the editable fields keep their current state and the social
                        // media text and profile picture are not refreshed from here.
                        activity.userSocialProfile?.let { socialProfile ->
                            with(activity.binding!!) {
                                // The flag is true when a user name exists. In that case the name
                                // is shown and the field is locked; with no name the field is left
                                // editable so one can be entered.
                                val isUserNameEmpty = !socialProfile.userName.isNullOrEmpty()
                                if (isUserNameEmpty) {
                                    etName.apply {
                                        setTextColor(ContextCompat.getColor(activity, R.color.primaryTextColor))
                                        setText(socialProfile.userName ?: "")
                                        isEnabled = false
                                    }
                                } else {
                                    etName.isEnabled = true
                                }

                                // Works like the name check: an existing bio is shown read-only,
                                // and a missing one leaves the field enabled for input.
                                val isBioEmpty = !socialProfile.bio.isNullOrEmpty()
                                if (isBioEmpty) {
                                    etBio.apply {
                                        setTextColor(ContextCompat.getColor(activity, R.color.textColor))
                                        setText(socialProfile.bio)
                                        isEnabled = false
                                    }
                                } else {
                                    etBio.isEnabled = true
                                }
                                activity.updateSocialMediaText(socialProfile.socialMedia)
                                activity.loadProfilePicture()
                            }
                        }
                    }
                    is UIState.Error -> {
                        // A null error is dropped silently, so the screen shows nothing for an
                        // Error state without a throwable.
                        uiState.error?.let {
                            activity.showError(it)
                        }
                    }
                    else -> Unit
                }
            }
            2 -> {
                when (uiState) {
                    is UIState.Success<*> -> {
                        // Stores the social profile before requesting the user profile, because
                        // the type 1 branch reads activity.userSocialProfile when filling the name
                        // and bio fields.
                        activity.userSocialProfile = uiState.value as UserSocialProfile?
                        activity.mUserProfileViewModel.getUserProfile()
                    }
                    is UIState.Error -> {
                        uiState.error?.let {
                            activity.showError(it)
                        }
                    }

                    is UIState.Loading -> {
                        // Only this branch and the last one show loading for Loading; type 1 just
                        // hides it on Success.
                        activity.showLoading()
                    }
                    else -> Unit
                }
            }
            // Avatar choices are appended to the activity's list rather than replacing it. If
            // avatarList is null nothing is stored, yet the dialog still opens.
            3 -> {
                when (uiState) {
                    is UIState.Success<*> -> {
                        (uiState.value as ArrayList<String>?)?.let { list ->
                            activity.avatarList?.addAll(list)
                        }
                        // The dialog opens on every Success, including one whose value is null.
                        activity.showProfileImageDialog()
                    }
                    is UIState.Error -> {
                        uiState.error?.let {
                            activity.showError(it)
                        }
                    }
                    else -> Unit
                }
            }
            4 -> {
                when (uiState) {
                    is UIState.Success<*> -> {
                        // A missing image or link becomes an empty string, and that same value is
                        // passed on to update the social profile.
                        activity.avatarUrl = (uiState.value as UserProfileImage?)?.originalMediaLink ?: ""
                        activity.updateUserImageOfSocialProfile(uiState.value?.originalMediaLink ?: "")
                    }
                    is UIState.Error -> {
                        ErrorHelper.fromThrowable(uiState.error)
                        // The image-specific loading is cleared before the error is shown, so the
                        // picture area does not stay in its loading state.
                        activity.hideProfileImageLoading()
                        activity.showError(uiState.error)
                    }

                    is UIState.Loading -> {
                        // While the upload is pending, the shimmer is stopped and the current
                        // picture hidden.
                        activity.binding!!.progressbar.stopShimmer()
                        hideView(activity.binding!!.ivUserProfile)
                    }
                    else -> Unit
                }
            }
            else -> {
                when (uiState) {
                    is UIState.Success<*> -> {
                        // The new picture is written into both the view model's and the activity's
                        // social profile copies before loadProfilePicture runs. A null value
                        // clears the picture in both.
                        activity.mUserProfileViewModel.socialProfile?.apply {
                            this.profilePicture = (uiState.value as UserSocialProfile?)?.profilePicture
                        }
                        activity.userSocialProfile?.apply {
                            this.profilePicture = (uiState.value as UserSocialProfile?)?.profilePicture
                        }
                        activity.loadProfilePicture()
                        // isImageChanged separates a photo update, which gets a confirmation
                        // toast, from other profile saves, which only clear the general loading.
                        if (activity.isImageChanged) showCustomToast(100, activity, activity.getString(R.string.profile_photo_updated)) else activity.hideLoading()
                    }
                    is UIState.Error -> {
                        ErrorHelper.fromThrowable(uiState.error)
                        // The same flag picks which loading indicator to clear, matching the one
                        // this branch showed for Loading.
                        if (activity.isImageChanged) activity.hideProfileImageLoading() else activity.hideLoading()
                        activity.showError(uiState.error)
                    }

                    is UIState.Loading -> {
                        // Photo changes skip the full-screen loading here, so only plain profile
                        // saves show it.
                        if (!activity.isImageChanged) {
                            activity.showLoading()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
