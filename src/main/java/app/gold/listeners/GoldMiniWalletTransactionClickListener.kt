package app.gold.listeners

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldMiniWalletActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.QuataRelDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity

/**
 * A row of the gold mini wallet's history opens the order detail of its kind. Case 1 of the merged
 * app.crypto.overview.MultiActionClickListener (GoldMiniWalletActivity), moved here; the row's kind
 * and id are read from the names buildTransactionModels sets them under (transactionType, id, and
 * the loan's tableId).
 */
class GoldMiniWalletTransactionClickListener(
    val target: Any?,
    val payload: Any?,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
                val activity = target as GoldMiniWalletActivity
                val response = payload as TransactionsResponseData
                // The list is rebuilt from the payload on every click, so position indexes this
                // rebuilt list and must follow the same order as the rows on screen.
                val finalList = activity.buildTransactionModels(response)
                when {
                    // Categories are matched ignoring case, and any category not listed below
                    // falls through to the generic order detail screen.
                    finalList[position].transactionType.equals("gold_loans", true) -> {
                        activity.startActivity(EldaVelDetailsActivity.createIntent(activity, finalList[position].tableId))
                    }
                    finalList[position].transactionType.equals("gold_withdrawal", true) -> {
                        val intent = Intent(activity, QuataRelDetailActivity::class.java)
                        intent.putExtra("transactionId", finalList[position].id)
                        intent.putExtra("isNativeId", false)
                        activity.startActivity(intent)
                    }
                    finalList[position].transactionType.equals("gold_gift_transaction", true) || finalList[position].transactionType.equals("gold_transaction", true) -> {
                        activity.startActivity(LocalProductOrderDetailActivity.newIntent(activity, finalList[position].transactionType, finalList[position].id))
                    }
                    else -> {
                        activity.startActivity(OrderDetailActivity.createIntent(activity,
                            finalList[position].transactionType, finalList[position].id))
                    }
                }
    }
}
