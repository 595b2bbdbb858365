/*
 * Resets a filter in a bottom sheet in one of two modes, fixed by the constructor used. Mode 0
 * clears a multi-select strategy filter. It deselects every option row, hides each row's drop-down
 * icon and swaps the reset buttons. It also empties the caller's query and position lists in
 * place, restores the original title and reports them through resetButtonClick. Mode 1 clears a
 * date filter. It unchecks every option row, hides the custom date fields, sets the selected date
 * position to -1 and the custom date to null, restores the original title and calls onClear. Both
 * modes then dismiss the dialog, and each reads only the fields its own constructor sets.
 */
package app.filter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

// Mode 0 resets the strategy filter, mode 1 resets the date filter.
class FilterResetClickListener : View.OnClickListener {
    /**
     * Either 0 or 1, fixed at construction; it selects the branch in onClick.
     */
    private val mode: Int
    /**
     * Original titles indexed by position, used to put back a title that a selection replaced.
     */
    private val titleListOriginal: ArrayList<String?>
    private val position: Int
    private val dialog: BaseMultiSelectorBottomSheetDialog?

    private lateinit var items: Ref.ObjectRef<LinearLayout?>
    /**
     * Shared with the caller through ObjectRef; after a mode 0 click, item and icon hold the last
     * option row and its drop-down icon.
     */
    private lateinit var item: Ref.ObjectRef<View?>
    private lateinit var icon: Ref.ObjectRef<AppCompatImageView?>
    private lateinit var resetEnabled: Ref.ObjectRef<AppCompatButton?>
    private lateinit var resetDisabled: Ref.ObjectRef<AppCompatButton?>
    private lateinit var filterItemList: SignalsFilterList
    /**
     * Cleared in place, so the caller's reference to the same list sees the reset.
     */
    private lateinit var strategyQuery: ArrayList<String>
    private lateinit var selectedItemPositionsStrategy: ArrayList<Int>
    private lateinit var resetButtonClick: (strategyQuery: ArrayList<String>, selectedPositions: ArrayList<Int>, title: String) -> Unit?

    private lateinit var options: LinearLayout
    private lateinit var clear: AppCompatButton
    private var apply: AppCompatButton? = null
    private lateinit var dateContainer: Ref.ObjectRef<ConstraintLayout?>
    private lateinit var fromDateTextField: Ref.ObjectRef<TextInputLayout?>
    private lateinit var toDateTextField: Ref.ObjectRef<TextInputLayout?>
    /**
     * Set to -1 by a mode 1 click to mark that no date option is chosen.
     */
    private lateinit var selectedPosDate: Ref.IntRef
    /**
     * Set to null by a mode 1 click; the caller sees the change through the shared ObjectRef.
     */
    private lateinit var custom_date: Ref.ObjectRef<String?>
    private lateinit var adaptiveStrategyResponse: ArrayList<FilterItemTransactionHistory>
    private lateinit var onClear: (custom_date: String?, selectedPosDate: Int) -> Unit?

    constructor(
        items: Ref.ObjectRef<LinearLayout?>,
        item: Ref.ObjectRef<View?>,
        icon: Ref.ObjectRef<AppCompatImageView?>,
        resetEnabled: Ref.ObjectRef<AppCompatButton?>,
        resetDisabled: Ref.ObjectRef<AppCompatButton?>,
        filterItemList: SignalsFilterList,
        position: Int,
        titleListOriginal: ArrayList<String?>,
        strategyQuery: ArrayList<String>,
        selectedItemPositionsStrategy: ArrayList<Int>,
        resetButtonClick: (strategyQuery: ArrayList<String>, selectedPositions: ArrayList<Int>, title: String) -> Unit?,
        dialog: BaseMultiSelectorBottomSheetDialog?
    ) {
        mode = 0
        this.items = items
        this.item = item
        this.icon = icon
        this.resetEnabled = resetEnabled
        this.resetDisabled = resetDisabled
        this.filterItemList = filterItemList
        this.position = position
        this.titleListOriginal = titleListOriginal
        this.strategyQuery = strategyQuery
        this.selectedItemPositionsStrategy = selectedItemPositionsStrategy
        this.resetButtonClick = resetButtonClick
        this.dialog = dialog
    }

