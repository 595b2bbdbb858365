/*
 * Routes values from a single observed source to one of several fragment handlers, selected by the
 * `mode` passed at construction. Modes 0 to 3 cast the fragment to `CreateNewPocketFragment`. They
 * refresh its asset list, or they handle `UIState` results for the max asset count, the trading
 * status and the pocket name check. Any other mode casts it to `SelectPocketAssetListFragment` and
 * builds category tabs from a `ChipInfo` list. Mode 2 stores `tradingStatus`, and mode 3 later
 * reads it. A trading status result must therefore arrive before a successful name check if a
 * non-reuse pocket is to open the allocation screen. A fragment of the wrong type for the mode
 * throws `ClassCastException` on the first value.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.pockets.showFragmentError
import com.pellator.Pluang.ui.pockets.showPocketInfoDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.ChipInfo
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import com.pellator.domain.model.pocket.PocketNameExistResponse
import com.pellator.domain.model.pocket.PocketTradingStatusResponse

class PocketFragmentObserver(
    val fragment: BaseAndroidFragment,
    val mode: Int
) : Observer<Any?> {
    /**
     * Each branch casts the untyped value itself, and mode 0 ignores the value entirely.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> (fragment as CreateNewPocketFragment).apply {
                // Any emission, whatever its content, triggers a refresh, but only while
                // `isActivityReady()` returns true.
                if (isActivityReady()) refreshAssetList()
            }

            1 -> (fragment as CreateNewPocketFragment).apply {
                // The nullable cast lets a null value reach the `null -> Unit` branch and be
                // ignored, while a value that is not a `UIState` throws here.
                val s = value as UIState<*>?
                if (isActivityReady()) {
                    when (s) {
                        is UIState.Error -> {
                            // The dialog is dismissed before the error is shown on every terminal
                            // state, both Error and Success.
                            dismissActivityDialog()
                            showFragmentError(s.error)
                        }
                        is UIState.Loading -> resetActivityState()
                        null -> Unit
                        is UIState.Success -> {
                            dismissActivityDialog()
                            (s.value as PocketMaxAssetCountResponse?)?.apply {
                                // The stored count is formatted into the label, so a `maxAsset` of
                                // 5 puts "5" into `max_pocket_count`.
                                maxAssetCount = this.maxAsset
                                binding!!.tvMaxAssetCount.apply {
                                    text = getString(
                                        R.string.max_pocket_count,
                                        maxAssetCount.toString()
                                    ).format()
                                    showView(this)
                                }
                            } ?: run {
                                // This fallback runs when the response value is null
                                setPocketMaxCountView()
                            }
                        }
                    }
                }
            }

            2 -> (fragment as CreateNewPocketFragment).apply {
                val s = value as UIState<*>?
                if (isActivityReady()) {
                    when (s) {
                        is UIState.Error -> {
                            dismissActivityDialog()
                            showFragmentError(s.error)
                        }
                        is UIState.Loading -> resetActivityState()
                        null -> Unit
                        is UIState.Success -> {
                            dismissActivityDialog()
                            // A null response value sets `tradingStatus` to null, which mode 3
                            // then treats as trading disabled.
                            tradingStatus = s.value as PocketTradingStatusResponse?
                        }
                    }
                }
            }

            // Besides readiness, this mode requires the RESUMED state, so a result that arrives
            // while the fragment is paused or stopped is dropped.
            3 -> (fragment as CreateNewPocketFragment).apply {
                val s = value as UIState<*>?
                if (isActivityReady() && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (s) {
                        is UIState.Error -> {
                            dismissActivityDialog()
                            showFragmentError(s.error)
                        }

                        is UIState.Loading -> resetActivityState()
                        null -> Unit
                        is UIState.Success -> {
                            dismissActivityDialog()
                            (s.value as PocketNameExistResponse?)?.apply {
                                // Only `true` shows the duplicate-name error, and both `false` and
                                // null fall through to the else branch.
                                when (pocketExists) {
                                    true -> {
                                        showView(binding!!.tvPocketNameError)
                                        binding!!.tvPocketNameError.text =
                                            getString(R.string.pocket_name_already_exist)
                                    }

                                    else -> {
                                        hideView(binding!!.tvPocketNameError)
                                        if (isActivityReady()) {
                                            // A reused pocket skips the trading status check and
                                            // opens the allocation screen directly.
                                            if (isReusePocket) openCreateAllocation()
                                            else {
                                                val tradingEnabled =
                                                    tradingStatus?.tradingEnabled ?: false
                                                if (tradingEnabled) openCreateAllocation()
                                                else {
                                                    // If `tradingStatus` or its disabled reason is null,
                                                    // no dialog is shown and nothing opens.
                                                    tradingStatus?.tradingDisabledReason?.let {
                                                        showPocketInfoDialog(
                                                            binding!!.root.context,
                                                            it.title,
                                                            it.information,
                                                            null
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

            else -> (fragment as SelectPocketAssetListFragment).apply {
                // This branch uses the domain-layer `UIState`, a different type from the portfolio
                // `UIState` cast in modes 1 to 3. Non-Success states are ignored here.
                val s = value as com.pellator.domain.base.uiStates.UIState<*>?
                when (s) {
                    is com.pellator.domain.base.uiStates.UIState.Success -> {
                        val data = s.data as List<ChipInfo>?
                        if (data != null && chipInfos == null) {
                            chipInfos = data
                            val isEmpty = chipInfos.isNullOrEmpty()

                            binding!!.tlPocketChips.apply {
                                if (!isEmpty) {
                                    // With a single chip, its category becomes the currency code
                                    // and the tab bar is hidden. `setupAssetList()` is called only
                                    // in the multi-chip branch.
                                    if (chipInfos?.size == 1) {
                                        chipInfos?.getOrNull(0)?.let {
                                            addPocketAssetViewModel.currencyCode = it.category ?: ""
                                        }
                                        hideView(this)
                                    } else {
                                        showView(this)
                                        var selectedTabIndex = 0
                                        var matched = false
                                        // The match compares `pocketName` to each category
                                        // case-sensitively, and a null `pocketName` matches a null
                                        // category. For chips [A, B, C] with `pocketName` "B":
                                        // index 0 does not match, so the code becomes A and the
                                        // index 0; index 1 matches, so the code becomes B and the
                                        // index 1; index 2 leaves both unchanged. If several chips
                                        // match, the last one wins. If none match, the first
                                        // chip's category and index 0 are used.
                                        chipInfos?.forEachIndexed { index, chipInfo ->
                                            if (createNewPocketViewModel?.pocketName.equals(
                                                    chipInfo.category,
                                                    false
                                                )
                                            ) {
                                                addPocketAssetViewModel.currencyCode =
                                                    chipInfo.category ?: ""
                                                selectedTabIndex = index
                                                matched = true
                                            } else if (!matched) {
                                                chipInfos?.getOrNull(0)?.let {
                                                    addPocketAssetViewModel.currencyCode =
                                                        it.category ?: ""
                                                }
                                                selectedTabIndex = 0
                                            }
                                            // The tab is added with `setSelected` false, so no
                                            // selection fires while the bar is being filled. The
                                            // chosen tab is selected once the loop ends.
                                            addTab(
                                                newTab().setText(chipInfo.title),
                                                false
                                            )
                                        }

                                        // A null `getTabAt` result skips the selection but still
                                        // sets up the asset list.
                                        getTabAt(selectedTabIndex)?.select()
                                        setupAssetList()

                                        // Set margins for the tabs
                                        for (i in 0 until tabCount) {
                                            // This treats the layout's first child as the tab
                                            // strip, with one child per tab in the same order as
                                            // the indices.
                                            val tab = getChildAt(0) as ViewGroup
                                            val tabView = tab.getChildAt(i)
                                            val p =
                                                tabView.layoutParams as ViewGroup.MarginLayoutParams
                                            // Only the spaces between tabs get an 8 dp right
                                            // margin, and the last tab gets none, so no trailing
                                            // gap is left.
                                            if (i == tabCount - 1) {
                                                // Remove the margin from the last tab
                                                p.setMargins(0, 0, 0, 0)
                                            } else {
                                                val margin = dpToPx(this, 8f)
                                                p.setMargins(0, 0, margin, 0)
                                            }
                                            // `requestLayout` is needed so the changed margin
                                            // params take effect.
                                            tabView.requestLayout()
                                        }
                                    }
                                } else {
                                    hideView(this)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
