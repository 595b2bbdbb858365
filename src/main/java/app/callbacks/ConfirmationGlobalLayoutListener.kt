/*
 * Re-requests layout of the swipe control on each global layout pass, but only while the
 * activity's swipeArmed flag is set.
 */
package app.callbacks

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletConfirmationActivity

class ConfirmationGlobalLayoutListener(
    val activity: CryptoWalletConfirmationActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (activity.swipeArmed) {
            activity.binding.swipeLayout.requestLayout()
        }
    }

}
