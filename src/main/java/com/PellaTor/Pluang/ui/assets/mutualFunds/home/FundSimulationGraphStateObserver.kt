/*
 * Turns the simulation graph's UI state into views. The binding and the fragment come in as
 * untyped values and are cast on each change. Loading shows the chart shimmer. A non-empty success
 * stores the responses on the fragment, rebuilds the goal time-frame buttons from the first
 * response and draws the graph. An error hides the graph, the banner and the shimmer. The
 * checked-change listener is detached while the buttons are rebuilt and selected, then reattached.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import app.mutualfunds.home.FundSimulationCheckedListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeSimulationBinding
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse

/**
 * The fund simulation's graph state (case 1 of the merged app.crypto.buysell.ViewChangeObserver, lines
 * unchanged): shimmer while loading, then the goal time frames and the graph.
 */
class FundSimulationGraphStateObserver(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = first as FragmentFundHomeSimulationBinding
        val fragment = second as FundHomeSimulationFragment
        // A null state, or one that is neither Loading, Success nor Error, changes nothing.
        when (val state = value as UIState<*>?) {
            is UIState.Loading -> {
                binding.layoutChartShimmer.startShimmer()
                binding.layoutChartShimmer.showView()
                // Invisible rather than hidden, so the graph group keeps its space while the
                // shimmer runs.
                binding.groupGraph.setInvisible()
                binding.llInfoBanner.hideView()
            }
            is UIState.Success<*> -> {
                binding.layoutChartShimmer.stopShimmer()
                binding.layoutChartShimmer.hideView()
                // A null or empty success list leaves the graph group invisible from the loading
                // state, with no shimmer and no graph.
                if ((state.value as Collection<*>?).isNullOrEmpty().not()) {
                    fragment.responses = state.value as List<FundSimulationGraphResponse>?
                    val responseData = fragment.responses
                    // If the fragment is not added, the buttons are not rebuilt, but the graph is
                    // still drawn below from the responses.
                    if (fragment.isAdded) {
                        val safeBinding = fragment.binding!!
                        val goalGroup = safeBinding.groupGoalTimeFrame
                        if (fragment.responses.isNullOrEmpty().not()) {
                            // Only the first response's time frames make the buttons; without any,
                            // the goal time-frame group is hidden.
                            if (fragment.responses?.get(0)?.timeFrameInMonths.isNullOrEmpty().not()) {
                                val item = fragment.responses?.get(0)
                                with(safeBinding.timeFrameRadioGroup) {
                                    // Removing the listener first keeps clearCheck and the later
                                    // check from reaching FundSimulationCheckedListener.
                                    setOnCheckedChangeListener(null)
                                    clearCheck()
                                    // Drops the buttons of an earlier success so that they do not
                                    // pile up.
                                    removeAllViews()
                                    for (i in item?.timeFrameInMonths!!.indices) {
                                        val months = item.timeFrameInMonths!![i] ?: continue
                                        if (fragment.isAdded) {
                                            val itemTimeFrame =
                                                (fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                                    .inflate(R.layout.item_time_frame_simualtion_by_goal, null) as AppCompatRadioButton
                                            itemTimeFrame.text = "${months / 12}Y"
                                            // The id is the index, so a null frame that is skipped
                                            // leaves a gap in the ids.
                                            itemTimeFrame.id = i
                                            val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                                            // The 24 is a right margin in pixels, not dp.
                                            layoutParams.setMargins(0, 0, 24, 0)
                                            fragment.binding!!.timeFrameRadioGroup.addView(itemTimeFrame, layoutParams)
                                        }
                                    }
                                    // Radio button ids are the list indices, so this selects the last non-null time frame
                                    check(item.timeFrameInMonths!!.indexOfLast { it != null })
                                    fragment.activity?.let { hideSoftKeyboard(it, safeBinding.etAmount) }
                                }
                            } else goalGroup.hideView()
                            // Attached only after the selection, so it reacts to the user's taps
                            // alone.
                            safeBinding.timeFrameRadioGroup.setOnCheckedChangeListener(
                                FundSimulationCheckedListener(safeBinding, fragment)
                            )
                        } else goalGroup.hideView()
                    }
                    // Gets the local copy of the responses, which is set even when the fragment is
                    // not added.
                    fragment.setGraphData(null, responseData)
                    binding.groupGraph.showView()
                }
            }
            is UIState.Error -> {
                binding.groupGraph.hideView()
                binding.llInfoBanner.hideView()
                binding.layoutChartShimmer.hideView()
            }
            else -> Unit
        }
    }
}
