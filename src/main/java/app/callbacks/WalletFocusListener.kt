/*
 * Makes the choose-wallet icon image visible on every focus change, whether focus is gained or
 * lost.
 */
package app.callbacks

import android.view.View
import com.PellaTor.databinding.ActivityChooseWalletBinding

class WalletFocusListener(
    val binding: ActivityChooseWalletBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.iconImage.visibility = View.VISIBLE
    }
}
