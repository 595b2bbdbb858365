package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity

/**
 * The registration screen's "already registered" click of the merged class ClickDispatcher, taken
 * out of it so that the log-in does not wait for every screen that ClickDispatcher's other clicks
 * act on. [target] is the registration screen, [arg] the sheet.
 */
class RegisteredAccountClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val activity = target as RegistrationActivity
                val dialog = arg as BaseSingleButtonBottomSheetDialog
                // The sheet closes before the login screen opens. The registration screen itself
                // stays open.
                dialog.dismiss()
                activity.startActivity(LoginActivity.newIntent(activity))
            }
        }
    }
}
