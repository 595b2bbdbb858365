/*
 * Forwards a click on a date filter chip to TransactionHelper.bindDateChip, passing the chip's row
 * views, its index, the from/to fields and their text views, titles, positive-click callbacks and
 * the millisecond range. The only work here is unwrapping the shared Ref.ObjectRef holders.
 */
package app.calendar

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class FilterApplyClick(
    private val activity: FragmentActivity,
    private val chipItemClick: (View, AppCompatImageView, AppCompatImageView, Int) -> Unit,
    private val itemView: View,
    private val itemsLayout: LinearLayout,
    private val iconChecked: AppCompatImageView,
    private val iconUnChecked: AppCompatImageView,
    private val chipIndex: Int,
    private val fromField: Ref.ObjectRef<TextInputLayout>,
    private val toField: Ref.ObjectRef<TextInputLayout>,
    private val dateContainer: Ref.ObjectRef<ConstraintLayout>,
    private val toAutoCompleteTextView: Ref.ObjectRef<AutoCompleteTextView>,
    private val fromAutoCompleteTextView: Ref.ObjectRef<AutoCompleteTextView>,
    private val fromTitle: String,
    private val toTitle: String,
    private val calendarToPositiveClick: (Any?, Any?) -> Unit,
    private val calendarFromPositiveClick: (Any?, Any?) -> Unit,
    private val fromMillis: Long,
    private val toMillis: Long,
) : View.OnClickListener {
    /**
     * Each holder's element is read here, at click time, not at construction. A field, container
     * or text view stored in a holder after this listener was created is still the one passed on.
     * The titles, callbacks and fromMillis/toMillis are fixed when the listener is built. If a
     * holder's element was never set, the helper gets whatever that holder holds at this moment.
     */
    override fun onClick(view: View?) {
        TransactionHelper.bindDateChip(
            activity,
            chipItemClick,
            itemView,
            itemsLayout,
            iconChecked,
            iconUnChecked,
            chipIndex,
            fromField.element,
            toField.element,
            dateContainer.element,
            toAutoCompleteTextView.element,
            fromAutoCompleteTextView.element,
            fromTitle,
            toTitle,
            calendarToPositiveClick,
            calendarFromPositiveClick,
            fromMillis,
            toMillis,
        )
    }
}
