/*
 * Handles clicks for three flows through one class: opening the city and sub-district picker for
 * the trusted contact address, confirming that picker's fields, and applying a date range chosen
 * in a bottom sheet. Each constructor fills the same six slots with different objects and either
 * fixes the selector or accepts it. onClick casts the slots back to the types for that selector,
 * so the selector and the constructor used must agree, or a cast fails. A failed check shows a
 * short Toast and leaves the dialog open, while a passed check writes results back and dismisses
 * the dialog.
 */
package app.idss.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.AddressSearchCallbacks
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

class DialogClickListener : View.OnClickListener {

    // The slots below are shared; what each one holds depends on [selector].
    val selector: Int
    /**
     * Holds the conditional TextInputLayout for selectors 0 and 1, or a Ref.ObjectRef whose
     * element is the date query for the date selectors.
     */
    val layoutOrDateQuery: Any?
    val fragmentOrViewTo: Any?
    val inputOrViewFrom: Any?
    val buttonOrDialog: KeyEvent.Callback
    val cityInputOrActivity: KeyEvent.Callback?
    val addressInputOrApplyClick: Any?


    constructor(
        button: AppCompatButton,
        fragment: WealthAndTrustedContactFragment,
        conditionalInput: TextInputEditText?,
        cityInput: TextInputEditText,
        addressInput: TextInputEditText,
        conditionalLayout: TextInputLayout?
    ) {
        // Selector 0: the click opens the address picker, and the button is kept only to hand on
        // to AddressSearchCallbacks.
        this.selector = 0
        this.layoutOrDateQuery = conditionalLayout
        this.fragmentOrViewTo = fragment
        this.inputOrViewFrom = conditionalInput
        this.buttonOrDialog = button
        this.cityInputOrActivity = cityInput
        this.addressInputOrApplyClick = addressInput
    }

    constructor(
        conditionalLayout: TextInputLayout?,
        conditionalInput: TextInputEditText?,
        cityInput: TextInputEditText,
        addressInput: TextInputEditText,
        fragment: WealthAndTrustedContactFragment,
        dialog: BaseFullScreenDialog
    ) {
        // Selector 1: the click checks the picker's fields and writes them into the fragment.
        this.selector = 1
        this.layoutOrDateQuery = conditionalLayout
        this.inputOrViewFrom = conditionalInput
        this.cityInputOrActivity = cityInput
        this.addressInputOrApplyClick = addressInput
        this.fragmentOrViewTo = fragment
        this.buttonOrDialog = dialog
    }


