/*
 * Routes LiveData emissions into PocketDetailActivity using a single observer class for several
 * streams: the kind number fixed at construction picks which branch reads each value. Kind 0 opens
 * the grouped watchlist screen and kind 1 hands asset ids to the activity's watchlist call. Kinds
 * 2 and 3 unwrap UIState values for the user profile and the sell validation, and any other kind
 * handles the pocket KYC response. Results flow back by writing the activity's fields and calling
 * its methods. Each branch casts value unchecked, so an observer must only be registered on
 * LiveData whose type matches its kind.
 */
package com.pellator.Pluang.ui.pocket

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPocketDetailBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketSellValidateResponse
import com.pellator.domain.model.userProfile.User
import kotlinx.coroutines.launch

/**
 * kind is not checked against a range, so any value other than 0 to 3 falls into the KYC branch of
 * onChanged.
 */
class PocketDetailObserver(private val activity: PocketDetailActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The emitted value is ignored; any emission opens the grouped watchlist screen.
                activity.startActivity(WatchlistActivity.createGroupIntent(activity))
            }
            1 -> {
                // Unchecked cast; a null list is allowed and passed on as is.
                value as List<Int>?
                activity.lifecycleScope.launch {
                    // Runs in the activity's lifecycleScope, so the coroutine is cancelled when
                    // the activity is destroyed.
                    activity.addAssetsToWatchlist(value)
                }
            }
            2 -> {
                // Loading and Error leave the activity unchanged; only Success updates it.
                value as UIState<User?>
                when (value) {
                    is UIState.Loading<*> -> {
                    }

                    is UIState.Error<*> -> {
                    }

                    is UIState.Success<*> -> {
                        // True only when the user, its kycDocument and the flag are all present
                        // and the flag is true; a null anywhere in the chain gives false.
                        activity.kycPendingVisibility =
                            value.value?.kycDocument?.showBasicAdditionalInfoPage == true
                    }
                }
            }
            3 -> {
                value as UIState<PocketSellValidateResponse?>
                when (value) {
                    is UIState.Loading<*> -> activity.showLoading()

                    is UIState.Success<*> -> {
                        activity.hideLoading()
                        val response = value.value
                        // A new bottom sheet is built on every Success emission, reusing the
                        // more-options layout with its title hidden and its two buttons relabelled
                        // for selling all or individual assets.
                        val bottomSheetDialog =
                            BaseBottomSheetDialog(activity, R.layout.dialog_fragment_more_options)
                        val sellAll = bottomSheetDialog.findViewById<TextView>(R.id.tv_edit)
                        val heading = bottomSheetDialog.findViewById<TextView>(R.id.tv_title)
                        val cancel = bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
                        heading?.hideView()
                        sellAll?.text = activity.getString(R.string.sell_all)
                        cancel?.text = activity.getString(R.string.sell_individual_asset)
                        // Dims sell all unless enableSellAll is exactly true, so null counts as
                        // false. Only the alpha changes, and the click listener below is attached
                        // in either case.
                        if (response?.enableSellAll != true) sellAll?.alpha = 0.5f
                        // A null or empty asset list gives alpha 0.5; a list with one entry gives
                        // 1.0.
                        if (response?.assetWiseSellDetails.isNullOrEmpty())
                            cancel?.alpha = 0.5f else cancel?.alpha = 1.0f

                        // Both options pass the same response and the dialog itself, differing
                        // only in the fullSell or partialSell string.
                        sellAll?.setOnClickListener {
                            activity.onSellOptionSelected("fullSell", response, bottomSheetDialog)
                        }
                        cancel?.setOnClickListener {
                            activity.onSellOptionSelected("partialSell", response, bottomSheetDialog)
                        }

                        bottomSheetDialog.show()
                    }

                    is UIState.Error<*> -> {
                        // Loading is hidden before the toast, so the spinner does not stay up
                        // after a failed validation.
                        activity.hideLoading()
                        activity.showErrorToast(value.error)
                    }
                }
            }
            else -> {
                value as UIState<PocketKycResponse?>
                when (value) {
                    is UIState.Loading<*> -> {}

                    is UIState.Success<*> -> {
                        val response = value.value
                        // Stored on the activity before updateActionButtons is called at the end
                        // of this branch.
                        activity.pocketKycResponse = response
                        val activityPocketDetailBinding: ActivityPocketDetailBinding = activity.binding
                        val binding = activityPocketDetailBinding.buySellLayout.layoutKyc
                        // A null response sets the description to null and passes a null icon to
                        // ImageHelper.
                        binding.tvKycDesc.text = response?.description
                        ImageHelper.loadImage(
                            binding.root.context,
                            response?.icon,
                            binding.ivKyc,
                            R.color.graycc
                        )
                        activity.updateActionButtons()
                    }

                    is UIState.Error<*> -> activity.showErrorToast(value.error)
                }
            }
        }
    }
}
