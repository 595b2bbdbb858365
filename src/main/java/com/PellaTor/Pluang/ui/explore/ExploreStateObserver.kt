/*
 * Turns UI state emissions into changes on the explore screen's views, with one class serving two
 * streams chosen by the type argument. Type 0 reads the tiles state: it toggles the header shimmer
 * and content views, fills the tab layout from the tiles and picks the first selected tab, or
 * shows the maintenance dialog. Any other type reads a submit-request state and updates the submit
 * button, spacer and message text. Both paths return early when the fragment is not added, and
 * they share state through fragment.binding, fragment.tileItems and fragment.selectedTab.
 */
package com.pellator.Pluang.ui.explore

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.crypto.overview.ViewUtils
import com.PellaTor.R
import com.PellaTor.databinding.FragmentMasterExploreBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setNewLabelAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.ExploreTilesResponse
import kotlinx.coroutines.launch

/**
 * Observer for the explore screen.
 * Type 0 handles the explore tiles state, any other type handles the submit request state.
 */
class ExploreStateObserver(
    val fragment: MasterExploreFragment,
    val binding: FragmentMasterExploreBinding,
    val type: Int
) : Observer<Any> {

    /**
     * The value arrives as Any, so the observer must be attached to a stream whose values are
     * UIState; anything else fails the cast in the handler.
     */
    override fun onChanged(value: Any) {
        when (type) {
            0 -> handleOuterState(value)
            else -> handleAppbarState(value)
        }
    }

    private fun handleOuterState(state: Any) {
        // Generic arguments are erased, so this cast only checks that the value is a UIState at
        // runtime; the tile type is trusted.
        val s = state as UIState<ExploreTilesResponse>
        if (!fragment.isAdded) return
        when (s) {
            is UIState.Success -> {
                // A null value and null data both give null tiles, which leads to the maintenance
                // dialog below.
                val tiles = s.value?.data
                if (fragment.isAdded) {
                    fragment.binding?.let { mBind ->
                        ViewUtils.startShimmer(mBind.exploreHeaderShimmerLayout, "exploreHeaderShimmerLayout", mBind.exploreHeaderShimmerLayout)
                        // The clear icon is not shown here, although the Loading and Error
                        // branches hide it.
                        setVisibilityOnViews(View.VISIBLE, mBind.etSearch, mBind.tabLayoutExplore, mBind.line, mBind.exploreFrame)
                        if (tiles.isNullOrEmpty()) {
                            val msg = fragment.getString(R.string.page_under_maintenance_text)
                            fragment.showMaintenanceDialog(msg)
                        } else {
                            // Tiles are stored on the fragment before any tab is built.
                            fragment.tileItems = tiles
                            if (!fragment.isAdded) return
                            val mB = fragment.binding ?: return
                            val tabLayout = mB.tabLayoutExplore ?: return
                            // Tabs are built only while the layout is empty, so later Success
                            // emissions leave the existing tabs and selection as they are.
                            if (!tiles.isNullOrEmpty() && tabLayout.tabCount <= 0) {
                                // Tabs are appended in tile order to an empty layout, so each
                                // index equals its tab position, which getTabAt(index) relies on.
                                tiles.forEachIndexed { index, tileItem ->
                                    val title = SpannableStringBuilder(tileItem.title)
                                    if (tileItem.isNew) {
                                        // The tab is added unselected, so selection happens only
                                        // through the explicit calls below.
                                        tabLayout.addTab(tabLayout.newTab().setText(title), false)
                                        val ctx = tabLayout.context
                                        // The custom view is set on the tab just added, keeping
                                        // its text and adding the animated new label.
                                        val tabView = LayoutInflater.from(ctx).inflate(R.layout.layout_custom_tab_with_new_label, null)
                                        val tvTab: AppCompatTextView = tabView.findViewById(R.id.tv_tab)
                                        val tvNew: LottieAnimationView = tabView.findViewById<LottieAnimationView>(R.id.tv_new)
                                        tvNew.setNewLabelAnimation()
                                        tvTab.text = title
                                        tabLayout.getTabAt(index)?.setCustomView(tabView)
                                    } else {
                                        tabLayout.addTab(tabLayout.newTab().setText(title), false)
                                    }
                                    // This check runs for every tile. With no selectedTab, each
                                    // iteration selects tab 0.
                                    fragment.selectedTab?.let { selected ->
                                        val wantedCategoryExists = tileItem.category?.contains(selected, ignoreCase = true) == true
                                        val needToCheck = tileItem.category?.contains("stock_index", ignoreCase = true) == true
                                        // For example, selected "global_equity" and category
                                        // "stock_index_us" give wanted false and needToCheck true,
                                        // so the condition is false and this tile's tab is chosen.
                                        // Selected "crypto" with the same category makes the
                                        // condition true, so tab 0 is selected.
                                        val conditionCritical = !wantedCategoryExists && (selected != "global_equity" || !needToCheck)
                                        if (conditionCritical) {
                                            tabLayout.selectTab(tabLayout.getTabAt(0))
                                        } else {
                                            // The selection runs in the fragment's lifecycleScope,
                                            // so it is cancelled once that lifecycle is destroyed.
                                            fragment.lifecycleScope.launch {
                                                tabLayout.selectTab(tabLayout.getTabAt(index))
                                            }
                                        }
                                    } ?: run { tabLayout.selectTab(tabLayout.getTabAt(0)) }
                                }
                            } else if (tiles.isNullOrEmpty()) {
                                val msg = fragment.getString(R.string.page_under_maintenance_text)
                                fragment.showMaintenanceDialog(msg)
                            }
                        }
                    }
                }
            }
            is UIState.Loading -> {
                // Loading uses the constructor binding rather than fragment.binding and hides
                // every content view while the shimmer runs.
                binding.exploreHeaderShimmerLayout.showView()
                binding.exploreHeaderShimmerLayout.startShimmer()
                setVisibilityOnViews(View.GONE, binding.etSearch, binding.tabLayoutExplore, binding.line, binding.ivCross, binding.exploreFrame)
            }
            is UIState.Error -> {
                fragment.binding?.let { mBind ->
                    ViewUtils.startShimmer(mBind.exploreHeaderShimmerLayout, "exploreHeaderShimmerLayout", mBind.exploreHeaderShimmerLayout)
                    setVisibilityOnViews(View.GONE, mBind.etSearch, mBind.tabLayoutExplore, mBind.line, mBind.ivCross, mBind.exploreFrame)
                }
                // The maintenance dialog is shown even when fragment.binding is null.
                val msg = fragment.getString(R.string.page_under_maintenance_text)
                fragment.showMaintenanceDialog(msg)
            }
        }
    }

    private fun handleAppbarState(state: Any) {
        val s = state as UIState<*>
        if (!fragment.isAdded) return
        when (s) {
            is UIState.Success -> {
                // A successful submit turns the button into a disabled, gray "submitted" state, so
                // it cannot be pressed again.
                val mB = fragment.binding ?: return
                val submitButton = mB.btnSubmitRequest
                val ctx = submitButton.context ?: return
                submitButton.showView()
                submitButton.text = ctx.getString(R.string.submitted)
                submitButton.background = ContextCompat.getDrawable(ctx, R.drawable.ripple_gray_e4_corner_44)
                submitButton.setTextColor(ContextCompat.getColor(ctx, R.color.gray9BA))
                submitButton.isEnabled = false
            }
            is UIState.Error -> {
                val error = s.error
                if (!fragment.isAdded) return
                val mB = fragment.binding ?: return
                // The throwable is mapped to a code and message. Only codes "1156" and "1157"
                // change the views, and both do the same thing.
                val errHolder = ErrorHelper.fromThrowable(
                    error
                )
                val code = errHolder.errorCode
                val text = mB.textThird
                val submitButton = mB.btnSubmitRequest
                val spacer = mB.space
                val msg = errHolder.message
                // Any other code leaves the views unchanged, so the button stays hidden from the
                // earlier Loading state.
                when (code) {
                    "1156" -> {
                        submitButton.hideView()
                        spacer.showView()
                        text.text = msg
                    }
                    "1157" -> {
                        submitButton.hideView()
                        spacer.showView()
                        text.text = msg
                    }
                }
            }
            is UIState.Loading -> {
                // The button reappears only on Success.
                binding.btnSubmitRequest.hideView()
            }
        }
    }
}
