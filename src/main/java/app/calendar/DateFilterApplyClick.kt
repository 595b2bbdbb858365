package app.calendar

import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import kotlin.jvm.internal.Ref

/**
 * The date case (selector 3, its else branch) of the merged app.idss.listeners.DialogClickListener
 * (still out of the build: its address cases wait for kyc classes), lines unchanged: the apply
 * button of the history's date filter sheet (FilterSelectionLambda).
 */
class DateFilterApplyClick(
    dateQuery: Ref.ObjectRef<*>,
    autoCompleteTextViewTo: Any?,
    autoCompleteTextViewFrom: Any?,
    activity: FragmentActivity?,
    applyClick: Function3<*, *, *, *>,
    baseDateDialog: BaseMultiSelectorBottomSheetDialog
) : View.OnClickListener {

    val layoutOrDateQuery: Any? = dateQuery
    val fragmentOrViewTo: Any? = autoCompleteTextViewTo
    val inputOrViewFrom: Any? = autoCompleteTextViewFrom
    val buttonOrDialog: KeyEvent.Callback = baseDateDialog
    val cityInputOrActivity: KeyEvent.Callback? = activity
    val addressInputOrApplyClick: Any? = applyClick

    override fun onClick(view: View?) {
                val dateQuery = layoutOrDateQuery as Ref.ObjectRef<*>
                // In this branch the views are cast directly, so a null view or a Ref wrapper
                // throws instead of being treated as filled.
                val autoCompleteTextViewTo = fragmentOrViewTo as AutoCompleteTextView
                val autoCompleteTextViewFrom = inputOrViewFrom as AutoCompleteTextView
                val context = cityInputOrActivity as FragmentActivity?
                @Suppress("UNCHECKED_CAST")
                val applyClick = addressInputOrApplyClick as (Any?, Any?, Any?) -> Any?
                val baseDateDialog = buttonOrDialog as BaseMultiSelectorBottomSheetDialog
                if (dateQuery.element == "custom_date") {
                    // Unlike selector 2, both views must be non-null here and their text
                    // non-empty.
                    if (autoCompleteTextViewTo.text.isNotEmpty()
                        && autoCompleteTextViewFrom.text.isNotEmpty()
                    ) {
                        if (TransactionHelper.endMillis < TransactionHelper.startMillis) {
                            val message = context?.resources?.getString(R.string.selected_date_text)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        } else {
                            applyClick.invoke(
                                dateQuery.element,
                                TransactionHelper.startMillis,
                                TransactionHelper.endMillis
                            )
                            baseDateDialog.dismiss()
                        }
                    } else {
                        val message = context?.resources?.getString(R.string.no_item_selected)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    applyClick.invoke(
                        dateQuery.element,
                        TransactionHelper.startMillis,
                        TransactionHelper.endMillis,
                    )
                    baseDateDialog.dismiss()
                }
    }
}
