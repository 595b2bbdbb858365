/*
 * Routes a dialog button click by kind: kinds 0 and 1 call the target as a no-argument function,
 * and any other kind rebuilds a DeviceAuthDialog's content view and restarts login with its
 * pending request.
 */
package app.dialog

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog

class DialogClickListener(private val target: Any?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(unused: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as () -> Unit)()
            1 -> (target as () -> Unit)()
            else -> {
                val authDialog = target as com.facebook.login.DeviceAuthDialog
                        val host = authDialog.initializeContentView(false)
                        authDialog.dialog?.setContentView(host)
                        authDialog.request?.let { authDialog.startLogin(it) }
            }
        }
    }
}
