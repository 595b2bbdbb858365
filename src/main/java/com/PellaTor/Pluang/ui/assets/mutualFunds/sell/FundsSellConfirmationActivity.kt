/*
 * Shows the confirmation step of a mutual fund sale. onCreate reads the review, fund details and
 * JSON payment methods from the intent, binds the amounts, preselects the first sorted payment
 * method and wires the swipe, declaration text and click listeners. Completing the swipe with a
 * bank method opens the PIN screen with request code 2. onActivityResult then builds a
 * FundSellRequest from the activity's fields and posts it through the view model. Choosing another
 * method in the dialog updates the selection flags in the shared response list and asks the view
 * model for a fresh review.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.sell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundsSellConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.mutualFunds.adapter.PaymentMethodAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundTextType
import com.pellator.Pluang.ui.assets.mutualFunds.home.setBalanceText
import com.pellator.Pluang.ui.assets.mutualFunds.home.setValueText
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethod
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse
import com.google.gson.Gson
import app.crypto.overview.CheckedChangeDispatcher
import app.crypto.overview.SortComparator
import app.mutualfunds.sell.FundsSellConfirmationClickListener
import app.mutualfunds.sell.FundsSellConfirmationObserver
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as the adapter's click callback, so onPaymentMethodClicked receives a row position within
 * fundPaymentMethodsResponse.paymentMethods.
 */
