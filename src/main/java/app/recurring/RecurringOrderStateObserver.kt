/*
 * Renders one of three UI state streams for the recurring order list screen, with the stream
 * chosen by kind. Kind 0 takes the recurring order response and switches between onboarding
 * content and the asset list. Kind 1 stores the loaded user profile. Any other kind builds the
 * asset category tabs from the chips response and toggles the shimmer placeholders. Success writes
 * data onto the activity (recurringResponse, user, chips), which RecurringOrderClickListener later
 * reads when the user taps. Error goes to activity.showError. A null state, or one matching no
 * branch, changes nothing.
 */
package app.recurring

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.userProfile.User

internal class RecurringOrderStateObserver(
    private val activity: RecurringOrderListActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // A null state matches none of the is-checks and ends in the empty else branch.
                val state = it as UIState<*>?

                when (state) {
                    is UIState.Success<*> -> {
                        // A Success whose value is null leaves recurringResponse and every view
                        // unchanged.
                        val response = state.value as RecurringOrderResponse?
                        response?.let {
                            // The response is stored first so the learn-more click handler can
                            // read its learnMoreUrl when tapped.
                            activity.recurringResponse = it

                            val showOnboarding = it.onboardingInfo?.showOnboarding
                            // A null showOnboarding counts as false, so missing onboarding info
                            // shows the asset list.
                            if (showOnboarding == true) {
                                // if onboarding is true show onboarding

                                activity.binding.tvTitle.text = activity.recurringResponse?.onboardingInfo?.title
                                activity.binding.tvDescription.text = activity.recurringResponse?.onboardingInfo?.description
                                ImageHelper.loadImageWithFade(
                                    activity, activity.recurringResponse?.onboardingInfo?.icon,
                                    activity.binding.ivCalendar, R.color.graycc
                                )
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    activity.binding.tvTitle, activity.binding.tvDescription,
                                    activity.binding.ivCalendar, activity.binding.tvLearnMore
                                )
                                // Kind 2 falls into the click listener's else branch, which opens
                                // the learn-more URL in a web view.
                                activity.binding.tvLearnMore.setOnClickListener(
                                    RecurringOrderClickListener(
                                        activity,
                                        2
                                    )
                                )

                                // Onboarding content and the asset list are never shown together;
                                // the else branch below swaps them back.
                                setVisibilityOnViews(View.GONE, activity.binding.rvAsset)

                            } else {
                                // if onboarding is false then hide view
                                setVisibilityOnViews(View.VISIBLE, activity.binding.rvAsset)
                                setVisibilityOnViews(
                                    View.GONE,
                                    activity.binding.tvTitle, activity.binding.tvDescription,
                                    activity.binding.ivCalendar, activity.binding.tvLearnMore
                                )

                            }
                        }

                    }
                    is UIState.Error<*> -> {
                        // Only the order-details shimmer is stopped here; the chips stream manages
                        // its own shimmer and the main layout.
                        activity.binding.shimmerOrderDetails.stopShimmer()
                        activity.showError(state.error)
                        setVisibilityOnViews(
                            View.GONE,
                            activity.binding.tvTitle, activity.binding.tvDescription,
                            activity.binding.ivCalendar, activity.binding.tvLearnMore
                        )
                    }
                    is UIState.Loading<*> -> {

                    }
                    else -> {
                    }
                }
            }
            1 -> {
                val state = it as UIState<*>?

                when (state) {
                    is UIState.Success<*> -> {
                        // A Success with a null value clears any earlier user, so a buy tap then
                        // shows the error toast again.
                        activity.user = state.value as User?

                    }
                    is UIState.Error<*> -> {
                        // On error the previously stored user is kept.
                        activity.showError(state.error)
                    }
                    is UIState.Loading<*> -> {
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val state = it as UIState<*>?

                when (state) {
                    is UIState.Success<*> -> {
                        val response = state.value as RecurringOrderChipsResponse?
                        response?.let { chipsResponse ->
                            activity.binding.tabLayout.removeAllTabs()
                            // INVISIBLE keeps the shimmer views' space in the layout, unlike GONE.
                            setVisibilityOnViews(
                                View.INVISIBLE,
                                activity.binding.shimmerOrderDetails,
                                activity.binding.shimmerChipsLayout
                            )
                            activity.binding.shimmerOrderDetails.stopShimmer()
                            activity.binding.shimmerChipsLayout.stopShimmer()
                            setVisibilityOnViews(
                                View.VISIBLE,
                                activity.binding.tabLayout,
                                activity.binding.mainLayout
                            )
                            val chips = chipsResponse.assetCategoryChips
                            // The chips are stored on the activity even when null or empty; in
                            // that case no tabs are built below.
                            activity.chips = chips
                            activity.binding.tabLayout.apply {
                                // All tabs were removed just above, so tabCount is 0 here and the
                                // tabs are rebuilt on every Success with non-empty chips.
                                if (!chips.isNullOrEmpty() && tabCount <= 0) {
                                    // Tabs are added unselected, so a single selection is made
                                    // after the loop instead of one per tab.
                                    for (index in chips) addTab(
                                        newTab().setText(index.title),
                                        false
                                    )
                                    if (activity.isFromRecurring) {
                                        // The index of the first chip whose assetCategory equals
                                        // assetType's name, e.g. chips "A","B" with assetType
                                        // named "B" give 1; a null assetType or no match gives -1.
                                        val position =
                                            activity.assetType.let { index ->
                                                chips.indexOfFirst { index != null && it.assetCategory == index.name }
                                            }
                                        // A -1 result is raised to 0, so the first tab is selected
                                        // when nothing matches.
                                        selectTab(getTabAt(position.coerceAtLeast(0)))
                                    } else
                                        selectTab(getTabAt(0))
                                }
                            }
                            for (pos in 0 until activity.binding.tabLayout.tabCount) {
                                // This relies on the TabLayout's first child holding one view per
                                // tab, in tab order.
                                val tab = activity.binding.tabLayout.getChildAt(0) as ViewGroup
                                val tabView = tab.getChildAt(pos)
                                val params = tabView.layoutParams as ViewGroup.MarginLayoutParams

                                // Every tab except the last gets an 8dp end margin, giving gaps
                                // without trailing space; with 3 tabs, positions 0 and 1 get 8dp
                                // and position 2 gets 0.
                                if (pos == activity.binding.tabLayout.tabCount - 1) {
                                    params.setMargins(0, 0, 0, 0)
                                } else {
                                    params.setMargins(
                                        0,
                                        0,
                                        dpToPx(activity, 8.0f),
                                        0
                                    )
                                }
                                // The changed margins take effect only after a new layout pass,
                                // which this requests.
                                tabView.requestLayout()
                            }

                        }
                    }
                    is UIState.Error<*> -> {
                        // On error the shimmers stay visible but stop animating, and the tabs and
                        // main layout keep their earlier visibility, which is gone if Loading came
                        // first.
                        setVisibilityOnViews(
                            View.VISIBLE,
                            activity.binding.shimmerOrderDetails,
                            activity.binding.shimmerChipsLayout
                        )
                        activity.binding.shimmerOrderDetails.stopShimmer()
                        activity.binding.shimmerChipsLayout.stopShimmer()
                        activity.showError(state.error)
                    }
                    is UIState.Loading<*> -> {
                        // Loading shows and animates both shimmers and hides the tabs and main
                        // content; a later Success reverses this.
                        setVisibilityOnViews(
                            View.VISIBLE,
                            activity.binding.shimmerOrderDetails,
                            activity.binding.shimmerChipsLayout
                        )
                        activity.binding.shimmerOrderDetails.startShimmer()
                        activity.binding.shimmerChipsLayout.startShimmer()
                        setVisibilityOnViews(
                            View.GONE,
                            activity.binding.tabLayout,
                            activity.binding.mainLayout
                        )
                    }
                    else -> {
                    }
                }

            }
        }
    }
}
