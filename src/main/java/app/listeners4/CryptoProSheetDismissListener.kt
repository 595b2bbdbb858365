package app.listeners4

import android.content.DialogInterface
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment

/**
 * The pro order confirmation sheet's dismiss callback: case 0 of the merged dispatcher
 * ScreenDismissListener (whose other cases wait for other screens), its lines unchanged.
 */
class CryptoProSheetDismissListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                val t = target as CryptoBuySellProFragment
                // Reset when the dialog closes so the fragment no longer counts a dialog as open.
                t.isDialogShowing = false
            }
        }
    }
}
