/*
 * Runs a callback when the keyboard's Done action fires and ignores every other editor action.
 */
package app.ui.editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class CallbackEditorActionListener(
    private val callback: () -> Unit,
    private val consumeOnDone: Boolean
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
            // The returned flag, the inverse of consumeOnDone, tells the TextView whether the
            // action was handled.
            !consumeOnDone
        } else {
            false
        }
    }
}
