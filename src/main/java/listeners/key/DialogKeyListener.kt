package listeners.key

import android.content.DialogInterface
import android.view.KeyEvent
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity

// Consumes every key event; the back key closes the activity's dialog
class DialogKeyListener(private val activity: BaseActivity<*>, private val i: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // i picks the activity: 0 bank account list, 1 login, anything else registration. An
        // activity of another type makes the cast throw ClassCastException.
        when (i) {
            0 -> {
                val bankAccountListActivity = activity as BankAccountListActivity
                // The event action isn't checked, so the back key's down and up events both run
                // this branch.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    bankAccountListActivity.dialog.dismiss()
                    bankAccountListActivity.finish()
                }
            }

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