class FundsSellConfirmationActivity : BaseActivity<FundsSellAmountViewModel>(),
    PaymentMethodAdapter.onItemClick {
    companion object {
        /**
         * One shared Gson instance. The payment methods travel through the intent as a JSON string
         * written by newIntent and parsed back in onCreate.
         */
        private val gson = Gson()

        /** The extras this screen reads: the review, the fund, the sale's kind and the payment methods as JSON. */
        fun newIntent(
            context: Context, review: FundSellReviewResponse, fundCode: String?, paymentMethods: FundPaymentMethodsResponse,
            sellType: String?, fundName: String?, mode: String?, fundLogo: String?, nav: Double
        ): Intent = Intent(context, FundsSellConfirmationActivity::class.java).putExtra("data", review)
            .putExtra("fundCode", fundCode).putExtra("paymentMethodResponse", gson.toJson(paymentMethods))
            .putExtra("sellType", sellType).putExtra("fundName", fundName).putExtra("mode", mode)
            .putExtra("fundLogo", fundLogo).putExtra("nav", nav)
    }

    /**
     * Set by the component's inject call in onCreate, and it must be set before the
     * ViewModelProvider line reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var sellViewModel: FundsSellAmountViewModel
    lateinit var binding: ActivityFundsSellConfirmationBinding
    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    var fundSellReviewResponse: FundSellReviewResponse? = null
    private var fundPaymentMethodsResponse: FundPaymentMethodsResponse? = null
    /**
     * Zero until a payment method is selected. onActivityResult copies it into the sell request
     * only when it is non-zero.
     */
    private var userBankId = 0L
    var paymentMethodDialog: BaseFullScreenDialog? = null
    var nav: Double = 0.0
    /**
     * Type of the selected method. The swipe proceeds only when this equals "bank" ignoring case,
     * so the empty default refuses the sale.
     */
    private var paymentMethodType = ""
    private var sellType: String? = ""
    var fundName: String? = ""
    /**
     * These defaults only last while no intent is read. getStringExtra returns null for a missing
     * extra, so onCreate can replace them with null.
     */
    var fundCode: String? = "DNI"
    var currency: String? = "IDR"
    var fundLogo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundsSellConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        sellViewModel =
            ViewModelProvider(this, viewModelFactory).get(FundsSellAmountViewModel::class.java)
        initBaseViews()
        intent?.let {
            // The swipe starts disabled and is turned on later through enableSwipe.
            binding.swipeLayout.isSwipeEnabled = false
            fundSellReviewResponse = it.getSerializableExtra("data") as
                    FundSellReviewResponse?

            sellType = it.getStringExtra("sellType")
            fundCode = it.getStringExtra("fundCode")
            fundName = it.getStringExtra("fundName")
            // The "mode" extra is kept as the currency that bindReviewData and the sell request
            // both use.
            currency = it.getStringExtra("mode")

            binding.header.headerText.text = getString(R.string.confirm_sell_text)
            nav = it.getDoubleExtra("nav", 0.0)
            fundLogo = it.getStringExtra("fundLogo")
            it.getStringExtra("paymentMethodResponse")?.let { paymentMethodResponse ->
                fundPaymentMethodsResponse = gson.fromJson(
                    paymentMethodResponse,
                    FundPaymentMethodsResponse::class.java
                )
            }
            // Runs after fundName, currency, nav and fundLogo are read, because it formats with
            // all of them.
            bindReviewData()

            // Collections.sort reorders the response's own list. Index 0 here and index 0 in
            // showSelectedPaymentMethod are therefore the same item.
            val paymentMethods = sortPaymentMethods(fundPaymentMethodsResponse?.paymentMethods)
            paymentMethods?.let { methods ->
                if (methods.isNotEmpty()) {
                    paymentMethodType = methods[0].type ?: ""
                    userBankId = methods[0].userBankId
                    showSelectedPaymentMethod(0)
                }
            }
        }

        binding.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onSwipeComplete() {
                if (binding.swipeLayout.isSwipeEnabled) {
                    // Only a bank method continues; any other type closes the swipe back and shows
                    // the unavailable message. For a bank method, the event label is "bank" when
                    // fundCode equals DRH or DNI ignoring case, and "bank_transfer" for any other
                    // code. The PIN screen then opens with request code 2, which onActivityResult
                    // checks.
                    if (paymentMethodType.equals("bank", true)) {
                        if (fundCode.equals("DRH", true)) {
                            if (paymentMethodType.equals("bank", true)) {
                                trackSellSwipe("bank")
                            } else if (paymentMethodType.equals("gopay", true)) {
                                trackSellSwipe("gopay")
                            }
                        } else if (fundCode.equals("DNI", true)) {
                            if (paymentMethodType.equals("bank", true)) {
                                trackSellSwipe("bank")
                            } else if (paymentMethodType.equals("gopay", true)) {
                                trackSellSwipe("gopay")
                            }
                        } else {
                            if (paymentMethodType.equals("bank", true)) {
                                trackSellSwipe("bank_transfer")
                            }
                        }
                        startActivityForResult(PinActivity.createIntent(
                            this@FundsSellConfirmationActivity,
                            "ValidatePin"
                        ), 2)
                    } else {
                        binding.swipeLayout.close(true)
                        showUnavailableMessage()
                    }
                }
            }

            private fun trackSellSwipe(s: String) {
                // The same payment method label goes into both the map and the bundle passed to
                // eventHelper.
                val map = HashMap<String, Any?>()
                map["payment_method"] = s
                val bundle = CommonHelpers.bundleOf("payment_method", s)
                eventHelper.sendProductEvent(
                    "sell_swipe", fundName, fundCode, "Mutual Funds", null,
                    map,
                    bundle
                )
            }

            override fun onSwipeOpen() {
            }

            override fun onClose() {
            }

            override fun onSwipeStart() {
            }

            override fun onSwipeCancel() {
            }

            override fun onUpdate() {
            }

        })

        val stringBuilder = SpannableStringBuilder()
        // The trailing space separates the lead-in from the terms phrase appended next.
        stringBuilder.append("${getString(R.string.i_have_read_the)} ")
        stringBuilder.append(getString(R.string.terms_and_conditions))
        // The start offset is the builder's length right after appending the phrase, minus the
        // phrase's length. The clickable range therefore covers exactly the terms phrase. The URL
        // is read from the remote config key MUTUAL_FUND_TNC when the span is clicked.
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            this@FundsSellConfirmationActivity,
                            remoteConfigHelper.remoteConfig.getString("MUTUAL_FUND_TNC"),
                            getString(R.string.term_and_condition_text)
                        )
                    )
                }
            },
            stringBuilder.length - getString(R.string.terms_and_conditions).length,
            stringBuilder.length,
            0
        )

        // Appended only after the span above is placed, because that span's offsets are taken from
        // the builder's length at that moment.
        stringBuilder.append(". ${getString(R.string.fund_sell_tnc_desc)}")

        // This second span covers the whole text. Its updateDrawState turns off underlining and
        // its onClick does nothing.
        val myClickableSpan = MyClickableSpan(stringBuilder.toString())
        stringBuilder.setSpan(
            myClickableSpan,
            0,
            stringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDeclarationText.setLinkTextColor(ContextCompat.getColor(this, R.color.primaryColor))
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
        // handlers.
        binding.tvDeclarationText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDeclarationText
            .setText(stringBuilder, TextView.BufferType.SPANNABLE)

        // Each view gets its own FundsSellConfirmationClickListener instance, and the instances
        // differ only by the integer argument.
        binding.header.backButton.setOnClickListener(
            FundsSellConfirmationClickListener(this, 0)
        )
        binding.tvPaymentText.setOnClickListener(
            FundsSellConfirmationClickListener(this, 1)
        )
        binding.tvBankAccountNo.setOnClickListener(
            FundsSellConfirmationClickListener(this, 2)
        )
        binding.ivArrowRight.setOnClickListener(
            FundsSellConfirmationClickListener(this, 3)
        )
        binding.ivEstimatedTransferFee.setOnClickListener(
            FundsSellConfirmationClickListener(this, 4)
        )
        onViewModelCreated()
        sellViewModel.fundBuySellState.observe(
            this,
            FundsSellConfirmationObserver(this, 0)
        )
        sellViewModel.fundSellReviewState.observe(
            this,
            FundsSellConfirmationObserver(this, 1)
        )
    }

    class MyClickableSpan(private val clicked: String) : ClickableSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.isUnderlineText = false
        }

        override fun onClick(widget: View) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume: an unchecked box forces the swipe off, while a checked
        // box leaves the swipe state as it is. The checkbox listener is set anew each time.
        if (!binding.checkBox.isChecked)
            binding.swipeLayout.isSwipeEnabled = false
        binding.checkBox.setOnCheckedChangeListener(
            CheckedChangeDispatcher(
                binding,
                5
            )
        )
    }

    /**
     * Clears every isSelected flag, sorts the given list in place, marks the item then at index 0
     * and returns the same reference. A null or empty list is returned unchanged.
     */
    fun sortPaymentMethods(paymentMethods: List<FundPaymentMethod>?):
            List<FundPaymentMethod>? {
        if (!paymentMethods.isNullOrEmpty()) {
            for (i in paymentMethods.indices) {
                paymentMethods[i].isSelected = false
            }
        }

        if (paymentMethods?.isNotEmpty() == true) {
            Collections.sort(paymentMethods, SortComparator(12))
            // Marked after sorting so the marked item is the one at index 0.
            paymentMethods?.firstOrNull()?.isSelected = true
        }
        return paymentMethods
    }

    /**
     * Formats the review into the summary views and does nothing when no review was passed. The
     * IDR formats are used only when currency equals "idr" ignoring case, so null or any other
     * value gets the USD formats.
     */
    fun bindReviewData() {
        fundSellReviewResponse?.let {
            // Builds "1 " plus the name plus a space; for a fundName of Alpha this gives "1 Alpha
            // ".
            binding.tvOneUnitFund.text = String.format(
                "%s%s%s", "1 ",
                fundName,
                " "
            )

            ImageHelper.loadImage(this@FundsSellConfirmationActivity, fundLogo, binding.icLogo,
                R.color.graycc)
            val fundHomeTextType = if (currency.equals("idr", true))
                FundTextType.IDR_FORMAT else FundTextType.USD_FORMAT
            val fundHomeAboutEqualTextType = if (currency.equals(
                    "idr",
                    true
                )
            ) {
                FundTextType.IDR_ABOUT_EQUAL_FORMAT
            } else {
                FundTextType.USD_ABOUT_EQUAL_FORMAT
            }
            // The total is the final price minus the transfer fee. For example, finalPrice 100000
            // with transferFee "2500" shows 97500, while the amount views below show the full
            // 100000.
            binding.tvTotalValue.setBalanceText(
                fundHomeTextType,
                it.finalPrice - it.transferFee?.toDouble().toDoubleOrZero()
            )
            binding.tvAmountValue.setBalanceText(fundHomeTextType, it.finalPrice)
            binding.tvAmount.setBalanceText(fundHomeTextType, it.finalPrice)
            binding.tvEstimatedTransferFeeValue.setValueText(fundHomeTextType, it.transferFee ?: "")
            // NAV uses the about-equal format and passes 2 as the extra argument to
            // setBalanceText.
            binding.tvTodayNavValue.setBalanceText(fundHomeAboutEqualTextType, nav, 2)
            val fee = it.fee
            // A zero fee shows the free text instead of a formatted 0.
            if (fee == 0L) {
                binding.tvSellingFeeValue.text = getString(R.string.free_text)
            } else {
                binding.tvSellingFeeValue.setValueText(fundHomeTextType, fee.toString())
            }
        }

    }

    /**
     * Only that index keeps isSelected set. showSelectedPaymentMethod stores the clicked item's
     * userBankId before the review request reads userBankId, so this order must stay. The request
     * reuses the current finalPrice, sellType and fundCode.
     */
    override fun onPaymentMethodClicked(position: Int, fundPaymentMethodData: FundPaymentMethod) {
        fundPaymentMethodsResponse?.let {
            if (!it.paymentMethods.isNullOrEmpty()) {
                it.paymentMethods?.forEachIndexed { index, fundPaymentMethod ->
                    fundPaymentMethod.isSelected = index == position
                }
                showSelectedPaymentMethod(position)
                paymentMethodType = fundPaymentMethodData.type ?: ""
                val fundSellReviewRequest = FundSellReviewRequest()
                fundSellReviewRequest.amount = fundSellReviewResponse?.finalPrice.toDoubleOrZero()
                fundSellReviewRequest.sellType = sellType
                fundSellReviewRequest.fundCode = fundCode
                fundSellReviewRequest.userBankId = userBankId
                sellViewModel.fundSellReview(fundSellReviewRequest)
                // Dismisses the dialog, then redraws the rows so the new isSelected flags appear.
                paymentMethodDialog?.dismiss()
                paymentMethodAdapter?.notifyDataSetChanged()
            }
        }
    }

    /** Only a bank account can receive the sale's money; another method is refused with this message. */
    fun showUnavailableMessage() {
        Toast.makeText(this, getString(R.string.payment_method_not_available), Toast.LENGTH_SHORT).show()
    }

    /**
     * Also hides the loading that onActivityResult shows. onActivityResult calls this when the PIN
     * step returns any other result.
     */
    fun enableSwipe() {
        hideLoading()
        binding.swipeLayout.isSwipeEnabled = true
    }

    /**
     * Stops the shimmer placeholder and reveals the real content.
     */
    fun showMainLayout() {
        binding.fundsConfirmationShimmerLayout.stopShimmer()
        binding.fundsConfirmationShimmerLayout.hideView()
        binding.mainLayout.showView()
    }

    /**
     * Does nothing when there are no payment methods. Each call builds a new dialog and adapter
     * over the shared list, so the rows reflect the flags set by sortPaymentMethods and
     * onPaymentMethodClicked.
     */
    fun showPaymentMethodDialog() {
        val paymentMethods = fundPaymentMethodsResponse?.paymentMethods
        if (!paymentMethods.isNullOrEmpty()) {
            paymentMethodDialog = BaseFullScreenDialog(
                this@FundsSellConfirmationActivity,
                R.layout.dialog_payment_method
            )
            val ivBack: AppCompatImageView? = paymentMethodDialog?.findViewById(R.id.iv_back)
            val tvHeader: AppCompatTextView? = paymentMethodDialog?.findViewById(R.id.tv_header)
            val tvTitle: AppCompatTextView? = paymentMethodDialog?.findViewById(R.id.tv_title)
            val recyclerView: RecyclerView? = paymentMethodDialog?.findViewById(R.id.recycler_view)
            tvTitle?.showView()
            val layoutManager = LinearLayoutManager(
                this@FundsSellConfirmationActivity,
                LinearLayoutManager.VERTICAL, false
            )
            recyclerView?.layoutManager = layoutManager
            recyclerView?.itemAnimator = DefaultItemAnimator()

            if (fundPaymentMethodsResponse?.paymentMethods != null) {
                val fundPaymentMethods =
                    fundPaymentMethodsResponse?.paymentMethods
                if (!fundPaymentMethods.isNullOrEmpty()) {
                    paymentMethodAdapter = PaymentMethodAdapter(
                        this@FundsSellConfirmationActivity,
                        fundPaymentMethodsResponse?.paymentMethods, this
                    )
                    recyclerView?.adapter = paymentMethodAdapter
                }
            }
            tvHeader?.text = getString(R.string.bank_accounts)
            ivBack?.setOnClickListener(
                FundsSellConfirmationClickListener(this, 5)
            )
            // show is called only when the dialog is not already showing.
            if (paymentMethodDialog != null && paymentMethodDialog?.isShowing == false) {
                paymentMethodDialog?.show()
            }
        }
    }

    /**
     * position must lie inside the list, since get throws otherwise. A method without a
     * description sets the account text to null.
     */
    fun showSelectedPaymentMethod(position: Int) {
        val fundPaymentMethods =
            fundPaymentMethodsResponse?.paymentMethods?.get(position)
        binding.tvPaymentMethod.text = fundPaymentMethods?.title
        var bankAccountNumber: String? = null
        fundPaymentMethods?.description?.let { paymentDescription ->
            // Mask every character except the last four
            bankAccountNumber =
                paymentDescription.replace(Regex("\\w(?=\\w{4})"), "*")
        }
        // Each word character with at least four more word characters directly after it becomes a
        // star. For example, "1234567890" shows as "******7890"; a character that is not a word
        // character breaks the run of word characters.
        binding.tvBankAccountNo.text = bankAccountNumber
        fundPaymentMethods?.let {
            userBankId = it.userBankId
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The sale runs only for request code 2, the PIN screen the swipe opened, together with
        // result code 2. Any other result re-enables the swipe.
        if (requestCode == 2 && resultCode == 2) {
            val fundSellRequest = FundSellRequest()
            // The pin stays unset when the result carries no "Pin" extra.
            data?.getStringExtra("Pin")?.let {
                fundSellRequest.pin = it
            }
            fundSellRequest.fundCode = fundCode
            // Lowercased with the default locale, so a type of "Bank" is sent as "bank".
            fundSellRequest.paymentMethod = paymentMethodType.lowercase(Locale.getDefault())
            fundSellReviewResponse?.let {
                fundSellRequest.amount = it.finalPrice
            }
            fundSellRequest.sellType = sellType
            fundSellRequest.currency = currency
            if (userBankId != 0L)
                fundSellRequest.userBankId = userBankId
            // Loading shows and the swipe turns off before posting. onSwipeComplete checks
            // isSwipeEnabled, so a second swipe cannot start while the request runs.
            showLoading()
            binding.swipeLayout.isSwipeEnabled = false
            sellViewModel.postData(fundSellRequest)
        } else {
            enableSwipe()
        }
    }
}
