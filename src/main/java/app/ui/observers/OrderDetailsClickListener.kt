/*
 * Routes taps on the order details screen to the activity, using the response captured when the
 * observer bound the views. Actions 0 and 1 both open blockExplorerUrl in the activity's web view.
 * Action 2 builds a single-button bottom sheet from transactionBlockedInfo.info, and any other
 * action opens the bottom banner's url.
 */
package app.ui.observers

import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse

class OrderDetailsClickListener(
    private val activity: CryptoWalletOrderDetailsActivity,
    private val response: CryptoWalletTransactionDetailResponse,
    private val action: Int
) : View.OnClickListener {

    // 0: block explorer icon, 1: block explorer text, 2: transaction blocked banner, else: bottom banner
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.openWebView(response.blockExplorerUrl)
            }
            1 -> {
                activity.openWebView(response.blockExplorerUrl)
            }
            2 -> {
                // When transactionBlockedInfo or its info is null, this stays null and the tap
                // does nothing.
                val additionalInfo = response.transactionBlockedInfo?.info
                activity.apply {
                    additionalInfo?.let {
                        val dialog = BaseSingleButtonBottomSheetDialog(
                            this,
                            additionalInfo.title,
                            additionalInfo.description,
                            ""
                        )
                        // After construction the description is set again as HTML on desc_tv;
                        // findViewById can return null, so both calls on descView are null-safe.
                        val descView = dialog.findViewById<TextView>(R.id.desc_tv)
                        descView?.setHtmlText(it.description)
                        // Tapping the description opens the info's url, not the block explorer.
                        descView?.setOnClickListener {
                            openWebView(additionalInfo.url)
                        }
                        dialog.show()
                    }
                }
            }
            else -> {
                // When there is no bottomBanner, null is passed straight to openWebView.
                activity.openWebView(response.bottomBanner?.url)
            }

        }
    }
}
