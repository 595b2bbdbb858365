package app.listeners2

import android.view.KeyEvent
import android.widget.TextView
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.utils.hideSoftKeyboard

/**
 * target is cast by tag and must match: SwitchMutualFundsHomeActivity for 1; a mismatch throws
 * ClassCastException. The registration branch stands in RegistrationEditorActionListener, the fund
 * simulation branch (0) in FundSimulationEditorActionListener.
 */
class EditorActionListener (
    val target: Any,
    // Selects the screen served: 1 = switch funds
    val tag: Int
) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (tag) {
            1 -> {
                val activity = target as SwitchMutualFundsHomeActivity
                when (actionId) {
                    6 -> activity.hideAmountInput()
                }

                // Returns false even after Done is handled, so the default editor action still
                // runs here.
                false
            }

            else -> false


        }
    }
}
