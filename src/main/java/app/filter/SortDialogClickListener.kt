/*
 * Handles the sort sheet's reset button (num 0) and apply button (any other num). Both change the
 * fragment's sortFilters in place, save the list to preferences, update the sort label, reload the
 * signals, and always dismiss the dialog. Apply depends on selectedSortPosition, isSortSelected
 * and selectedSortState, which the fragment holds from row selection.
 */
package app.filter

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.signals.SignalsFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.ButtonState

class SortDialogClickListener(
    val fragment: SignalsFragment,
    val dialog: BaseBottomSheetDialog,
    val num: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (num) {
            0 -> {
                // Reset runs only when both the sort field and the sort order are set. Otherwise
                // the click just closes the dialog.
                if (fragment.selectedSortBy != null && fragment.selectedSortOrder != null) {
                    fragment.selectedSortText = null
                    val lastSelectedStatus = ButtonState.INITIAL
                    fragment.sortFilters?.let { list ->
                        for (i in list.indices) {
                            list[i].isSelected = false
                            list[i].buttonStates = lastSelectedStatus
                            // Each row is notified so the open list redraws in the INITIAL state.
                            fragment.sortByAdapter?.notifyItemChanged(i)
                        }
                    }
                    // The cleared list is saved so that the reset persists.
                    fragment.sharedPreferenceHelper.samplePreference.sortFilters = fragment.sortFilters
                    fragment.btnResetRed?.hideView()
                    fragment.btnResetGrey?.showView()
                    fragment.selectedSortBy = null
                    fragment.selectedSortOrder = null
                    fragment.updateSortLabel(null, false)
                    // Reloads only after the sort fields are nulled, so the reload sees no sort.
                    fragment.reloadSignals()
                }
                dialog.dismiss()
            }
            else -> {
                // A position of -1 means no row was chosen, and the click only dismisses. Any
                // other value must be a valid index into sortFilters, or the indexing below
                // throws.
                if (fragment.selectedSortPosition != -1) {
                    val selectedStatus = ButtonState.INITIAL
                    fragment.sortFilters?.let { list ->
                        for (i in list.indices) {
                            // Every row is cleared first, so that only the chosen row keeps a
                            // selected state.
                            list[i].isSelected = false
                            list[i].buttonStates = selectedStatus
                        }
                        list[fragment.selectedSortPosition].isSelected = fragment.isSortSelected
                        list[fragment.selectedSortPosition].buttonStates = fragment.selectedSortState
                        fragment.selectedSortBy = list[fragment.selectedSortPosition].sortBy
                        // DESCENDING becomes "desc" and ASCENDING becomes "asc". INITIAL gives a
                        // null order, while selectedSortBy is still set.
                        fragment.selectedSortOrder = when(list[fragment.selectedSortPosition].buttonStates) {
                            ButtonState.DESCENDING -> "desc"
                            ButtonState.ASCENDING -> "asc"
                            ButtonState.INITIAL -> null
                        }

                        // With INITIAL, neither branch runs and selectedSortText keeps its
                        // previous value. For example, the ascText from an earlier ascending apply
                        // would remain.
                        if (list[fragment.selectedSortPosition].buttonStates == ButtonState.ASCENDING) {
                            fragment.selectedSortText = list[fragment.selectedSortPosition].ascText
                        } else if (list[fragment.selectedSortPosition].buttonStates == ButtonState.DESCENDING) {
                            fragment.selectedSortText = list[fragment.selectedSortPosition].dscText
                        }

                        fragment.updateSortLabel(fragment.selectedSortText, fragment.isSortSelected)
                        fragment.reloadSignals()

                        // 0 is the technical signal type, 1 and 2 are analyst signal types
                        val signal = when(fragment.signalType) {
                            0 -> "technical"
                            1, 2 -> "analyst"
                            else -> null
                        }

                        // The tracked sort_type falls back to an empty string when the row's
                        // sortBy is null.
                        signal?.let {  signalType ->
                            fragment.eventTracker.trackEventWithParamsAndBundle(
                                "signals_sort_click",
                                hashMapOf(
                                    "signal_type" to signalType,
                                    "sort_type" to (fragment.sortFilters?.get(fragment.selectedSortPosition)?.sortBy ?: "")
                                ),
                                Bundle().apply { putString("signal_type", signalType) }
                                    .apply { putString("sort_type",
                                        fragment.sortFilters?.get(fragment.selectedSortPosition)?.sortBy ?: "") }
                            )
                        }
                    }
                    // Saved outside the let, so this write runs even when sortFilters is null.
                    fragment.sharedPreferenceHelper.samplePreference.sortFilters = fragment.sortFilters
                }
                dialog.dismiss()
            }
        }
    }

}
