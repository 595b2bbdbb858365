package listeners.key

import android.content.DialogInterface
import android.view.KeyEvent
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity

// Consumes every key event; the back key closes the activity's dialog
class DialogKeyListener(private val activity: BaseActivity<*>, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // kind picks the activity: 0 bank account list (the log-in and registration branches stand in
        // OtpTypeDialogKeyListener). An activity of another type makes the cast throw ClassCastException.
        when (kind) {
            0 -> {
                val bankAccountListActivity = activity as BankAccountListActivity
                // The event action isn't checked, so the back key's down and up events both run
                // this branch.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    bankAccountListActivity.fullScreenDialog.dismiss()
                    bankAccountListActivity.finish()
                }
            }

        }
        return true
    }
}
