package com.pellator.Pluang.ui.signals

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.signals.adapter.SignalsFilterAdapter
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.AnalystSignalPriceInfo
import com.pellator.domain.model.signals.ButtonState
import com.pellator.domain.model.signals.SortFilters
import com.pellator.domain.model.signals.TechnicalSignalInfo
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

/**
 * The signals list's own branches of SignalsObserver (handlers 1, 2 and 7, lines unchanged): the
 * analysts' price info and sort options, the technical signals' info, and the filter chips.
 * SignalsObserver's other branches open the buy screens after a signal's validation and stay with
 * it. handlerId picks which payload shape onChanged expects; each branch casts t without checking.
 */
class SignalsListingObserver(private val fragment: SignalsFragment, private val handlerId: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (handlerId) {
            1 -> {
                // The cast checks only that t is a Pair. The element types are erased and are not
                // checked at this point.
                val data = t as Pair<AnalystSignalPriceInfo?, List<SortFilters>?>

                data.let {
                    fragment.analystSignalPriceInfo = it.first
                    fragment.defaultSortFilters = it.second

                    // Only the first emission seeds sortFilterList. Later emissions refresh
                    // defaultSortFilters but keep the current list and just reapply the sort
                    // state.
                    if (fragment.sortFilterList == null) {
                        // The sort bar's visibility is decided only during this first seeding.
                        if (it.second.isNullOrEmpty()) {
                            fragment.binding.clSort.hideView()
                        } else {
                            fragment.binding.clSort.showView()
                        }

                        fragment.sortFilterList = it.second

                        // The order string maps to a button state: "asc" gives ASCENDING, "desc"
                        // gives DESCENDING, and anything else, including null or a different case,
                        // gives INITIAL.
                        it.second?.forEach { filter ->
                            when (filter.order) {
                                "asc" -> {
                                    filter.buttonStates = ButtonState.ASCENDING
                                }

                                "desc" -> {
                                    filter.buttonStates = ButtonState.DESCENDING
                                }

                                else -> {
                                    filter.buttonStates = ButtonState.INITIAL
                                }
                            }
                        }

                        // If no filters are saved yet, the fresh list is saved. Otherwise the
                        // saved state is applied through updateSortState. When samplePreference is
                        // null, nothing is saved.
                        if (fragment.samplePreference?.sortFilters == null) {
                            fragment.samplePreference?.let { sp ->
                                sp.sortFilters = fragment.sortFilterList
                            }
                        } else {
                            fragment.updateSortState()
                        }

                    } else {
                        fragment.updateSortState()
                    }
                }

            }

            2 -> {
                // A null value is stored as is and clears any earlier technical signal info.
                fragment.technicalSignalInfo = t as TechnicalSignalInfo?
            }

            // Handler 7 loads the filter chips. The shimmer stops on both success and error, and
            // runs only during Loading.
            7 -> {
                val it = t as UIState<*>?
                with(fragment) {
                    binding.run {
                        when (it) {
                            is UIState.Success -> {
                                firstLoadingShimmer.apply {
                                    stopShimmer()
                                    hideView()
                                }
                                (it.value as SignalsFilterList?)?.let { result->
                                    filterList = result
                                    // chipsList is rebuilt on each success, and filters with a
                                    // null title are left out.
                                    chipsList.clear()
                                    result.filters?.forEach { filterList->
                                        filterList.title?.let { title->
                                            chipsList.add(title)
                                        }
                                    }

                                    // A null or empty filter list hides the filter row and creates
                                    // no adapter.
                                    val shouldHideFilterView = result.filters.isNullOrEmpty()

                                    if (!shouldHideFilterView) {
                                        // The !! holds because the emptiness check above already
                                        // ran on result.filters.
                                        filterAdapter = SignalsFilterAdapter(
                                            result.filters!!,
                                            SignalsFilterSelectHandler(
                                                fragment,
                                                ArrayList<FilterItemValues>(),
                                                result
                                            )
                                        )
                                        // Each success creates a new adapter and layout manager,
                                        // so the selection in the callback starts from an empty
                                        // list.
                                        rvFilter.apply {
                                            adapter = filterAdapter
                                            layoutManager = LinearLayoutManager(
                                                context,
                                                RecyclerView.HORIZONTAL,
                                                false
                                            )
                                        }

                                        // The start padding is 16dp converted to pixels. The end
                                        // value is used as given, in pixels.
                                        rvFilter.setPadding(
                                            rvFilter.dpToPx(16f),
                                            0,
                                            90,
                                            0
                                        )
                                    } else {
                                        rvFilter.hideView()
                                    }
                                }
                            }

                            is UIState.Error -> {
                                firstLoadingShimmer.apply {
                                    stopShimmer()
                                    hideView()
                                }
                            }

                            is UIState.Loading -> {
                                firstLoadingShimmer.apply {
                                    startShimmer()
                                    showView()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

        }
    }
}
