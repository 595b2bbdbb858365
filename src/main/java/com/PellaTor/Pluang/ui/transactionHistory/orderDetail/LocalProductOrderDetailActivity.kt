/*
 * Opens the detail screen for one transaction. newIntent packs an asset type and a transaction id
 * as extras, and onCreate reads them back, turns the asset type into a request path, asks the view
 * model for the details and renders them once its LiveData emits. Injection has to run before the
 * view model is built, because the factory it uses is only set by inject. If either extra is
 * missing, onCreate returns before the request, the header setup and the observer, so nothing
 * further is set up on the screen.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityLocalProductOrderDetailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.pxToSp
import javax.inject.Inject

class LocalProductOrderDetailActivity : BaseActivity<LocalProductTransactionViewModel>() {

    private var assetType: String? = null
    private var transactionId: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var transactionViewModel: LocalProductTransactionViewModel

    // region view binding
    lateinit var binding: ActivityLocalProductOrderDetailBinding
    // endregion

    // region activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // viewModelFactory is a lateinit field that the inject call just above fills in, so
        // building the provider before that call would throw.
        transactionViewModel = ViewModelProvider(this, viewModelFactory).get(LocalProductTransactionViewModel::class.java)

        binding =
            ActivityLocalProductOrderDetailBinding.inflate(layoutInflater).also { binding ->
                setContentView(binding.root)
            }

        intent?.apply {
            assetType = getStringExtra("transactionType")
            transactionId = getStringExtra("transactionId")
        }

        // Non-wallet types are turned into an asset path; yield assets live under the USD path
        if (assetType != null && !assetType.equals("wallet", true)) {
            // Example: "gold" becomes "asset/gold" and "Yield" becomes "asset/usd/Yield", while
            // "wallet" in any letter case is left as it is, because both comparisons ignore case.
            assetType = if (assetType.equals("yield", true)) {
                "asset/usd/$assetType"
            } else {
                "asset/$assetType"
            }
        }

        assetType ?: return
        transactionId ?: return

        // The !! are still needed because mutable properties can't be smart-cast, and the two
        // returns above ensure neither value is null at this point.
        transactionViewModel.getTransactionDetails(assetType!!, transactionId!!)

        binding.header.apply {
            headerText.textSize = pxToSp(resources.getDimension(R.dimen.text_16))
            val textColor = ContextCompat.getColor(this@LocalProductOrderDetailActivity, R.color.textColor)
            headerText.setTextColor(textColor)
            backButton.setOnClickListener { onBackPressed() }
        }

        // LiveData replays its latest value on observe, so a reply that lands before this line
        // still stops the shimmer; a successful reply shows the order's title and its rows.
        transactionViewModel.transactionDetailsLiveData.observe(this) {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideView()
            // A null value only hides the shimmer, and the title and rows stay unset.
            it.value?.let { detail ->
                binding.header.headerText.text = detail.title
                binding.detailsList.bindInvoiceDetails(detail.invoiceDetails ?: emptyList(), false)
            }
        }
    }
    // endregion

    companion object {
        fun newIntent(activity: Activity?, transactionAssetType: String?, transactionId: String?): Intent {
            return Intent(activity, LocalProductOrderDetailActivity::class.java).apply {
                // These keys must match the ones read in onCreate, and the raw asset type is
                // passed so that onCreate builds the path itself.
                putExtra("transactionType", transactionAssetType)
                putExtra("transactionId", transactionId)
            }
        }
    }
}
