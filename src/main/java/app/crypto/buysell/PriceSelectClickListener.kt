/*
 * Handles a tap on a price option in a two-button bottom sheet by passing the chosen price to one
 * of two buy/sell fragments, chosen by caseId, and then closing the sheet.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewFragment

class PriceSelectClickListener(
    private val fragment: BaseAndroidFragment, private  val price: Double, private val dialog: BaseTwoButtonBottomSheetDialog, private val caseId: Int
) : View.OnClickListener {

    /**
     * caseId 0 casts the fragment to CryptoBuySellFragment and submits the price, while any other
     * value casts it to CryptoBuySellNewFragment and requests an estimate; a mismatched fragment
     * throws ClassCastException before dismiss runs, leaving the sheet open.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                (fragment as CryptoBuySellFragment).submitAmount(price)
                dialog.dismiss()

            }

            else -> {
                (fragment as CryptoBuySellNewFragment).requestEstimate(price)
                dialog.dismiss()
            }
        }
    }
}
