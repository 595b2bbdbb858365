/*
 * Reacts to a click on the order detail screen in one of two ways, chosen by the constructor's
 * mode. Mode 0 builds a two-button bottom sheet that asks the user to confirm the cancellation and
 * then shows it. Its first button gets a DialogClickListener carrying the symbol and transaction
 * id, and its second gets a DialogDismissClickListener. Any other mode logs an analytics event and
 * asks the activity's view model for the asset constants of the order's symbol.
 */
package app.ui.observers

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse
import app.dialogs.DialogDismissClickListener
import app.crypto.adapters.DialogClickListener

/** Click handler for an order; [mode] 0 cancels the order, any other value opens the amend flow. */
class CryptoOrderClickListener(
    val txDetail: CryptoWalletTransactionDetailResponse,
    val cryptoOrderDetailActivity: CryptoOrderDetailActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                // The cancel listener needs both values, so a null or empty id or symbol makes the
                // click do nothing.
                if (!txDetail.transactionId.isNullOrEmpty() && !txDetail.cryptocurrencySymbol.isNullOrEmpty()) {
                    val transactionId = txDetail.transactionId.toString()
                    val cryptocurrencySymbol = txDetail.cryptocurrencySymbol
                    // No dialog is shown while the activity is finishing, because showing a window
                    // on a finishing activity can throw.
                    if (!cryptoOrderDetailActivity.isFinishing) {
                        val twoButtonBottomSheetDialog = BaseTwoButtonBottomSheetDialog(
                            cryptoOrderDetailActivity,
                            cryptoOrderDetailActivity.getString(R.string.cancel_order_popup),
                            cryptoOrderDetailActivity.getString(R.string.cancel_order_popup_desc),
                            cryptoOrderDetailActivity.getString(R.string.cancel_order),
                            cryptoOrderDetailActivity.getString(R.string.not_now)
                        )
                        // Because of the safe call, if first_btn is not found the sheet simply has
                        // no confirm action instead of crashing.
                        twoButtonBottomSheetDialog.findViewById<View>(R.id.first_btn)
                            ?.setOnClickListener(
                                DialogClickListener(
                                    twoButtonBottomSheetDialog,
                                    cryptocurrencySymbol,
                                    cryptoOrderDetailActivity,
                                    transactionId,
                                    5
                                )
                            )
                        twoButtonBottomSheetDialog.findViewById<View>(R.id.second_btn)
                            ?.setOnClickListener(
                                DialogDismissClickListener(
                                    twoButtonBottomSheetDialog,
                                    13
                                )
                            )
                        twoButtonBottomSheetDialog.show()
                    }

                }
            }
            else -> {
                // Amending needs only the symbol, so a null or empty symbol makes this click a
                // no-op.
                if (!txDetail.cryptocurrencySymbol.isNullOrEmpty()) {
                    cryptoOrderDetailActivity.logAnalyticsEvent("advanceorder_edit_clicked")
                    cryptoOrderDetailActivity.viewModel.fetchAssetConstData(txDetail.cryptocurrencySymbol)
                }
            }
        }

    }
}
