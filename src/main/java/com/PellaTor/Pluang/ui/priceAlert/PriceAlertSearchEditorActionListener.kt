/*
 * Handles the search key of the asset picker's search field by hiding the keyboard. It returns
 * false in every case, so the action is never marked as consumed.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding
import com.pellator.Pluang.utils.hideSoftKeyboard

/**
 * The asset picker's search field's editor action (case 3 of the merged
 * app.callbacks.EditorActionHandler, lines unchanged): search hides the keyboard.
 */
class PriceAlertSearchEditorActionListener(
    val target: Any,
    val extra: Any
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return run {
                // target must be the binding and extra the activity; if they are swapped, these
                // casts throw.
                val binding = target as ActivityAddPriceAlertListBinding
                val activity = extra as PriceAlertAssetsListActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.etSearch.text != null) {
                    hideSoftKeyboard(activity, binding.etSearch)
                }
                false
        }
    }
}
