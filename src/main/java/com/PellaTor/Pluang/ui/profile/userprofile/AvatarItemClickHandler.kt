/*
 * Handles a tap on an item from AvatarAdapter by making that avatar the activity's pending profile
 * picture and showing it at once.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.PellaTor.R
import com.PellaTor.databinding.LayoutUserProfileImageUpdateBinding
import com.pellator.Pluang.ui.portfolio.adapter.AvatarAdapter
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView

class AvatarItemClickHandler(
    private val activity: UpdateUserProfileActivity,
    private val binding: LayoutUserProfileImageUpdateBinding
) : AvatarAdapter.AvatarItemClick {
    override fun onItemClick(avatar: String) {
        if (activity.isFinishing) return

        // An empty avatar is ignored. Otherwise the pending URL and avatarChanged are set, and the
        // avatar loads into this handler's binding. The qualified name picks that binding over
        // activity.binding inside with(activity). The activity's own picture is then disabled so a
        // tap no longer opens the options dialog.
        avatar.takeIf { it.isNotEmpty() }?.let { selectedAvatar ->
            with(activity) {
                userProfileImageUrlTemp = selectedAvatar
                avatarChanged = true
                with(this@AvatarItemClickHandler.binding) {
                    ImageHelper.loadImageWithListener(activity, selectedAvatar, ivProfile, R.drawable.ic_profile_with_camera, null)
                    showView(ivProfileImageEdit)
                }
                activity.binding.layoutUserProfileImage.ivProfile.isEnabled = false
            }
        }
    }
}
