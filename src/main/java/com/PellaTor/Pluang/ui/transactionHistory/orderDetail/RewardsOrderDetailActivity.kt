/*
 * Shows a reward order's detail as a list of invoice lines plus a title, description, icon and
 * reward text. The type, transactionId and tableName extras are written by createIntent and read
 * back in onCreate. Any type other than exactly "wallet" gets an "asset/" prefix before loadData
 * passes it to the view model. The view model answers through the OrderDetailNavigator callbacks
 * onDetailsLoaded or onError, and both hide the loading indicator that loadData shows.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoOrderDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import app.mapper.ViewUtils.createIntentWithExtra
import javax.inject.Inject

class RewardsOrderDetailActivity : BaseActivity<OrderDetailViewModel>(), OrderDetailNavigator {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OrderDetailViewModel

    private lateinit var binding: ActivityCryptoOrderDetailsBinding

    @JvmField
    var type: String? = null

    @JvmField
    var transactionId: String? = null

    @JvmField
    var tableName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_crypto_order_details, null, false)
        binding = ActivityCryptoOrderDetailsBinding.bind(rootView)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderDetailViewModel::class.java)
        // Registering the navigator before loadData lets the view model's callbacks reach this
        // activity.
        viewModel.setNavigator(this)
        val intent = intent
        if (intent != null) {
            type = intent.getStringExtra(TYPE)
            transactionId = intent.getStringExtra(TRANSACTION_ID)
            // tableName is only assigned when the extra is present, so a missing extra leaves it
            // null.
            intent.getStringExtra(TABLE_NAME)?.let { tableName = it }
        }
        // The comparison is case-sensitive: "crypto" becomes "asset/crypto", "wallet" is
        // unchanged, and "Wallet" becomes "asset/Wallet".
        if (type != null && !type.equals("wallet", false)) {
            type = "asset/$type"
        }
        initViews()
        loadData()
        binding.header.crossButton.setOnClickListener { super.onBackPressed() }
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        // Local copies of the mutable properties allow the smart cast to non-null for the call
        // below.
        val type = type
        val transactionId = transactionId
        // If either value is null, no request is sent.
        if (type != null && transactionId != null) {
            viewModel.getOrderDetailList(type, transactionId, tableName)
        }
    }

    /**
     * Views are filled only when data exists and invoiceDetails is non-empty; otherwise the layout
     * stays as inflated.
     */
    override fun onDetailsLoaded(transactionDetailsResponse: TransactionDetailsResponse?) {
        hideLoading()
        if (transactionDetailsResponse != null && transactionDetailsResponse.data != null) {
            val items = transactionDetailsResponse.data?.invoiceDetails
            if (!items.isNullOrEmpty()) {
                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.itemAnimator = DefaultItemAnimator()
                binding.recyclerView.adapter = CryptoOrderDetailAdapter(
                    this,
                    transactionDetailsResponse.data?.invoiceDetails
                )
                binding.recyclerView.isNestedScrollingEnabled = false
                if (!transactionDetailsResponse.data?.title.isNullOrEmpty()) {
                    binding.tvOrderTitle.text = transactionDetailsResponse.data?.title
                } else {
                    // INVISIBLE hides the title but keeps its space in the layout, unlike the GONE
                    // state.
                    binding.tvOrderTitle.visibility = View.INVISIBLE
                }
                if (!transactionDetailsResponse.data?.description.isNullOrEmpty()) {
                    binding.tvOrderDescription.text = transactionDetailsResponse.data?.description
                } else {
                    binding.tvOrderDescription.visibility = View.INVISIBLE
                }
                // An empty or missing icon URL hides the image view instead of loading; while a
                // URL loads, graycc is passed to the image helper.
                if (!transactionDetailsResponse.data?.icon.isNullOrEmpty()) {
                    ImageHelper.loadImage(
                        this,
                        transactionDetailsResponse.data?.icon,
                        binding.ivOrderIcon,
                        R.color.graycc
                    )
                } else {
                    binding.ivOrderIcon.visibility = View.INVISIBLE
                }
                // The reward text view is explicitly shown or hidden in both branches, not just
                // one.
                if (!transactionDetailsResponse.data?.rewardValueDescription.isNullOrEmpty()) {
                    showView(binding.tvDescription)
                    binding.tvDescription.text =
                        transactionDetailsResponse.data?.rewardValueDescription
                } else {
                    hideView(binding.tvDescription)
                }
            }
        }
    }

    override fun onError(errorModel: ErrorModel) {
        hideLoading()
        // A status code of 0 suppresses the toast, so those errors only hide the loading
        // indicator.
        if (errorModel.statusCode != 0) {
            Toast.makeText(application, errorModel.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val TRANSACTION_ID = "transactionId"
        private const val TABLE_NAME = "tableName"
        /**
         * Builds the intent that onCreate reads, using the same key constants. The cast throws if
         * activity is null. Null type, id or table name values are still put and come back as
         * null.
         */
        fun createIntent(
            activity: Activity?,
            type: String?,
            transactionId: String?,
            tableName: String?
        ): Intent {
            val intent = (activity as Activity).createIntentWithExtra(
                RewardsOrderDetailActivity::class.java,
                TYPE,
                type
            )
            intent.putExtra(TRANSACTION_ID, transactionId)
            intent.putExtra(TABLE_NAME, tableName)
            return intent
        }
    }
}
