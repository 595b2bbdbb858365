package app.wallet.click

import android.view.View
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity
import com.pellator.domain.model.assets.stock.globalStock.CardSubElements
import com.pellator.domain.model.assets.stock.globalStock.HeaderInfo

// The info icons of the margin wallet's details (a card's sub element, the free margin): kinds 26
// and 27 of the merged class WalletClickHandler, taken out of it so that the margin wallet does
// not wait for every wallet screen that WalletClickHandler's other kinds act on.
class LeverageInfoClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            26 -> {
                val activity = target as LeverageWalletDetailsActivity
                val calcElements = payload as CardSubElements
                activity.showInfoDialog(calcElements.infoDetails)
            }
            27 -> {
                val activity = target as LeverageWalletDetailsActivity
                val headerInfo = payload as HeaderInfo
                activity.showInfoDialog(headerInfo.freeMarginInfo)
            }
        }
    }
}
