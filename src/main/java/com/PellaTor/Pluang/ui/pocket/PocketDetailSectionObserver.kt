/*
 * Binds the loading, success and error states of the pocket detail screen's data streams to its
 * views, with one observer instance per screen section. The section number given at construction
 * picks the branch: 0 fills the description header, 1 the returns row, 2 the user position and
 * asset list, and any other number the recurring investment card. Each emission is cast to
 * UIState, shimmer and content visibility are switched, and on success the response is written
 * into views and into fields on PocketDetailActivity that other activity methods read. Several
 * success paths call back into the activity for the watchlist fetch, KYC submission, the sell
 * button and the action buttons.
 */
package com.pellator.Pluang.ui.pocket

import app.crypto.overview.ViewUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPocketDetailBinding
import com.PellaTor.databinding.ItemDescriptionPocketDetailBinding
import com.pellator.Pluang.ui.pockets.renderReturnItems
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.addFragment
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.model.pocket.PocketKycRequest
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; shared state lives on the activity. Loading and Error paths write
 * through the binding passed in, while most Success paths write through activity.binding. The
 * section value is fixed for every emission this instance receives, so each observed stream needs
 * its own instance.
 */
class PocketDetailSectionObserver(private val binding: ActivityPocketDetailBinding,private val activity: PocketDetailActivity,  private val section: Int) : Observer<Any?> {
    /**
     * Every branch casts value to UIState<Any?> without a check. A value of another type makes the
     * cast throw, and so does null, because the target type is not nullable.
     */
    override fun onChanged(value: Any?) {
        when (section) {
            // Section 0 is the description header. The three state checks are separate if
            // statements, not else-if, so each emission is tested against all three.
            0 -> {
                val uiState = value as UIState<Any?>
                // Content views leave the layout during loading. Success makes the image,
                // description and name visible again, while the volatility badge comes back only
                // when the response carries one.
                if (uiState is UIState.Loading) {
                    // Handle loading state
                    setVisibilityOnViews(View.GONE,
                        binding.descriptionLayout.ivPocket,
                        binding.descriptionLayout.tvDescription,
                        binding.descriptionLayout.tvName,
                        binding.descriptionLayout.tvVolatility)
                    binding.descriptionLayout.shimmerDescription.apply {
                        ViewUtils.stopShimmer(this, "shimmerDescription", this)
                    }
                }

                if (uiState is UIState.Success) {
                    // value.value is the success payload. A null payload skips the whole let
                    // block, leaving the shimmer hidden and the content views as Loading left
                    // them.
                    val response = value.value as PocketDetailResponse?

                    binding.descriptionLayout.shimmerDescription.hide()
                    binding.descriptionLayout.shimmerDescription.stopShimmer()
                    response?.let {
                        // watchlistCode, pocketCategory and pocketDetailResponse are kept on the
                        // activity for its other methods to read.
                        activity.watchlistCode = it.watchlistAssetCode

                        if (activity.isLoggedIn()){
                            // The fetch runs in the activity's lifecycleScope. It is cancelled
                            // with the activity's lifecycle and completes after onChanged returns,
                            // not before the lines below.
                            activity.lifecycleScope.launch {
                                activity.fetchDescriptionWatchlist(it)
                            }
                        }

                        activity.pocketCategory = it.pocketCategory

                        // Must be assigned before the isUserPocketCreated check further down,
                        // which reads this field back from the activity rather than from it.
                        activity.pocketDetailResponse = it

                        val activityBinding = activity.binding
                        activityBinding.descriptionLayout.apply {
                            setVisibilityOnViews(View.VISIBLE,
                                ivPocket,
                                tvDescription,
                                tvName)
                        }

                        if (activity.isLoggedIn()){
                            // KYC is submitted only for logged-in users. The request carries the
                            // equal-allocation value (null when allocation is absent), the
                            // activity's pocketId and the fixed category "pocket".
                            activity.pocketViewModel.submitPocketKyc(
                                PocketKycRequest(
                                    allocation = it.allocation?.equalAllocation,
                                    assetId = activity.pocketId,
                                    category = "pocket"
                                ),
                            )

                        }

                        // The watchlist icon is shown when addToWatchlist is true and made
                        // invisible otherwise.
                        if (it.addToWatchlist) {
                            activityBinding.ivWatchlist.root.show()
                        } else {
                            activityBinding.ivWatchlist.root.setInvisible()
                        }

                        activityBinding.descriptionLayout.tvName.text = it.pocketName
                        activityBinding.descriptionLayout.tvDescription.text = it.pocketDescription

                        // The recurring branch also sets this root's visibility and hides it on a
                        // null payload, so whichever emission arrives last decides it.
                        if (activity.pocketDetailResponse?.isUserPocketCreated == true) {
                            activityBinding.recurringInvestmentLayout.root.show()
                        } else {
                            activityBinding.recurringInvestmentLayout.root.hide()
                        }
                        // With a volatility badge, its name and parsed text and background colors
                        // are applied. Without one, the badge view is hidden.
                        it.volatility?.let { volatilityBadge ->
                            activityBinding.descriptionLayout.tvVolatility.text = volatilityBadge.name
                            activityBinding.descriptionLayout.tvVolatility.setTextColor(
                                volatilityBadge.textColor.parseHexColor()
                            )
                            activityBinding.descriptionLayout.tvVolatility.setBackgroundColor(volatilityBadge.backgroundColor.parseHexColor())
                            // The drawable read here is the one left by setBackgroundColor above.
                            // The filter tints it with the same parsed color in SRC_ATOP mode.
                            activityBinding.descriptionLayout.tvVolatility.background.colorFilter =
                                BlendModeColorFilterCompat
                                    .createBlendModeColorFilterCompat(
                                        volatilityBadge.backgroundColor
                                            .parseHexColor(),
                                        BlendModeCompat.SRC_ATOP
                                    )
                            activityBinding.descriptionLayout.tvVolatility.show()
                        } ?: run {
                            activityBinding.descriptionLayout.tvVolatility.hide()
                        }

                        // Loads the pocket icon into ivPocket through ImageHelper, passing
                        // R.color.greyF0 as the last argument.
                        ImageHelper.loadImage(
                            activityBinding.root.context,
                            it.icon,
                            activityBinding.descriptionLayout.ivPocket,
                            R.color.greyF0
                        )
                    }
                }

                // On error the shimmer container is shown but stopped, the content views are
                // removed from the layout and the error is shown as a toast.
                if (uiState is UIState.Error) {
                    binding.descriptionLayout.shimmerDescription.show()
                    binding.descriptionLayout.shimmerDescription.stopShimmer()
                    setVisibilityOnViews(View.GONE,binding.descriptionLayout.ivPocket,
                        binding.descriptionLayout.tvDescription,
                        binding.descriptionLayout.tvName,
                        binding.descriptionLayout.tvVolatility)
                    activity.showErrorToast(uiState.error)
                }
            }
            // Section 1 is the returns row, filled with one weighted cell per return entry.
            1 -> {

                val uiState = value as UIState<Any?>
                if (uiState is UIState.Loading) {
                    // Handle loading state
                    setVisibilityOnViews(View.GONE, binding.returnsLayout.llReturns, binding.returnsLayout.viewDescriptionDivider)
                    binding.returnsLayout.shimmerReturnsTimeline.apply {
                        ViewUtils.checkAndStopShimmer(this, this, "shimmerReturnsTimeline", this)
                    }
                }

                if (uiState is UIState.Success) {
                    // A null payload hides and stops the shimmer but leaves llReturns in whatever
                    // state Loading left it.
                    val response = value.value as PocketDetailReturnsResponse?
                    binding.returnsLayout.shimmerReturnsTimeline.stopShimmer()
                    binding.returnsLayout.shimmerReturnsTimeline.hide()
                    response?.let {
                        val returns = activity.binding.returnsLayout
                        // isAdded records only whether returnDetails was non-null. An empty list
                        // still counts, leaving llReturns and the divider visible with no rows.
                        var isAdded = false

                        it.returnDetails?.let { pdata ->
                            isAdded = true
                            // Old rows are removed first so repeated successes do not stack: two
                            // emissions of three entries end with three rows, not six.
                            returns.llReturns.removeAllViews()
                            setVisibilityOnViews(View.VISIBLE,returns.llReturns, returns.viewDescriptionDivider)
                            for (p in pdata) {
                                // Each row is inflated with a null parent, so its layout params
                                // are set by hand below.
                                ItemDescriptionPocketDetailBinding.inflate(
                                    LayoutInflater.from(returns.llReturns.context), null, false
                                ).apply {
                                    tvTitle.text = p.key
                                    tvValue.text = p.value
                                    tvValue.setTextColor(p.color.parseHexColor())
                                    // A row gets a click listener only when it has popupInfo.
                                    // PocketInfoClickListener receives the row binding and that
                                    // info.
                                    p.popupInfo?.let { popupInfo ->
                                        root.setOnClickListener(PocketInfoClickListener(this,popupInfo)  )
                                    }

                                    // Zero width with weight 1 gives every row an equal share of
                                    // llReturns' width; with four entries, each takes a quarter.
                                    root.layoutParams = LinearLayoutCompat.LayoutParams(
                                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                                    )
                                    returns.llReturns.addView(root)
                                }
                            }
                        }
                        // Reached with isAdded still false only when returnDetails is null.
                        if (!isAdded) {
                            returns.llReturns.hide()
                        }
                    }

                }

                // Hides the rows and divider, then passes the shimmer to
                // CommonHelpers.stopShimmerAndHide before showing the error toast.
                if (uiState is UIState.Error) {
                    // Handle error state
                    setVisibilityOnViews(View.GONE,binding.returnsLayout.llReturns, binding.returnsLayout.viewDescriptionDivider)
                    binding.returnsLayout.shimmerReturnsTimeline.apply {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(this, this, "shimmerReturnsTimeline", this)
                    }
                    activity.showErrorToast(uiState.error)
                }
            }
            // Section 2 covers the user position card and the asset list. Unlike sections 0 and 1,
            // its states are tested with else-if.
            2 -> {
                val uiState = value as UIState<Any?>
                if (uiState is UIState.Loading) {
                    // Handle loading state
                    binding.userPositionLayout.groupUserPosition.hide()

                    // The position shimmer is shown and started here. The asset list and its reuse
                    // label are hidden until a success arrives.
                    binding.userPositionLayout.shimmerLayoutAssetUserPosition.show()
                    binding.userPositionLayout.shimmerLayoutAssetUserPosition.startShimmer()
                    binding.assetListLayout.llAssets.hide()
                    binding.assetListLayout.tvReusePocket.hide()
                    binding.assetListLayout.shimmerPocketAsset.apply {
                        ViewUtils.stopShimmer(this, "assetListLayout.shimmerPocketAsset", this)
                    }
                }

                else if (uiState is UIState.Success) {
                    (uiState.value as PocketDetailPositionResponse?)?.let { response ->
                        // Handle success state
                        val activityBinding = activity.binding
                        // The position shimmer is hidden only when the payload is non-null.
                        activityBinding.userPositionLayout.shimmerLayoutAssetUserPosition.hide()
                        activityBinding.userPositionLayout.shimmerLayoutAssetUserPosition.stopShimmer()
                        // When hasPortfolio is false, the title and position group are left
                        // untouched. Loading has already hidden the group, so it stays hidden.
                        if(response.hasPortfolio) {
                            activityBinding.userPositionLayout.tvTitle.text = response.position?.title
                            // A missing positionDetails hides the group even when a title was set.
                            response.position?.positionDetails?.let { holdings ->
                                activityBinding.userPositionLayout.llYourPosition.renderReturnItems(
                                    holdings
                                )
                                activityBinding.userPositionLayout.groupUserPosition.show()
                            } ?: run {
                                activityBinding.userPositionLayout.groupUserPosition.hide()
                            }
                        }
                        // The sell button follows hasHoldings regardless of hasPortfolio. It is
                        // not touched at all when the payload is null.
                        activity.setSellButtonEnabled(response.hasHoldings)
                    }

                    // Populate asset list if data is present
                    val response = uiState.value
                    // The as-cast above smart-casts uiState.value, so response is the same
                    // PocketDetailPositionResponse? read again outside the let. A null payload
                    // makes pocketAsset null and skips the fragment work.
                    val pocketAsset = response?.assets
                    // Asset data counts only when assetDetails is neither null nor empty.
                    // Otherwise an existing fragment keeps its previous data.
                    if (pocketAsset != null && !pocketAsset.assetDetails.isNullOrEmpty()) {

                        // The fragment is created once and kept on the activity. It is added into
                        // R.id.ll_assets with addToBackStack false, passing the companion's class
                        // name as the fourth argument. Later successes hand new assetDetails to
                        // updateData, so a first emission creates the fragment and a second
                        // updates it.
                        if (activity.assetListFragment == null)
                            activity.assetListFragment =
                                PocketAssetListFragment.newInstance(pocketAsset)
                                    .also {
                                        addFragment(
                                            activity,
                                            R.id.ll_assets,
                                            it,
                                            PocketAssetListFragment.Companion::class.java.name,
                                            addToBackStack = false
                                        )
                                    }
                        else {
                            activity.assetListFragment?.updateData(pocketAsset.assetDetails)
                        }
                    }
                    // llAssets is shown after every success, including a null payload or an empty
                    // asset list.
                    activity.binding.assetListLayout.llAssets.show()
                    activity.binding.assetListLayout.shimmerPocketAsset.apply {
                        ViewUtils.startShimmer(this, "shimmerPocketAsset", this)
                    }
                }

                else if (uiState is UIState.Error) {
                    // Handle error state
                    binding.userPositionLayout.groupUserPosition.hide()
                    // On error the position shimmer is shown but stopped, the assets are hidden
                    // and the error is shown as a toast.
                    binding.userPositionLayout.shimmerLayoutAssetUserPosition.show()
                    binding.userPositionLayout.shimmerLayoutAssetUserPosition.stopShimmer()
                    binding.assetListLayout.llAssets.hide()
                    binding.assetListLayout.tvReusePocket.hide()
                    binding.assetListLayout.shimmerPocketAsset.apply {
                        ViewUtils.startShimmer(this, "assetListLayout.shimmerPocketAsset", this)
                    }
                    activity.showErrorToast(uiState.error)
                }
            }
            else -> {
                // Any section other than 0, 1 and 2 is treated as the recurring investment card.
                val uiState = value as UIState<Any?>
                if (uiState is UIState.Loading) {
                    // Loading removes all eight content views of the recurring card from the
                    // layout.
                    setVisibilityOnViews(
                        visibility = View.GONE,
                        binding.recurringInvestmentLayout.tvTitle,
                        binding.recurringInvestmentLayout.ivArrowRecurring,
                        binding.recurringInvestmentLayout.ivRecurring,
                        binding.recurringInvestmentLayout.tvDescription,
                        binding.recurringInvestmentLayout.tvSetPlan,
                        binding.recurringInvestmentLayout.viewMyPositionDivider,
                        binding.recurringInvestmentLayout.llRecurring,
                        binding.recurringInvestmentLayout.tvViewPlanDetails
                    )
                    binding.recurringInvestmentLayout.shimmerLayoutAssetUserPosition.apply {
                        ViewUtils.stopShimmer(this, "shimmerLayoutAssetUserPosition", this)
                    }
                }

                else if (uiState is UIState.Success) {

                    binding.recurringInvestmentLayout.shimmerLayoutAssetUserPosition.hide()
                    binding.recurringInvestmentLayout.shimmerLayoutAssetUserPosition.stopShimmer()
                    // The shimmer above is hidden for both null and non-null payloads.
                    val response = value.value as PocketDetailRecurringResponse?
                    val recurringLayout = activity.binding.recurringInvestmentLayout
                    response?.let {
                        // Only the title, arrow and divider are made visible directly. The
                        // remaining views follow the recurring/non-recurring switch below.
                        setVisibilityOnViews(
                            visibility = View.VISIBLE,
                            recurringLayout.tvTitle,
                            recurringLayout.ivArrowRecurring,
                            recurringLayout.viewMyPositionDivider
                        )
                        // Stored before updateActionButtons runs at the end of this branch.
                        activity.pocketDetailRecurringResponse = it

                        when {
                            // Recurring users get their plan details rendered into llRecurring,
                            // and the non-recurring group is hidden. A null recurringDetails still
                            // shows llRecurring, keeping any rows it already held.
                            it.isRecurring -> {
                                it.recurringDetails?.let { details ->
                                    recurringLayout.llRecurring.renderReturnItems(
                                        details
                                    )
                                }
                                recurringLayout.groupNonRecurringUser.hide()
                                recurringLayout.llRecurring.show()
                            }

                            else -> {
                                // Non-recurring users see the group that offers a plan, and
                                // llRecurring is hidden.
                                recurringLayout.groupNonRecurringUser.show()
                                recurringLayout.llRecurring.hide()
                            }
                        }
                    } ?: run {
                        // A null payload hides the whole recurring card, overriding the visibility
                        // that section 0 set from isUserPocketCreated.
                        recurringLayout.root.hide()
                    }
                    // Called after every recurring success, including a null payload, and after
                    // pocketDetailRecurringResponse has been updated.
                    activity.updateActionButtons()
                }

                else if (uiState is UIState.Error) {
                    // On error the same eight views hidden during Loading are removed from the
                    // layout before the toast.
                    setVisibilityOnViews(
                        visibility = View.GONE,
                        binding.recurringInvestmentLayout.tvTitle,
                        binding.recurringInvestmentLayout.ivArrowRecurring,
                        binding.recurringInvestmentLayout.ivRecurring,
                        binding.recurringInvestmentLayout.tvDescription,
                        binding.recurringInvestmentLayout.tvSetPlan,
                        binding.recurringInvestmentLayout.viewMyPositionDivider,
                        binding.recurringInvestmentLayout.llRecurring,
                        binding.recurringInvestmentLayout.tvViewPlanDetails
                    )

                    binding.recurringInvestmentLayout.shimmerLayoutAssetUserPosition.apply {
                        ViewUtils.startShimmer(this, "shimmerLayoutAssetUserPosition", this)
                    }
                    activity.showErrorToast(uiState.error)
                }
            }
        }
    }
}