    constructor(
        dateQuery: Ref.ObjectRef<*>,
        autoCompleteTextViewTo: Any?,
        autoCompleteTextViewFrom: Any?,
        activity: FragmentActivity?,
        applyClick: Function3<*, *, *, *>,
        baseDateDialog: BaseMultiSelectorBottomSheetDialog,
        selector: Int
    ) {
        // The selector is taken as given. onClick treats 2 as refs that wrap the two date views,
        // and any value other than 0, 1 or 2 as the views themselves, so the arguments must match
        // that shape.
        this.selector = selector
        this.layoutOrDateQuery = dateQuery
        this.fragmentOrViewTo = autoCompleteTextViewTo
        this.inputOrViewFrom = autoCompleteTextViewFrom
        this.cityInputOrActivity = activity
        this.addressInputOrApplyClick = applyClick
        this.buttonOrDialog = baseDateDialog
    }


    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                // A null layout, or one that is VISIBLE or INVISIBLE, makes the click do nothing.
                val layout = layoutOrDateQuery as TextInputLayout?
                val fragment = fragmentOrViewTo as WealthAndTrustedContactFragment
                if (layout != null && layout.visibility == View.GONE) {
                    // The dialog is built once and cached on the fragment, so later clicks, from
                    // this listener or another, reuse the callbacks captured when it was first
                    // built.
                    if (fragment.citySubDistrictDialog == null) {
                        fragment.citySubDistrictDialog = CitySubDistrictDialog(
                            fragment.requireContext(),
                            AddressSearchCallbacks(
                                buttonOrDialog as AppCompatButton,
                                fragment,
                                cityInputOrActivity as TextInputEditText,
                                addressInputOrApplyClick as TextInputEditText,
                                inputOrViewFrom as TextInputEditText,
                                layout
                            )
                        )
                    }
                    fragment.citySubDistrictDialog?.showCitySubDistrictDialog(
                        fragment.getString(R.string.trusted_contact_address)
                    )
                }
            }
            1 -> {
                val layout = layoutOrDateQuery as TextInputLayout?
                val conditionalInput = inputOrViewFrom as TextInputEditText?
                val cityInput = cityInputOrActivity as TextInputEditText
                val addressInput = addressInputOrApplyClick as TextInputEditText
                val fragment = fragmentOrViewTo as WealthAndTrustedContactFragment
                val dialog = buttonOrDialog as BaseFullScreenDialog
                // The conditional field only counts while its layout is shown.
                val isConditionalFilled = if (layout != null && layout.visibility == View.VISIBLE) {
                    conditionalInput?.text.toString().isNotEmpty()
                } else {
                    true
                }
                val city = cityInput.text.toString()
                val address = addressInput.text.toString()

                // Values are stored and the dialog is dismissed only when areFieldsFilled accepts
                // the city, the address and the conditional result; otherwise the dialog stays
                // open and a Toast is shown.
                if (WealthAndTrustedContactFragment.areFieldsFilled(cityInput, addressInput, isConditionalFilled)) {
                    // kycCity is set first so that the dropdown text comes from the stored value,
                    // which here equals the typed city.
                    fragment.kycCity = city
                    fragment.binding!!.relationDropdown.setText(fragment.kycCity)
                    fragment.parseAddress(address)
                    dialog.dismiss()
                } else
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.please_fill_all_required_data),
                        Toast.LENGTH_SHORT
                    ).show()
            }
            2 -> {
                val dateQuery = layoutOrDateQuery as Ref.ObjectRef<*>
                val autoCompleteTextViewTo = fragmentOrViewTo as Ref.ObjectRef<*>
                val autoCompleteTextViewFrom = inputOrViewFrom as Ref.ObjectRef<*>
                val context = cityInputOrActivity as FragmentActivity?
                @Suppress("UNCHECKED_CAST")
                val applyClick = addressInputOrApplyClick as (Any?, Any?, Any?) -> Any?
                val baseDateDialog = buttonOrDialog as BaseMultiSelectorBottomSheetDialog
                // Only the "custom_date" query is checked; any other query is applied at once with
                // whatever start and end TransactionHelper currently holds.
                if (dateQuery.element == "custom_date") {
                    // A null view or null text does not count as empty here, so only a field whose
                    // text is actually empty blocks the range.
                    if ((autoCompleteTextViewTo.element as AutoCompleteTextView?)?.text?.isEmpty() != true
                        && (autoCompleteTextViewFrom.element as AutoCompleteTextView?)?.text?.isEmpty() != true
                    ) {
                        // Equal bounds are accepted: a start of 1000 with an end of 1000 is
                        // applied, while an end of 999 against a start of 1000 shows the
                        // selected_date_text message and keeps the sheet open.
                        if (TransactionHelper.endMillis < TransactionHelper.startMillis) {
                            val message = context?.resources?.getString(R.string.selected_date_text)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        } else {
                            // The callback runs before dismiss and receives the query and both
                            // bounds, in start, end order.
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
                        TransactionHelper.endMillis
                    )
                    baseDateDialog.dismiss()
                }
            }
            else -> {
                // Same flow as selector 2, but the views arrive directly and must be non-null,
                // since they are cast without a ref.
                val dateQuery = layoutOrDateQuery as Ref.ObjectRef<*>
                val autoCompleteTextViewTo = fragmentOrViewTo as AutoCompleteTextView
                val autoCompleteTextViewFrom = inputOrViewFrom as AutoCompleteTextView
                val context = cityInputOrActivity as FragmentActivity?
                @Suppress("UNCHECKED_CAST")
                val applyClick = addressInputOrApplyClick as (Any?, Any?, Any?) -> Any?
                val baseDateDialog = buttonOrDialog as BaseMultiSelectorBottomSheetDialog
                if (dateQuery.element == "custom_date") {
                    // Both fields must hold text before the bounds are compared.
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

    }

}
