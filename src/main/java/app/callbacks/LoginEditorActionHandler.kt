package app.callbacks

import com.pellator.Pluang.base.BaseAppCompatActivity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.PellaTor.databinding.ActivityLoginBinding
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity

/**
 * The log-in screen's callback of the merged class EditorActionHandler, taken out of it so that the
 * log-in does not wait for every screen that EditorActionHandler's other callbacks act on.
 */
class LoginEditorActionHandler(
    val mode: Int,
    val target: Any,
    val extra: Any
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            2 -> {
                val activity = target as LoginActivity
                val binding = extra as ActivityLoginBinding
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard is hidden and focus cleared before validation runs with the
                    // login button.
                    BaseAppCompatActivity.hideKeyboard(activity)
                    binding.phoneNumberEt.clearFocus()
                    activity.validatePhoneAndContinue(binding.activityLoginBtn)
                }
                false
            }
            else -> false
        }
    }
}
