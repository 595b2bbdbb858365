package com.pellator.Pluang.ui.wallet.topUp

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import java.util.ArrayList
import java.util.Locale

/**
 * A TextWatcher class that filters a list of banks based on a user's input in a search field.
 * It is used to dynamically update the RecyclerView with filtered results in the activity hosting a bank list.
 *
 * @param activity The BcaTopUpPaymentConfirmationActivity instance where this watcher is applied.
 * @param recyclerView The RecyclerView displaying the list of banks.
 * @param emptyView The AppCompatTextView displayed when no banks match the search criteria.
 */
class BankSearchTextWatcher(
    private val activity: BcaTopUpPaymentConfirmationActivity,
    private val recyclerView: RecyclerView,
    private val emptyView: AppCompatTextView,
) : TextWatcher {
    /**
     * Unused method of TextWatcher interface. Triggered before the text changes.
     * @param charSequence The text that is about to be changed.
     * @param start The start position of the text that will be changed.
     * @param count The number of characters beginning at start that are about to be replaced by the new text.
     * @param after The length of the text that will replace the old one.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    /**
     * Unused method of TextWatcher interface. Triggered when the text is being changed.
     * @param charSequence The text that has been changed.
     * @param start The start position of the changed text.
     * @param before The length of the text that was replaced.
     * @param count The number of characters beginning at start that replaced the old text.
     */
    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    /**
     * Triggered after the text has been changed. Filters the list of banks based on the search query.
     * Updates the RecyclerView with the filtered list and handles the visibility of the empty view.
     * @param editable The editable text after the change has been made.
     */
    override fun afterTextChanged(editable: Editable) {
        // Matching is a case-insensitive substring test in the default locale. An empty query
        // matches every bank.
        val search = editable.toString()
        // bankList must be set before any text change, or the !! throws.
        val filtered =
            activity.bankList!!.filter {
                it.bankCode
                    .lowercase(Locale.getDefault())
                    .contains(
                        search.lowercase(Locale.getDefault()),
                    )
            }
        // When nothing is filtered out, for example with an empty query, the highlight returns to
        // selectedBankIndex. Otherwise it moves to the first row. Example: 10 banks with 2 matches
        // gives selectedIndex 0.
        if (filtered.size == activity.bankList!!.size) {
            activity.bankListAdapter?.selectedIndex = activity.selectedBankIndex
        } else {
            activity.bankListAdapter?.selectedIndex = 0
        }

        // The adapter gets its own list while bankList stays whole, so clearing the query brings
        // every bank back.
        activity.bankListAdapter?.banks = ArrayList(filtered)
        activity.bankListAdapter?.notifyDataSetChanged()
        // No match shows emptyView in place of the list.
        if (filtered.isEmpty()) {
            emptyView.showView()
            recyclerView.hideView()
        } else {
            emptyView.hideView()
            recyclerView.showView()
        }
    }
}
