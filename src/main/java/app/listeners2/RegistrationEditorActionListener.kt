package app.listeners2

import android.view.KeyEvent
import android.widget.TextView
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity

/**
 * The registration screen's editor action of the merged class EditorActionListener, taken out of it
 * so that the log-in does not wait for the fund screens that EditorActionListener's other branches
 * act on. target must be a RegistrationActivity.
 */
class RegistrationEditorActionListener (
    val target: Any,
    val tag: Int
) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (tag) {
            else -> {
                val activity = target as RegistrationActivity
                if (actionId == 6) {
                    BaseAppCompatActivity.hideKeyboard(activity)
                    // Done submits the registration form directly, after the keyboard is hidden.
                    activity.validateAndSubmit(activity.binding!!.btnSubmit)
                    true
                } else false
            }
        }
    }
}
