package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.view.KeyEvent
import android.widget.TextView
import com.pellator.Pluang.utils.hideSoftKeyboard

/**
 * The fund simulation's amount field (case 0 of the merged app.listeners2.EditorActionListener, lines
 * unchanged): Done hides the keyboard.
 */
class FundSimulationEditorActionListener(
    val target: Any
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return run {
            val fragment = target as FundHomeSimulationFragment
            // Action id 6 is EditorInfo.IME_ACTION_DONE; returning true consumes it so the
            // default editor action does not also run.
            if (actionId == 6) {
                val activity = fragment.requireActivity()
                hideSoftKeyboard(activity, fragment.binding!!.etAmount)
                true
            } else false
        }
    }
}
