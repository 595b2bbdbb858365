/*
 * Handles clicks on the crypto buy/sell confirmation screen, with the code given at construction
 * choosing the action. The actions are going back, submitting the order, opening the terms page,
 * or opening the transaction history for the asset. Submitting reads the order fields off the
 * activity and passes them to its cryptoViewModel, calling buyCrypto or sellCrypto depending on
 * isBuyTransaction.
 */
package app.crypto.buysell

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

class CryptoConfirmationClickListener(val activity: CryptoBuySellConfirmationActivity
                                      ,val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                activity.onBackPressed()
            }
            1->{
                // prepareOrder runs first, before the progress indicator is shown and before
                // amount, quantity and price are read.
                activity.prepareOrder()
                activity.showProgress(true)
                val isBuy = activity.isBuyTransaction()
                val inputInAmount = "INPUT_IN_AMOUNT"
                if (isBuy) {
                    val model = activity.cryptoViewModel
                    // A buy sends the amount, while a sell sends quantity as a string. Both format
                    // the price to priceDecimals and tag the input mode from isInputInAmount, so
                    // true gives INPUT_IN_AMOUNT in either branch.
                    model.buyCrypto(
                        activity.amount,
                        activity.assetId,
                        NumberFormatHelper.formatWithDecimals(activity.price, activity.priceDecimals),
                        if (activity.isInputInAmount) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
                    )
                } else {
                    val model = activity.cryptoViewModel
                    model.sellCrypto(
                        activity.quantity.toString(),
                        activity.assetId,
                        NumberFormatHelper.formatWithDecimals(activity.price, activity.priceDecimals),
                        if (!activity.isInputInAmount) "INPUT_IN_QUANTITY" else inputInAmount
                    )
                }
            }
            2->{
                activity.startActivity(WebViewActivity.newIntent(activity, activity.appConfig.termsUrl(), ""))
            }
            else->{
                // Any code other than 0, 1 or 2 lands here. CLEAR_TOP makes an existing
                // transaction screen in the task come forward, finishing the activities above it
                // instead of stacking another copy.
                activity.startActivity(
                    NewTransactionActivity.createIntent(activity, "cryptocurrency", activity.assetId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        }
    }
}
