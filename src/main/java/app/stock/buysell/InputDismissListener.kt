package app.stock.buysell

import android.content.DialogInterface
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment

/**
 * The US stock order screen's branch of app.crypto.buysell.FragmentDismissListener (its `else` case),
 * lines unchanged; that merged listener also serves the crypto pro screen and stays out with it.
 */
class InputDismissListener(val fragment: GlobalStockInputFragment, val clear: Boolean) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
                fragment.updateInputState(!clear)
    }
}
