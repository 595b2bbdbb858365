/*
 * Saves the username dialog's profile when the soft keyboard's done action fires, hiding the
 * keyboard first when the dialog's activity is a BaseAppCompatActivity.
 */
package app.userprofile.observers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.userprofile.UserNameUpdateDialog
import com.pellator.Pluang.utils.toggleSoftKeyboard

// id selects which of the dialog's fields this listener handles; both save on "done"
class UserNameEditorActionListener(private val dialog: UserNameUpdateDialog, private val id: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                // Returning true consumes the done action; any other action id returns false so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (dialog.activity as? BaseAppCompatActivity)?.let { toggleSoftKeyboard(it) }
                    // The save runs even when the activity cast fails and the keyboard step is
                    // skipped.
                    dialog.saveProfile()
                    true
                } else false
            }

            else -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (dialog.activity as? BaseAppCompatActivity)?.let { toggleSoftKeyboard(it) }
                    dialog.saveProfile()
                    true
                } else false
            }
        }

    }
}
