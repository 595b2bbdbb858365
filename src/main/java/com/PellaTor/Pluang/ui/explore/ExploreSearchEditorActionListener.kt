/*
 * On the keyboard's search action, while the fragment is attached and the field's text is
 * non-null, re-enables tab changes, marks search history as hidden and hides the keyboard.
 */
package com.pellator.Pluang.ui.explore

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.PellaTor.databinding.FragmentMasterExploreBinding
import com.pellator.Pluang.utils.hideSoftKeyboard

/**
 * The explore search field's editor action (case 1 of the merged app.callbacks.EditorActionHandler,
 * lines unchanged): search hides the keyboard.
 */
class ExploreSearchEditorActionListener(
    val target: Any,
    val extra: Any
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return run {
                val fragment = target as MasterExploreFragment
                val binding = extra as FragmentMasterExploreBinding
                if (actionId == EditorInfo.IME_ACTION_SEARCH && fragment.isAdded && binding.etSearch.text != null) {
                    // Without an activity none of the three steps runs.
                    fragment.activity?.let {
                        fragment.isTabChangeEnabled = true
                        fragment.isSearchHistoryShown = false
                        hideSoftKeyboard(it, binding.etSearch)
                    }
                }
                // Returning false leaves the action unconsumed for every action id, so the field's
                // own handling still applies.
                false
        }
    }
}