    constructor(
        options: LinearLayout,
        clear: AppCompatButton,
        apply: AppCompatButton?,
        dateContainer: Ref.ObjectRef<ConstraintLayout?>,
        fromDateTextField: Ref.ObjectRef<TextInputLayout?>,
        toDateTextField: Ref.ObjectRef<TextInputLayout?>,
        selectedPosDate: Ref.IntRef,
        custom_date: Ref.ObjectRef<String?>,
        titleListOriginal: ArrayList<String?>,
        position: Int,
        adaptiveStrategyResponse: ArrayList<FilterItemTransactionHistory>,
        onClear: (custom_date: String?, selectedPosDate: Int) -> Unit?,
        dialog: BaseMultiSelectorBottomSheetDialog
    ) {
        mode = 1
        this.options = options
        this.clear = clear
        this.apply = apply
        this.dateContainer = dateContainer
        this.fromDateTextField = fromDateTextField
        this.toDateTextField = toDateTextField
        this.selectedPosDate = selectedPosDate
        this.custom_date = custom_date
        this.titleListOriginal = titleListOriginal
        this.position = position
        this.adaptiveStrategyResponse = adaptiveStrategyResponse
        this.onClear = onClear
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> SignalsHelper.apply {
                val count = items.element?.childCount
                // items.element must be set when the click arrives, because a null element makes
                // the !! throw; every child must be a CoordinatorLayout whose first child holds an
                // iv_drop_down image.
                for (i in 0 until count!!) {
                    val view = items.element?.getChildAt(i) as CoordinatorLayout
                    val optionsCheckBoxLayout = view.getChildAt(0)
                    // Overwritten on every pass, so after the loop the shared refs point at the
                    // last row.
                    item.element = optionsCheckBoxLayout
                    icon.element = optionsCheckBoxLayout?.findViewById<View>(R.id.iv_drop_down) as AppCompatImageView
                    item.element?.isSelected = false
                    icon.element?.hideView()
                }
                resetEnabled.element?.hideView()
                resetDisabled.element?.showView()
                // Both lists are cleared before the callback, so resetButtonClick receives them
                // empty and as the same instances the caller passed in.
                strategyQuery.clear()
                selectedItemPositionsStrategy.clear()
                // A null original title becomes an empty string, both in the model and in the
                // callback.
                val title = titleListOriginal[position] ?: ""
                filterItemList.filters?.get(position)?.title = title
                resetButtonClick.invoke(strategyQuery, selectedItemPositionsStrategy, title)
                dialog?.dismiss()
            }
            else -> TransactionHelper.apply {

                // Qualified with the listener's label so that the lookup cannot resolve to a
                // member of the apply receiver.
                for (i in 0 until this@FilterResetClickListener.options.childCount) {
                    val view = this@FilterResetClickListener.options.getChildAt(i) as CoordinatorLayout
                    val optionsCheckBoxLayout = view.getChildAt(0)
                    // Each child must be a CoordinatorLayout whose first child holds iv_checked
                    // and iv_unchecked images, otherwise the casts throw.
                    val selectionCheckBox = optionsCheckBoxLayout?.findViewById<View>(R.id.iv_checked) as AppCompatImageView
                    val selectionCheckBoxUnSelected = optionsCheckBoxLayout?.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView

                    optionsCheckBoxLayout.isSelected = false
                    selectionCheckBox.hideView()
                    selectionCheckBoxUnSelected.showView()

                }
                clear.hideView()
                apply?.showView()
                // The custom date container and both date fields are hidden because custom_date is
                // cleared below.
                dateContainer.element?.hideView()
                fromDateTextField.element?.hideView()
                toDateTextField.element?.hideView()
                selectedPosDate.element = -1
                custom_date.element = null

                 // Restores the filter item title of adaptiveStrategyResponse[position] to the
                 // original value, which may be null; position must be valid for both lists.
                 titleListOriginal[position].apply {
                     val txnType = adaptiveStrategyResponse[position]
                     txnType.filterItem?.title = titleListOriginal[position]
                 }
                // Always passes null and -1, the values just written to the shared refs.
                onClear.invoke(custom_date.element, selectedPosDate.element)
                dialog?.dismiss()

            }
        }
    }
}
