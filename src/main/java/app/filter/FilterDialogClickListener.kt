/*
 * Handles clicks in a filter bottom sheet in one of two modes, fixed by the constructor that built
 * the listener. The first constructor (mode 0) turns the caller's list of selected value positions
 * into a display title and a list of filter values. It writes the title back into the filter
 * model, passes both to onApply and dismisses the dialog. The second constructor (mode 1) clears
 * every option row, swaps the reset buttons, restores the filter's title from titleList and
 * reports through onReset. Each mode reads only the fields its own constructor sets, so the
 * lateinit fields of the other mode stay unset.
 */
package app.filter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import kotlin.jvm.internal.Ref

// Mode 0 applies the selected strategies, mode 1 resets a single-choice filter.
class FilterDialogClickListener : View.OnClickListener {
    /**
     * Either 0 or 1, set by the constructor and never changed; it picks the branch in onClick.
     */
    private val mode: Int
    private val adaptiveStrategyResponse: SignalsFilterList
    /**
     * Index of the filter in adaptiveStrategyResponse.filters that this listener reads and
     * retitles; it also indexes options in mode 0 and titleList in mode 1.
     */
    private val position: Int
    private val dialog: BaseMultiSelectorBottomSheetDialog?
    private val transactionTypeTitle: String?

    private lateinit var check: Ref.BooleanRef
    private var activity: FragmentActivity? = null
    private lateinit var appliedFilter: ArrayList<String>
    private lateinit var selectedPositions: ArrayList<Int>
    private lateinit var options: ArrayList<String?>
    /**
     * Receives the collected values, the selected positions, the new title and whether any value
     * was collected.
     */
    private lateinit var onApply: (options: ArrayList<String>?, selectedPositions: ArrayList<Int>?, title: String, check: Boolean) -> Unit?

    private lateinit var items: LinearLayout
    private lateinit var resetEnabled: AppCompatButton
    private var resetDisabled: AppCompatButton? = null
    /**
     * Shared with the caller through the IntRef; mode 1 sets it to -1 to mark that no option is
     * chosen.
     */
    private lateinit var selectedPosition: Ref.IntRef
    private lateinit var titleList: ArrayList<String>
    private lateinit var onReset: (title: String?, selectedPosition: Int) -> Unit?

    constructor(
        check: Ref.BooleanRef,
        activity: FragmentActivity?,
        adaptiveStrategyResponse: SignalsFilterList,
        position: Int,
        appliedFilter: ArrayList<String>,
        selectedPositions: ArrayList<Int>,
        options: ArrayList<String?>,
        dialog: BaseMultiSelectorBottomSheetDialog?,
        onApply: (options: ArrayList<String>?, selectedPositions: ArrayList<Int>?, title: String, check: Boolean) -> Unit?
    ) {
        // The mode 0 constructor stores an empty title, so onClick always computes the title from
        // the selection or from options.
        mode = 0
        this.check = check
        this.activity = activity
        transactionTypeTitle = ""
        this.adaptiveStrategyResponse = adaptiveStrategyResponse
        this.position = position
        this.appliedFilter = appliedFilter
        this.selectedPositions = selectedPositions
        this.options = options
        this.dialog = dialog
        this.onApply = onApply
    }

    constructor(
        items: LinearLayout,
        resetEnabled: AppCompatButton,
        resetDisabled: AppCompatButton?,
        selectedPosition: Ref.IntRef,
        titleList: ArrayList<String>,
        position: Int,
        adaptiveStrategyResponse: SignalsFilterList,
        onReset: (title: String?, selectedPosition: Int) -> Unit?,
        transactionTypeTitle: String?,
        dialog: BaseMultiSelectorBottomSheetDialog
    ) {
        mode = 1
        this.items = items
        this.resetEnabled = resetEnabled
        this.resetDisabled = resetDisabled
        this.selectedPosition = selectedPosition
        this.titleList = titleList
        this.position = position
        this.adaptiveStrategyResponse = adaptiveStrategyResponse
        this.onReset = onReset
        this.transactionTypeTitle = transactionTypeTitle
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> SignalsHelper.apply {
                // A local copy that shadows the field; the qualified name makes sure the field's
                // value is the starting point.
                var transactionTypeTitle = this@FilterDialogClickListener.transactionTypeTitle.orEmpty()
                // Sets the caller's shared flag before any lookups, so it reads true even if the
                // lookups below find nothing.
                check.element = true
                if (!selectedPositions.isNullOrEmpty() && selectedPositions.size != 0) {
                    // Exactly one selection uses that value's own title: selectedPositions [2]
                    // takes filters[position].values[2].title, or an empty string if that title is
                    // null.
                    if (selectedPositions.isNotEmpty() && selectedPositions.size == 1) {
                        selectedPositions.let {
                            adaptiveStrategyResponse.filters?.get(position)?.values?.get(it[0].toInt())?.title.apply {
                                transactionTypeTitle = this ?: ""
                            }
                        }
                    } else if (selectedPositions.isNotEmpty() && selectedPositions.size > 1) {
                        // Two or more selections collapse to the multiple_strategy string; with a
                        // null activity the title is empty.
                        transactionTypeTitle = activity?.getString(R.string.multiple_strategy) ?: ""
                    }
                } else {
                    // With no selection the title falls back to the default label at
                    // options[position].
                    transactionTypeTitle = options[position] ?: ""
                }
                // Stores the computed title on the filter at position; nothing is written if
                // filters or that entry is null.
                adaptiveStrategyResponse.filters?.get(position).apply {
                    this?.title = transactionTypeTitle
                }

                // Refilled from scratch on each click, so values from an earlier apply do not
                // linger; null values are skipped, so the list can be shorter than
                // selectedPositions.
                appliedFilter.clear()
                for (i in selectedPositions.indices) {
                    adaptiveStrategyResponse.filters?.get(position)?.values?.get(selectedPositions[i].toInt())?.value.apply {
                        this?.let { appliedFilter.add(it) }
                    }
                }
                // The last argument is true only when at least one non-null value was collected;
                // one selection whose value is null still yields false.
                onApply.invoke(appliedFilter, selectedPositions, transactionTypeTitle, appliedFilter.isNotEmpty())
                dialog?.dismiss()

            }
            else -> SignalsHelper.apply {
                // Every child must be a CoordinatorLayout whose first child holds views with ids
                // iv_unchecked and iv_checked, otherwise the casts throw.
                for (i in 0 until items.childCount) {
                    val view = items.getChildAt(i) as CoordinatorLayout
                    val optionsCheckBoxLayout = view.getChildAt(0)
                    val selectionCheckBoxUnSelected = optionsCheckBoxLayout?.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView
                    val selectionCheckBox = optionsCheckBoxLayout.findViewById<View>(R.id.iv_checked) as AppCompatImageView

                    optionsCheckBoxLayout.isSelected = false
                    selectionCheckBoxUnSelected.showView()
                    selectionCheckBox.hideView()
                }
                resetEnabled.hideView()
                resetDisabled?.showView()
                selectedPosition.element = -1
                val title = titleList[position]
                adaptiveStrategyResponse.filters?.get(position)?.title = title
                // Passes the title given to the constructor, not the one just restored, together
                // with -1.
                onReset.invoke(transactionTypeTitle, selectedPosition.element)
                dialog?.dismiss()
            }
        }
    }
}
