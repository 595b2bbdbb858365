/*
 * Routes clicks on the crypto confirmation screen by index. Index 0 goes back, 1 asks the view
 * model to recompute the order, and any other index opens the transaction list for this currency.
 * The activity's amount, units, precision and input mode are read at click time, so each request
 * uses their current values.
 */
package app.crypto.buysell

import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

class CryptoBuySellConfirmClickListener(private val activity: CryptoBuySellConfirmationLiteActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            when (index) {
                0 -> {
                    onBackPressed()
                }
                1 -> {
                    // Preparation and tracking run before the request. Buy sends amount while sell
                    // sends inputAmountInSell as a string. Both send units rounded to precision
                    // and a mode string picked by isInputInAmount.
                    prepareRecalculation()
                    trackPriceReview(true)
                    if (isBuy()) {
                        cryptoViewModel.calculateBuy(
                            amount,
                            cryptoCurrency,
                            NumberFormatHelper.formatWithPrecision(units, precision),
                            if (isInputInAmount) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
                        )
                    } else {
                        cryptoViewModel.calculateSell(
                            inputAmountInSell.toString(),
                            cryptoCurrency,
                            NumberFormatHelper.formatWithPrecision(units, precision),
                            if (isInputInAmount) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
                        )
                    }
                }
                else -> {
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the
                    // target, and FLAG_ACTIVITY_NEW_TASK starts it as a task entry of its own.
                    startActivity(
                        NewTransactionActivity.createIntent(
                            activity,
                            "cryptocurrency",
                            cryptoCurrency
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }
}
