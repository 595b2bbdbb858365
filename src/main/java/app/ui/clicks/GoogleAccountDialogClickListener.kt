package app.ui.clicks

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity

/**
 * The registration screen's Google account dialog click of the merged class
 * DispatchingClickListener, taken out of it so that the log-in does not wait for every screen that
 * DispatchingClickListener's other clicks act on. [first] is the screen, [second] the dialog.
 */
class GoogleAccountDialogClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val activity = first as RegistrationActivity
                val dialog = second as BaseTwoButtonDialog
                // Signing out before launching the sign-in intent means the flow starts without
                // the previously signed-in account; the result comes back under request code 1.
                activity.googleSignInClient.signOut()
                dialog.dismiss()
                activity.startActivityForResult(activity.googleSignInClient.signInIntent, 1)
            }
        }
    }
}
