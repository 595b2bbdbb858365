/*
 * Click handler for the travel-rule dialog. Action 0 publishes an address pair to the view model
 * and closes; any other action just closes. For a self-transfer both entries are the user's own
 * address; otherwise the second is the receiver's.
 */
package app.callbacks

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoTravelRuleDialogFragment

class TravelRuleDialogClickListener(
    val fragment: CryptoTravelRuleDialogFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (fragment.isSelfTransfer) {
                    fragment.viewModel.assetsPair.value = Pair(fragment.yourAddress, fragment.yourAddress)
                } else {
                    fragment.viewModel.assetsPair.value = Pair(fragment.yourAddress, fragment.receiverAddress)
                }
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
