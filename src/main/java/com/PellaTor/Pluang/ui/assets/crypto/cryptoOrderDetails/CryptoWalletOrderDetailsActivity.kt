/*
 * Shows the details of one crypto wallet transaction, identified by the "transactionId" intent
 * extra. onCreate injects dependencies, gets the view model, sets up the customer support banner
 * and starts the fetch, then registers observers. LiveData hands its latest value to an observer
 * once the screen is started, so registering them after the fetch call loses nothing. A response
 * is stored in transactionDetailResponse and swaps the shimmer for the content. The activity also
 * handles row callbacks from CryptoWalletOrderDetailsAdapter through its OnItemClick interface.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.mapper.ViewUtils
import app.ui.observers.CryptoWalletOrderDetailsObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoWalletOrderDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailViewModel
import com.pellator.Pluang.utils.copyToClipboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import javax.inject.Inject

class CryptoWalletOrderDetailsActivity : BaseActivity<OrderDetailViewModel>(), CryptoWalletOrderDetailsAdapter.OnItemClick {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory
    lateinit var orderDetailViewModel: OrderDetailViewModel
    lateinit var binding : ActivityCryptoWalletOrderDetailsBinding

    private var transactionId: String? = null

    var transactionDetailResponse: CryptoWalletTransactionDetailResponse? = null

    companion object {
        fun createIntent(activity: Activity?, transactionId: String?): Intent {
            // The caller must pass a non-null activity, because the !! throws NullPointerException
            // on null; a null transactionId is still put in the intent.
            return ViewUtils.createIntentWithExtra(activity!!, CryptoWalletOrderDetailsActivity::class.java, "transactionId", transactionId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        orderDetailViewModel = ViewModelProvider(this, viewModelFactory).get(OrderDetailViewModel::class.java)
        binding = ActivityCryptoWalletOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, transactionId stays null and loadOrderDetails fetches nothing.
        intent?.getStringExtra("transactionId")?.let {
            transactionId = it
        }
        val clCustomerSupport = binding.clCustomerSupport
        // The banner is a shared layout, so its inner views are found by id and refilled here, and
        // the right image and arrow are hidden.
        clCustomerSupport.setBackground(BannerState.INFO)
        val ivBanner = clCustomerSupport.findViewById<AppCompatImageView>(R.id.iv_banner)
        val tvTitle = clCustomerSupport.findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.have_a_problem_with_transaction)
        val tvDesc = clCustomerSupport.findViewById<AppCompatTextView>(R.id.tv_desc)
        tvDesc.text = getString(R.string.please_contact_cs)
        val tvDismiss = clCustomerSupport.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        tvDismiss.text = getString(R.string.contact_us_text)
        hideView(clCustomerSupport.findViewById(R.id.iv_banner_right))
        hideView(clCustomerSupport.findViewById(R.id.iv_arrow))
        ivBanner.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_customer_support))

        loadOrderDetails()

        binding.headerLayout.backButton.setOnClickListener {
            onBackPressed()
        }

        clCustomerSupport.setOnClickListener {
            // The URL comes from the latest response, so a click before any response arrives, or
            // with a null or empty URL, does nothing.
            openWebView(transactionDetailResponse?.customerSupportUrl)
        }

        orderDetailViewModel.walletOrderDetailLiveData.observe(this) { response ->
            transactionDetailResponse = response
            binding.orderDetailsShimmer.stopShimmer()
            hideView(binding.orderDetailsShimmer)
            showView(binding.clOrderDetails)
        }
        // A second observer on the same LiveData also gets every response, beside the one above.
        orderDetailViewModel.walletOrderDetailLiveData.observe(this, CryptoWalletOrderDetailsObserver(this, 0))

        orderDetailViewModel.errorLiveData.observe(this) {
            // On error only the shimmer is removed; clOrderDetails stays hidden, because
            // loadOrderDetails hid it before fetching.
            binding.orderDetailsShimmer.stopShimmer()
            hideView(binding.orderDetailsShimmer)
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvDetails.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Nothing happens for a null or empty id; otherwise the content hides behind a running shimmer
     * until one of the observers above reacts.
     */
    fun loadOrderDetails() {
        if (!transactionId.isNullOrEmpty()) {
            binding.orderDetailsShimmer.startShimmer()
            hideView(binding.clOrderDetails)
            showView(binding.orderDetailsShimmer)
            orderDetailViewModel.fetchCryptoWalletOrderDetails(transactionId!!)
        }
    }

    override fun showFullScreenDetails(fullScreenDetails: FullScreenDetails?) {
        fullScreenDetails?.let {
            // A null argument is ignored; the dialog is shown under the tag "inReviewScreen".
            showDialogSafely(CryptoWalletInReviewDialog.newInstance(it, false, null), supportFragmentManager, "inReviewScreen")
        }
    }

    override fun showInfoPopup(infoPopup: InfoPopup?) {
        infoPopup?.let {
            val title = infoPopup.title
            // The sheet appears only when the popup and its description are non-null; the title
            // may be null.
            infoPopup.description?.let { description ->
                BaseSingleButtonBottomSheetDialog(this, title, description, "").show()
            }
        }
    }

    override fun copyToClipboard(text: String?) {
        // The two-argument call resolves to the imported copyToClipboard utility, not this
        // one-argument override, so it does not recurse.
        copyToClipboard(text, getString(R.string.copied_text))
    }

    fun openWebView(url: String?) {
        if (!url.isNullOrEmpty()) {
            startActivity(WebViewActivity.createIntent(this, url, ""))
        }
    }
}
