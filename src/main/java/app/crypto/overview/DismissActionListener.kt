/*
 * Restores a toggle when a dialog is dismissed, on one of two screens chosen by kind. value and
 * view are untyped and are cast according to kind, so a mismatched pair throws ClassCastException.
 */
package app.crypto.overview

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.widget.SwitchCompat
import com.PellaTor.databinding.ActivityProfileBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.profile.ProfileActivity

class DismissActionListener(
    private val value: Any,
    private val view: KeyEvent.Callback,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 ->{
                // Kind 0: value is the crypto activity and view is its switch. While the socket is
                // not ready, the switch is set back to isProModeEnabled.
                with(value as CryptoHomeActivity){
                    if (!isSocketReady) {
                        (view as SwitchCompat).isChecked=isProModeEnabled
                    }
                }
            }
            else->{
                with(view as ProfileActivity){
                    // Any other kind: view is the profile activity and value is a flag array. If
                    // its first element is false, the order-confirmation toggle is turned back on.
                    // An empty array throws.
                    if(!(value as BooleanArray)[0]){
                        val profileBinding: ActivityProfileBinding = binding
                        profileBinding.viewOrderConfirmation.toggle.isChecked=true
                    }
                }
            }
        }
    }

}
