/*
 * Binds one referral entry to a list row: name, content, which claim button shows and three step
 * indicators. bind first picks button visibility from the holder's userStatus, the entry's status
 * and its reward criteria. A second pass over rewardCriteria then sets the indicator dots and can
 * overwrite btnClaim's text and visibility. Because holders are reused, any view a branch does not
 * touch keeps what an earlier bind set, for example nameText when name is null.
 */
package com.pellator.Pluang.ui.referral

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemReferralBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setMargins
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.referral.ReferralItemDataResponse
import java.util.Locale

/**
 * userStatus is mutable and is read on every bind, so changing it only affects later binds.
 */
class ReferralListViewHolder(
    val binding: ItemReferralBinding, var userStatus: String?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ReferralItemDataResponse?) {
        data?.run {
            if (name != null) {
                binding.nameText.text = name
                // The initials view gets the full name upper-cased in the default locale.
                binding.nameInitialsText.text = name.uppercase(Locale.getDefault())
            }
            // When status is null, the whole button block is skipped and the buttons keep their
            // earlier state.
            if (status != null) {
                if (content != null) {
                    binding.descriptionText.text = content
                }
                // A suspended user only ever gets a claimed button (status "CLAIMED", tight 2f
                // margins) or the suspended button, whatever the criteria say.
                if (!userStatus.isNullOrEmpty() && userStatus == "SUSPENDED") {
                    if (status == "CLAIMED") {
                        binding.btnClaimed.text =
                            binding.root.context.getString(R.string.claimed_text)
                        setMargins(binding.iconIv, 0f, 2f, 0f, 2f)
                        showView(binding.btnClaimed)
                        setVisibilityOnViews(
                            View.GONE,
                            binding.clStepper,
                            binding.btnClaimSuspended,
                            binding.btnClaim
                        )
                    } else {
                        setVisibilityOnViews(
                            View.GONE,
                            binding.btnClaimed,
                            binding.btnClaim
                        )
                        showView(binding.btnClaimSuspended)
                    }
                } else {
                    // assetLocking must be exactly false; a null value does not match and falls
                    // through to the status check, and this branch hides none of the other
                    // buttons.
                    if ((rewardCriteria?.kyc == true) && (rewardCriteria?.minTransaction == true) && (rewardCriteria?.assetLocking == false)) {
                        binding.btnClaimed.text =
                            binding.root.context.getString(R.string.wait_text)
                        showView(binding.btnClaimed)
                        setMargins(binding.iconIv, 0f, 2f, 0f, 2f)
                    } else {
                        if (status == "CLAIMED") {
                            setVisibilityOnViews(
                                View.GONE, binding.clStepper, binding.btnClaim,
                                binding.btnClaimSuspended
                            )
                            showView(binding.btnClaimed)
                            setMargins(binding.iconIv, 0f, 2f, 0f, 2f)
                            binding.btnClaimed.text =
                                binding.root.context.getString(R.string.claimed_text)
                        } else {
                            // An unclaimed entry gets the wider 8f margins and shows the stepper
                            // with the claim button.
                            setMargins(binding.iconIv, 0f, 8f, 0f, 8f)
                            setVisibilityOnViews(
                                View.VISIBLE, binding.clStepper, binding.btnClaim
                            )
                            hideView(binding.btnClaimed)
                            hideView(binding.btnClaimSuspended)
                        }
                    }
                }
            }


            // This runs for every status, even null or suspended. When kyc and minTransaction are
            // not both true, it shows btnClaim with "remind" text. For example, a suspended user
            // with status "PENDING" and kyc false first gets btnClaimSuspended, which is then
            // hidden here.
            rewardCriteria?.run {
                setIndicatorState(binding.viewTwo, kyc)
                setIndicatorState(binding.viewThree, minTransaction)
                setIndicatorState(binding.viewFour, assetLocking)

                if ((kyc == true) && (minTransaction == true)) {
                    binding.btnClaim.text =
                        binding.root.context.getString(R.string.claim)
                } else {
                    hideView(binding.btnClaimSuspended)
                    showView(binding.btnClaim)
                    binding.btnClaim.text =
                        binding.root.context.getString(R.string.remind)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setIndicatorState(view: View, state: Boolean?) {
            if (state == true) {
                view.background =
                    view.context.getDrawable(R.drawable.dot_indicator_6dp_blue_active)
            } else {
                view.background =
                    view.context.getDrawable(R.drawable.dot_indicator_6dp_blue_inactive)
            }
        }
    }
}
