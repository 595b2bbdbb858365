/*
 * Handles four kinds of click on the signals screen, chosen by num: clearing filters, going back,
 * opening signal education, or building the sort-by bottom sheet. Each branch reads and writes the
 * fragment's fields directly, so the fragment must have its lists, adapters and helpers set up
 * before a click arrives. The sort sheet passes its reset and apply buttons to
 * SortDialogClickListener with num 0 and 1, and that listener works on the same fragment fields
 * stored here.
 */
package app.filter

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.signals.SignalsFragment
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.SignalsSortByAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.ButtonState
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SignalsClickListener(val fragment: SignalsFragment, val num: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (num) {
            0 -> {
                // When filterAdapter is null, nothing is cleared at all, including the selection
                // fields below.
                if (fragment.filterAdapter != null) {
                    if (fragment.signalsFilterList?.filters?.isNotEmpty() == true) {
                        val size = fragment.signalsFilterList?.filters?.size!!
                        for (i in 0 until size) {
                            fragment.signalsFilterList?.filters?.get(i)?.isSelected = false
                            // Restores each chip's original title by using the same index into
                            // filterTitles. Its value must be non-null and at least as long as the
                            // filter list, or this throws.
                            fragment.signalsFilterList?.filters?.get(i)?.title = fragment.filterTitles.value!![i]
                            fragment.filterAdapter!!.notifyItemChanged(i)
                        }
                    }
                    // The selection fields are reset before applyFilters, so it receives a null
                    // key and an empty value list, which means no filter.
                    fragment.onFiltersCleared()
                    fragment.selectedFilterPosition = -1
                    fragment.selectedFilterItems.clear()
                    fragment.selectedFilterKey = null
                    fragment.selectedFilterValues.clear()
                    fragment.applyFilters(fragment.selectedFilterKey, fragment.selectedFilterValues)
                }
            }
            1 -> {
                // Does nothing if the fragment is no longer attached to an activity.
                fragment.activity?.onBackPressed()
            }
            2 -> {
                // Signal types outside 0 to 2 leave this null. No event is then tracked, but the
                // onboarding dialog is still shown.
                var handledSignalType: String? = null
                // 0 is the technical signal type, 1 and 2 are analyst signal types
                when(fragment.signalType) {
                    0 -> handledSignalType = "technical"
                    1, 2 -> handledSignalType = "analyst"
                }

                handledSignalType?.let {  signalType ->
                    fragment.eventTracker.trackEventWithParamsAndBundle(
                        "signal_education_click",
                        hashMapOf("signal_type" to signalType),
                        Bundle().apply { putString("signal_type", signalType) }
                    )
                }
                // The dialog is skipped when the fragment has no context.
                fragment.context?.let {
                    SignalsHelper.instance.showSignalsOnboardingDialog(it, fragment.activity,fragment.signalType, fragment.remoteConfigHelper, fragment.sharedPreferenceHelper)
                }
            }
            else -> {
                // Any num above 2 builds a new sort sheet on every click.
                val dialog = BaseBottomSheetDialog(fragment.activity, R.layout.bottom_dialog_signals_sort_by)
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                if (bottomSheet != null) {
                    // Opens the sheet fully expanded, but only when the design_bottom_sheet frame
                    // is found in the dialog.
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                val rvSortBy = dialog.findViewById<RecyclerView?>(R.id.rv_signals_sort_by)
                // The reset buttons are stored on the fragment so that SortDialogClickListener can
                // swap their visibility after a reset.
                fragment.btnResetGrey = dialog.findViewById(R.id.btn_reset_grey)
                fragment.btnResetRed = dialog.findViewById(R.id.btn_reset_red)
                val btnApply = dialog.findViewById<AppCompatButton>(R.id.btn_short_apply)
                val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                tvTitle?.text = fragment.getString(R.string.signals_sory_by)

                // Stays null when sortFilters is null, which leaves the RecyclerView with no
                // adapter.
                fragment.sortByAdapter = fragment.sortFilters?.let { SignalsSortByAdapter(it, fragment) }
                rvSortBy?.let {
                    it.adapter = fragment.sortByAdapter
                    it.setMarginsInDp(16f, 12f, 12f, 12f)
                    it.layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false)
                }
                // The red reset button is shown only if some sort item has a state other than
                // INITIAL. For example, [INITIAL, ASCENDING] shows red and hides grey. Otherwise
                // both buttons keep their layout visibility.
                if (fragment.sortFilters.isNullOrEmpty().not() && fragment.sortFilters != null && fragment.sortFilters!!.any { it.buttonStates != ButtonState.INITIAL}) {
                    fragment.btnResetRed?.showView()
                    fragment.btnResetGrey?.hideView()
                }

                // Only the red button gets a reset listener here, so the grey one stays inert.
                fragment.btnResetRed?.setOnClickListener(SortDialogClickListener(fragment,dialog, 0))
                btnApply?.setOnClickListener(SortDialogClickListener(fragment,dialog, 1))
                dialog.show()
            }
        }
    }
}
