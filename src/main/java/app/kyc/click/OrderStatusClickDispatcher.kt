package app.kyc.click

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineActivity
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse

/**
 * The last case (else) of the merged app.kyc.click.ClickDispatcher, the one OrderDetailActivity's status button
 * constructs: it opens the status timeline of a wallet order's cash-out, else of the order's gold withdrawal;
 * host is the order detail, extra its loaded response.
 */
class OrderStatusClickDispatcher(val host: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
                val instance = host as OrderDetailActivity
                val aData = extra as TransactionDetailsResponse

                // The wallet match ignores case. Cashout wins when both ids are set; the gold
                // withdrawal id is checked only otherwise. A zero id means there is nothing to
                // show, and when both are zero the click does nothing.
                if (instance.type.equals(
                        "wallet",
                        true
                    ) && aData.data!!.cashoutId != 0L
                ) {
                    val cashoutId = aData.data!!.cashoutId

                    Intent(instance, TransactionStatusTimelineActivity::class.java)
                        .apply {
                            putExtra("type", "cashout")
                            // Both timeline intents carry the id as a Long under "id", with "type"
                            // telling the two apart.
                            putExtra("id", cashoutId)
                        }.let {
                            instance.startActivity(it)
                        }
                } else if (aData.data!!.quataRelId != 0L) {
                    val quataRelId = aData.data!!.quataRelId

                    Intent(instance, TransactionStatusTimelineActivity::class.java)
                        .apply {
                            putExtra("type", "quataRel")
                            putExtra("id", quataRelId)
                        }.let {
                            instance.startActivity(it)
                        }
                }
    }
}
