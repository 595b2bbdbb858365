package app.crypto.buysell

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity

/**
 * The else case of app.crypto.buysell.CryptoConfirmationClickListener (still out of the build: its
 * order case is another version of the confirmation's swipe), lines unchanged: the open-order
 * quota sheet's button opens this asset's transaction history.
 */
class CryptoConfirmationHistoryClickListener(val activity: CryptoBuySellConfirmationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
                activity.startActivity(
                    NewTransactionActivity.createIntent(activity, "cryptocurrency", activity.assetId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
    }
}
