/*
 * Binds an order detail response, or an error, to the views in CryptoWalletOrderDetailsActivity's
 * binding whenever the observed source emits. The mode is fixed per instance. Mode 0 casts the
 * value to CryptoWalletTransactionDetailResponse, stops and hides the shimmer, and shows the
 * details layout. It then stores the response on the activity and fills the header, amounts, logo,
 * address, invoice list, block explorer, blocked-transaction and banner sections. Any other mode
 * casts the value to ErrorModel. Taps go to OrderDetailsClickListener instances that hold the same
 * response and an action code from 0 to 3, and in either mode a null value returns before any view
 * is touched.
 */
package app.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsAdapter
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse

/**
 * A single class serves as both the success observer and the error observer, chosen by the mode
 * passed at construction.
 */
class CryptoWalletOrderDetailsObserver(
    private val activity: CryptoWalletOrderDetailsActivity,
    private val mode: Int
) : Observer<Any?> {

    // Mode 0 renders the order details response, any other mode handles an error
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A value of any other type makes this cast throw ClassCastException, so a mode-0
                // observer must only receive detail responses; a null value leaves the shimmer
                // running.
                val data = (value as CryptoWalletTransactionDetailResponse?) ?: return
                with(activity.binding) {
                    orderDetailsShimmer.stopShimmer()
                    clOrderDetails.showView()
                    orderDetailsShimmer.hideView()
                    // The latest response is stored on the activity, so it can be reached there
                    // after binding.
                    activity.transactionDetailResponse = data
                    headerLayout.headerText.text = data.toolbarTitle.orEmpty()
                    tvQuantity.text = data.quantity.orEmpty()
                    tvCurrentValue.text = data.currentValue.orEmpty()
                    val isIconEmpty = data.icon.isNullOrEmpty()
                    // The logo is shown only for a non-null, non-empty icon, and
                    // R.drawable.ic_pluang_logo_circle is passed to ImageHelper as its last
                    // argument.
                    if (!isIconEmpty) {
                        ivLogo.showView()
                        ImageHelper.loadImage(
                            activity,
                            data.icon,
                            ivLogo,
                            R.drawable.ic_pluang_logo_circle
                        )
                    } else {
                        ivLogo.hideView()
                    }
                    // When the response has no address, only tvAddress, tvAddressKey and
                    // ivAddressLogo are set to GONE, and tvName keeps its previous state.
                    data.address?.let {
                        tvAddress.text = it.value.orEmpty()
                        tvAddressKey.text = it.key.orEmpty()
                        val isNameEmpty = it.name.isNullOrEmpty()
                        if (!isNameEmpty) {
                            tvName.text = it.name
                            tvName.showView()
                        } else {
                            tvName.hideView()
                        }
                        val isAddressEmpty = it.icon.isNullOrEmpty()
                        if (!isAddressEmpty) {
                            ivAddressLogo.showView()
                            ImageHelper.loadImage(
                                activity,
                                it.icon,
                                ivAddressLogo,
                                R.drawable.ic_pluang_logo_circle
                            )
                        } else {
                            ivAddressLogo.hideView()
                        }
                    } ?: setVisibilityOnViews(View.GONE, tvAddress, tvAddressKey, ivAddressLogo)

                    val isInvoiceDetailsEmpty = data.invoiceDetails.isNullOrEmpty()
                    // The adapter is set only when the invoice list is non-empty; otherwise
                    // rvOrderDetails keeps whatever adapter it already had.
                    if (!isInvoiceDetailsEmpty) {
                        val adapter =
                            CryptoWalletOrderDetailsAdapter(activity, data.invoiceDetails)
                        rvOrderDetails.adapter = adapter
                    }

                    val hasBlockExplorer = data.blockExplorerUrl != null
                    val isBlockExplorerNotEmpty = data.blockExplorerUrl?.isNotEmpty() == true
                    // Together the two checks require a non-null URL of non-zero length; a null or
                    // zero-length URL hides both block explorer views.
                    if (hasBlockExplorer && isBlockExplorerNotEmpty) {
                        setVisibilityOnViews(View.VISIBLE, tvBlockExplorer, ivBlockExplorer)
                        // Codes 0 and 1 both open blockExplorerUrl, so the icon and the text
                        // behave the same.
                        ivBlockExplorer.setOnClickListener(
                            OrderDetailsClickListener(
                                activity,
                                data,
                                0
                            )
                        )
                        tvBlockExplorer.setOnClickListener(
                            OrderDetailsClickListener(
                                activity,
                                data,
                                1
                            )
                        )
                    } else {
                        setVisibilityOnViews(View.GONE, tvBlockExplorer, ivBlockExplorer)
                    }

                    data.transactionBlockedInfo?.let {
                        clTransactionBlocked.showView()
                        tvTransactionBlockedText.text = it.text.orEmpty()
                    } ?: clTransactionBlocked.hideView()
                    // This listener is attached even when the section is hidden; action 2 opens a
                    // dialog only if transactionBlockedInfo.info is non-null.
                    clTransactionBlocked.setOnClickListener(
                        OrderDetailsClickListener(
                            activity,
                            data,
                            2
                        )
                    )

                    data.bottomBanner?.let {
                        clBanner.showView()
                        tvBannerText.text = it.text.orEmpty()
                        // shouldShow is true when the url is null or empty, and in that case the
                        // arrow is hidden; a banner with a url shows the arrow.
                        val shouldShow = it.url.isNullOrEmpty()
                        if (!shouldShow) {
                            ivBannerArrow.showView()
                        } else {
                            ivBannerArrow.hideView()
                        }
                    } ?: clBanner.hideView()
                    // Action 3 passes bottomBanner?.url to openWebView, and that value can be
                    // null.
                    clBanner.setOnClickListener(
                        OrderDetailsClickListener(
                            activity,
                            data,
                            3
                        )
                    )
                }
            }
            else -> {
                // In error mode, a null emission returns here and makes no change to the views.
                val errorModel = (value as ErrorModel?) ?: return
                with(activity.binding) {
                    orderDetailsShimmer.stopShimmer()
                    // The details layout is hidden and the shimmer is shown again, but it stays
                    // stopped because stopShimmer ran first.
                    clOrderDetails.hideView()
                    orderDetailsShimmer.showView()
                    // A status code of 0 suppresses the toast; any other code shows errorMessage
                    // through showCustomToast, with 100 as its first argument.
                    val shouldShowToast = errorModel.statusCode != 0
                    if (shouldShowToast) {
                        showCustomToast(100, activity, errorModel.errorMessage)
                    }
                }
            }
        }
    }


}
