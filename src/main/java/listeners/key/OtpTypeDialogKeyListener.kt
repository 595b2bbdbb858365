package listeners.key

import android.content.DialogInterface
import android.view.KeyEvent
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity

// The OTP-type dialog's key callbacks of the merged class DialogKeyListener, taken out of it so that
// the log-in does not wait for the other screens DialogKeyListener acts on. Consumes every key
// event; the back key closes the dialog. kind picks the activity: 1 login, anything else registration.
class OtpTypeDialogKeyListener(private val activity: BaseActivity<*>, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (kind) {
            1 -> {
                val loginActivity = activity as LoginActivity
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the login dialog may be null here. The other two are dismissed without
                    // a null check.
                    loginActivity.otpTypeDialog?.dismiss()
                    loginActivity.dialogShowing = false
                }
            }

            else -> {
                val registrationActivity = activity as RegistrationActivity
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    registrationActivity.otpTypeDialog?.dismiss()
                    registrationActivity.dialogShowing = false
                }
            }

        }
        return true
    }
}
