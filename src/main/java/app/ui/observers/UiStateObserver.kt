package app.ui.observers

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.PellaTor.databinding.ItemAssetTransactionDetailBinding
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetails
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse

/**
 * The merged observer of screens' UI states, chosen by [type]; [target] is the screen it draws on.
 * Type 21: a pocket transaction's details (PocketTransactionOrderDetailActivity): its title, the invoice
 * rows, and the assets the order bought or sold under the assets' heading.
 */
class UiStateObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            21 -> (target as PocketTransactionOrderDetailActivity).apply {
                when (val state = value as UIState<*>?) {
                    is UIState.Loading -> {
                        binding.loadingShimmer.showView()
                        binding.loadingShimmer.startShimmer()
                    }
                    is UIState.Success -> {
                        binding.loadingShimmer.stopShimmer()
                        binding.loadingShimmer.hideView()
                        val detail = state.value as PocketTransactionDetailResponse? ?: return
                        binding.headerBinding.headerText.text = detail.title
                        binding.detailsLayout.bindInvoiceDetails(detail.invoiceDetails ?: emptyList(), false)
                        binding.statusText.text = detail.assetsTransactionTitle
                        binding.feesLayout.removeAllViews()
                        detail.assetsTransactionDetails?.forEach { asset ->
                            val row = ItemAssetTransactionDetailBinding.inflate(LayoutInflater.from(this))
                            row.tvKey.text = asset.title
                            row.tvValue.text = asset.topRightPlaceHolder
                            row.tvValueDesc.text = asset.bottomRightPlaceHolder
                            binding.feesLayout.addView(row.root)
                        }
                    }
                    is UIState.Error -> {
                        binding.loadingShimmer.stopShimmer()
                        binding.loadingShimmer.hideView()
                        showErrorToast(state.error)
                    }
                    null -> Unit
                }
            }
        }
    }
}
