/*
 * Handles taps on a row of CryptoWalletOrderDetailsAdapter and forwards them to the adapter's
 * itemClick callbacks. Action 0 reads the invoice icon's action string to choose between copying,
 * a full-screen detail and an info popup. Any other action shows the invoice's own infoPopup. Both
 * branches do nothing when the holder no longer has an adapter position or the invoice is null.
 */
package app.ui.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsAdapter
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetailsResponse

class InvoiceItemClickListener(
    private val holder: CryptoWalletOrderDetailsAdapter.ItemViewHolder,
    private val invoice: InvoiceDetailsResponse?,
    private val adapter: CryptoWalletOrderDetailsAdapter,
    private val action: Int
) : View.OnClickListener {

    // 0: icon click dispatched by the icon's action, else: info popup click
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && invoice != null) {
                    // The action string is matched exactly, so a null or unrecognised icon action
                    // ignores the tap; for example, "COPY" copies invoice.value.
                    if(invoice.icon?.action == "COPY") {
                        adapter.itemClick.copyToClipboard(invoice.value)
                    }else if(invoice.icon?.action == "FULL_PAGE_DETAIL") {
                        val fullScreenDetails = invoice.icon?.fullScreenDetails
                        adapter.itemClick.showFullScreenDetails(fullScreenDetails)
                    }else if(invoice.icon?.action == "INFO_POPUP") {
                        adapter.itemClick.showInfoPopup(invoice.icon?.infoPopup)
                    }
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && invoice != null) {
                    // This branch uses the invoice's infoPopup, not the icon's infoPopup used by
                    // the INFO_POPUP case above.
                    adapter.itemClick.showInfoPopup(invoice.infoPopup)
                }
            }
        }

    }

}
