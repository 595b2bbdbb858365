/*
 * Runs the mutual-fund buy confirmation screen: it reads review data from the intent, shows
 * amount, fee and total, and builds a declaration sentence with links to the prospectus, fact
 * sheet and terms. loadData asks the view model either to check a GoPay link or to fetch payment
 * methods, and the results come back through five observed states. The user picks a payment method
 * in a dialog, which sets paymentMethodType, bankCode and the label. A completed swipe then checks
 * that choice and sends either a buy or a GoPay tokenization request. GoPay linking goes through a
 * country code lookup, a link dialog and GoPayTokenization callbacks that store the wallet
 * balance, and that balance later limits GoPay purchases.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundsBuyConfirmationBinding
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.goldGift.adapter.CountryCodeListAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.adapter.BuyPaymentMethodAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.adapter.PaymentMethodAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundTextType
import com.pellator.Pluang.ui.assets.mutualFunds.home.setBalanceText
import com.pellator.Pluang.ui.assets.mutualFunds.home.setTodayPriceText
import com.pellator.Pluang.ui.assets.mutualFunds.home.setValueText
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.Consts
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethod
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayPartner
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationActivityValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationEquireOrProceedValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse
import app.click.ClickHandler
import app.click.DispatchingClickListener
import app.click.PaymentMethodComparator
import app.click.StateObserver
import app.crypto.overview.CheckedChangeDispatcher
import app.weldafen.observers.DialogDismissClickListener
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

/**
 * The activity is the listener for payment method rows, GoPay tokenization callbacks, country code
 * rows and payment dialog items, so those callbacks all read and write the fields below.
 */
class FundsBuyAmountConfirmationActivity : BaseActivity<FundsBuyAmountViewModel>(),
    PaymentMethodAdapter.onItemClick,
    GoPayTokenization.interfaceMethods,
    CountryCodeListAdapter.onItemClick,
    BuyPaymentMethodAdapter.OnItemClicked {
    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var buyAmountViewModel: FundsBuyAmountViewModel
    lateinit var binding: ActivityFundsBuyConfirmationBinding
    /**
     * Kept so that onPaymentMethodClicked can close the dialog opened by showPaymentMethodDialog.
     */
    var paymentMethodDialog: BaseFullScreenDialog? = null
    /**
     * Review data from the intent. When it is null, the price views stay empty and the buy request
     * goes out without an amount.
     */
    var fundBuyReviewResponse: FundBuyReviewResponse? = null
    /**
     * Null until payment methods are loaded; onAccountEnquired requests them only while this is
     * still null.
     */
    var buyPaymentMethods: List<BuyPaymentMethods>? = null
    var goPayTokenization: GoPayTokenization? = null
    /**
     * Set to true by onAccountEnquired and never reset here. On swipe it decides whether GoPay
     * takes the tokenization route.
     */
    var isGoPayLinked = false
    var countryCodeDialog: BaseFullScreenDialog? = null
    var countryCodeListAdapter: CountryCodeListAdapter? = null
    var accountResponse: AccountResponse? = null
    /**
     * Group index of the last clicked channel; together with the clicked position it finds the
     * chosen channel.
     */
    var selectedParentIndex = 0
    var buyPaymentMethodAdapter: BuyPaymentMethodAdapter? = null
    var navValue = 0.0
    /**
     * Full country list. CountryCodeSearchWatcher filters it into countryCodeListAdapter, and
     * onCountryCodeSelected looks positions up in it.
     */
    var countryCodes: List<CountryCodeData>? = null
    var amount: Long? = null
    lateinit var samplePreference: SamplePreference
    /**
     * These defaults are overwritten in onCreate by intent extras, and getStringExtra gives null
     * for an absent extra.
     */
    var fundCode: String? = "DNI"
    /**
     * Empty until a channel type is chosen. The swipe accepts only BANK, gopay or va, in any case.
     */
    var paymentMethodType = ""
    var bankCode = ""
    var fundSheetUrl: String? = ""
    var prospectusUrl: String? = ""
    var fundName: String? = ""
    var currencyMode: String? = "IDR"
    var gopayBalance: String? = ""
    var fundLogo: String? = ""
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundsBuyConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        buyAmountViewModel =
            ViewModelProvider(this, viewModelFactory).get(FundsBuyAmountViewModel::class.java)
        onViewModelCreated()
        setLoadingLogoAnimation(binding.lottieOrderProcessing)
        setSwipeUpArrowAnimation(binding.swipeToComplete)
        // Must be set before loadData, which reads the stored phone number and country code.
        samplePreference = sharedPreferenceHelper.samplePreference
        hideView(binding.termsConditionGroup)
        // Swipe starts disabled, and onResume keeps it off while the declaration checkbox is
        // unchecked.
        binding.swipeLayout.setSwipeEnabled(false)
        if (intent != null) {
            // Called before the extras are read, so the main layout is visible while the views are
            // filled; loadData switches back to the shimmer afterwards.
            showShimmer()
            // Only usd, in any case, shows the status content. A missing mode is null, which
            // isIdrCurrency treats as not IDR.
            currencyMode = intent.getStringExtra("mode")
            if (currencyMode != null && currencyMode.equals("usd", ignoreCase = true)) {
                showView(binding.clStatusContent)
            }
            // A missing data extra gives null, and then all price views below are skipped.
            fundBuyReviewResponse = intent
                .getSerializableExtra("data") as FundBuyReviewResponse?
            fundCode = intent.getStringExtra("fundCode")
            fundSheetUrl = intent.getStringExtra("funSheet")
            prospectusUrl = intent.getStringExtra("procpectus")
            fundName = intent.getStringExtra("fundName")
            // A missing nav defaults to 0.0 and a missing amount to 0, so amount is never null
            // after this line.
            navValue = intent.getDoubleExtra("nav", 0.0)
            fundLogo = intent.getStringExtra("fundLogo")
            amount = intent.getLongExtra("amount", 0)
            binding.header.headerText.text = getString(R.string.confirm_buy_text)
            if (fundBuyReviewResponse != null) {
                // IDR formatting is used only for mode idr; null, usd or any other mode uses USD
                // formatting.
                val fundTextType =
                    if (isIdrCurrency) FundTextType.IDR_FORMAT else FundTextType.USD_FORMAT
                // subTotal is shown when it is non-zero, otherwise amount. Both are cut to whole
                // units by toLong, so 150000.75 shows as 150000.
                if (fundBuyReviewResponse!!.subTotal != 0.0) {
                    binding.tvAmountValue.setValueText(
                        fundTextType,
                        fundBuyReviewResponse!!.subTotal.toLong().toString()
                    )
                    binding.tvAmount.setValueText(
                        fundTextType,
                        fundBuyReviewResponse!!.subTotal.toLong().toString()
                    )
                } else {
                    binding.tvAmountValue.setValueText(
                        fundTextType,
                        fundBuyReviewResponse!!.amount.toLong().toString()
                    )
                    binding.tvAmount.setValueText(
                        fundTextType,
                        fundBuyReviewResponse!!.amount.toLong().toString()
                    )
                }
                // Only an exact zero fee shows the free label instead of a formatted amount.
                if (fundBuyReviewResponse!!.fee == 0.0) {
                    binding.tvAdminFeeValue.text = getString(R.string.free_text)
                } else {
                    binding.tvAdminFeeValue.setBalanceText(
                        fundTextType,
                        fundBuyReviewResponse!!.fee,
                        null,
                        true
                    )
                }
                // Total shows finalPrice, the same value the swipe checks against the GoPay cap
                // and balance.
                binding.tvTotalValue.setValueText(
                    fundTextType,
                    fundBuyReviewResponse!!.finalPrice.toLong().toString()
                )
                binding.tvTodayPrice.setTodayPriceText(fundTextType, navValue, 2, 8)
                // The label is "1", a space, the fund name and a trailing space.
                val sb = StringBuilder()
                    .append("1").append(" ").append(fundName).append(" ").toString()
                binding.tvOneUnitFund.text = sb
                ImageHelper.loadImage(this, fundLogo, binding.ivLogo, R.color.graycc)
            }
        }
        binding.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onClose() {}
            override fun onUpdate() {}
            override fun onSwipeStart() {}
            override fun onSwipeMove() {}
            override fun onSwipeReset() {}
            // Only a swipe that reached the complete state does anything; every other callback
            // here is empty.
            override fun onSwipeComplete() {
                if (binding.swipeLayout.isComplete) {
                    // Any other type, including the empty default, re-enables the swipe and shows
                    // the not-available toast.
                    if (paymentMethodType.equals("BANK", ignoreCase = true) ||
                        paymentMethodType.equals("gopay", ignoreCase = true) ||
                        paymentMethodType.equals("va", ignoreCase = true)
                    ) {
                        // For DRH and DNI, each method sends the generic swipe event, and GoPay
                        // also sends a fund-specific event saying whether the account is linked.
                        // Other funds send one event, with bank reported as bank_transfer and
                        // linked GoPay as gopay_tokenization.
                        if (fundCode.equals("DRH", ignoreCase = true)) {
                            if (paymentMethodType.equals("BANK", ignoreCase = true)) {
                                trackSwipeEvent("bank")
                            } else if (paymentMethodType.equals("gopay", ignoreCase = true)) {
                                trackSwipeEvent("gopay")
                                if (isGoPayLinked)
                                    eventHelper.trackEvent("mf_drh_buy_swipe_gopay_tokenization")
                                else
                                    eventHelper.trackEvent("mf_drh_buy_swipe_gopay")
                            } else if (paymentMethodType.equals("va", ignoreCase = true)) {
                                trackSwipeEvent("va")
                            }
                        } else if (fundCode.equals("DNI", ignoreCase = true)) {
                            if (paymentMethodType.equals("BANK", ignoreCase = true)) {
                                trackSwipeEvent("bank")
                            } else if (paymentMethodType.equals("gopay", ignoreCase = true)) {
                                trackSwipeEvent("gopay")
                                if (isGoPayLinked)
                                    eventHelper.trackEvent("mf_dni_buy_swipe_gopay_tokenization")
                                else
                                    eventHelper.trackEvent("mf_dni_buy_swipe_gopay")
                            } else if (paymentMethodType.equals("va", ignoreCase = true)) {
                                trackSwipeEvent("va")
                            }
                        } else {
                            if (paymentMethodType.equals("bank", ignoreCase = true)) {
                                trackSwipeEvent("bank_transfer")
                            } else if (paymentMethodType.equals("gopay", ignoreCase = true)) {
                                if (isGoPayLinked) trackSwipeEvent("gopay_tokenization") else trackSwipeEvent("gopay")
                            } else if (paymentMethodType.equals("va", ignoreCase = true)) {
                                trackSwipeEvent("va")
                            }
                        }
                        // One request is built for all three routes. The method is sent
                        // lowercased, so BANK becomes bank.
                        val fundBuyRequest = FundBuyRequest()
                        fundBuyRequest.fundCode = fundCode
                        fundBuyRequest.paymentMethod = paymentMethodType.lowercase(Locale.getDefault())
                        if (fundBuyReviewResponse != null) {
                            fundBuyRequest.amount = fundBuyReviewResponse!!.amount
                        }
                        // Disabled before any request so a second swipe cannot send another; the
                        // branches that stop here call enableSwipe to allow a retry.
                        binding.swipeLayout.setSwipeEnabled(false)
                        if (paymentMethodType.equals("gopay", ignoreCase = true)) {
                            // The tokenized route needs a linked account, a non-empty fundCode and
                            // a balance that is not the empty string. Otherwise GoPay is bought
                            // through buyFund, with the deep link as callback.
                            if (isGoPayLinked && !fundCode.equals("", ignoreCase = true) && !fundCode.isNullOrEmpty() && gopayBalance != "") {
                                // The cap is read from remote config as an integer and the check
                                // is inclusive: a finalPrice of 5000000 passes a cap of 5000000.
                                if (fundBuyReviewResponse != null &&
                                    fundBuyReviewResponse!!.finalPrice <= remoteConfigHelper.remoteConfig.getString("MAX_INVESTMENT_THROUGH_GOPAY_MF").toInt()
                                ) {
                                    // A missing balance ends the flow without a message
                                    if (gopayBalance != null) {
                                        // The balance must be strictly above finalPrice. A price
                                        // of 100000 against a balance of 100000 is refused with
                                        // the insufficient toast, which matches the >= check in
                                        // onPaymentMethodClicked.
                                        if (fundBuyReviewResponse != null && fundBuyReviewResponse!!.finalPrice < gopayBalance!!.toDouble()) {
                                            val goPayTokenizationRequest = GoPayTokenizationRequest()
                                            if (fundBuyReviewResponse != null) {
                                                // Tokenization sends finalPrice, while buyFund sends
                                                // the review amount.
                                                goPayTokenizationRequest.amount = fundBuyReviewResponse!!.finalPrice
                                            }
                                            goPayTokenizationRequest.fundCode = fundCode
                                            showLoader()
                                            buyAmountViewModel.getGoPayTokenizationData(goPayTokenizationRequest, "ojk")
                                        } else {
                                            enableSwipe()
                                            Toast.makeText(
                                                this@FundsBuyAmountConfirmationActivity,
                                                getString(R.string.your_gopay_balance_is_insuffiecient),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                } else {
                                    enableSwipe()
                                    // The toast shows the cap grouped by
                                    // NumberFormatHelper.formatGroupedText.
                                    val msg =
                                        String.format(getString(R.string.you_can_not_invest_more_than_ten_mio_using_gopay), NumberFormatHelper.formatGroupedText(remoteConfigHelper.remoteConfig.getString("MAX_INVESTMENT_THROUGH_GOPAY_MF")))
                                    Toast.makeText(this@FundsBuyAmountConfirmationActivity, msg, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                fundBuyRequest.callbackUrl = "pluang://gopay-mutual-fund"
                                buyAmountViewModel.buyFund(fundBuyRequest)
                            }
                        } else if (paymentMethodType.equals("BANK", ignoreCase = true)) {
                            buyAmountViewModel.buyFund(fundBuyRequest)
                        } else if (paymentMethodType.equals("va", ignoreCase = true)) {
                            // Only the va route sends bankCode, which is the uppercased bank name
                            // of the chosen channel.
                            fundBuyRequest.bankCode = bankCode
                            buyAmountViewModel.buyFund(fundBuyRequest)
                        }
                    } else {
                        enableSwipe()
                        showErrorMessage()
                    }
                }
            }
        })
        // Builds the declaration sentence piece by piece. Each link span is set right after its
        // phrase is appended, so the start, length minus phrase length, covers exactly that phrase
        // and not the space before it.
        val sText = getString(R.string.i_have_reviewed)
        val spannable = SpannableStringBuilder(sText)
        spannable.append(" " + getString(R.string.prospectus_text))
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // An empty or null URL shows a bottom sheet saying the document is not yet
                // available, followed by Helper.tomorrowDateText().
                if (!prospectusUrl.equals("", ignoreCase = true) && !prospectusUrl.isNullOrEmpty()) {
                    startActivity(com.pellator.Pluang.ui.profile.PdfViewActivity.createIntent(
                            this@FundsBuyAmountConfirmationActivity,
                            prospectusUrl, "Prospectus"))
                } else {
                    val information = BaseSingleButtonBottomSheetDialog(
                        this@FundsBuyAmountConfirmationActivity,
                        "Prospectus",
                        getString(R.string.prospectust_not_available_yet) + " " + Helper.tomorrowDateText(),
                        getString(R.string.ok_text)
                    )
                    information.show()
                }
            }
        },
            spannable.length - getString(R.string.prospectus_text).length,
            spannable.length,
            0
        )
        spannable.append(",")
        spannable.append(" " + getString(R.string.fund_fact_sheet))
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Same rule as the prospectus link, using fundSheetUrl.
                    if (!fundSheetUrl.equals("", ignoreCase = true) && !fundSheetUrl.isNullOrEmpty()) {
                        startActivity(
                            com.pellator.Pluang.ui.profile.PdfViewActivity.createIntent(
                                this@FundsBuyAmountConfirmationActivity,
                                fundSheetUrl,
                                "Fund Fact Sheet"
                            )
                        )
                    } else {
                        val info = BaseSingleButtonBottomSheetDialog(
                            this@FundsBuyAmountConfirmationActivity, "Fund Fact Sheet",
                            getString(R.string.fund_fact_not_available_yet) + " " + Helper.tomorrowDateText(),
                            getString(R.string.ok_text)
                        )
                        info.show()
                    }
                }
            },
            spannable.length - getString(R.string.fund_fact_sheet).length,
            spannable.length,
            0
        )
        spannable.append(",")
        spannable.append(" " + getString(R.string.and_text) + " ")
        spannable.append(getString(R.string.terms_and_condition))
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The terms URL is read from remote config when the link is clicked, not when
                    // the text is built.
                    startActivity(WebViewActivity.createIntent(
                            this@FundsBuyAmountConfirmationActivity,
                            remoteConfigHelper.remoteConfig.getString("MUTUAL_FUND_TNC"),
                            getString(R.string.term_and_condition_text)))
                }
            },
            spannable.length - getString(R.string.terms_and_condition).length,
            spannable.length,
            0
        )
        spannable.append(",")
        spannable.append(" " + getString(R.string.and_understand_risk_related_to_purchase))
        // Set last and covers the whole sentence, with a click that does nothing and no underline.
        spannable.setSpan(
            MyClickableSpan(spannable.toString()),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDeclarationText.setLinkTextColor(resources.getColor(R.color.primaryColor))
        // LinkMovementMethod is what lets the ClickableSpans react to taps.
        binding.tvDeclarationText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDeclarationText.setText(spannable, TextView.BufferType.SPANNABLE)
        // Observers are attached after this call, and LiveData still hands them the latest value
        // once they start observing.
        loadData()
        // Click handlers and observers get the activity plus an index that tells them apart. The
        // payment label uses 0, the arrow 1, back 2, and the payment dialog's back button 3.
        binding.tvPaymentMethod.setOnClickListener(ClickHandler(this, 0))
        binding.ivArrow.setOnClickListener(ClickHandler(this, 1))
        binding.header.backButton.setOnClickListener(ClickHandler(this, 2))
        // One observer per state, indexed 0 to 4: payment methods, GoPay link check, tokenization
        // data, buy result and country codes.
        buyAmountViewModel.paymentMethodsState.observe(
            this,
            StateObserver(this, 0)
        )
        buyAmountViewModel.gopayLinkState.observe(
            this,
            StateObserver(this, 1)
        )
        buyAmountViewModel.goPayTokenizationState.observe(
            this,
            StateObserver(this, 2)
        )
        buyAmountViewModel.fundBuyState.observe(
            this,
            StateObserver(this, 3)
        )
        buyAmountViewModel.countryCodeState.observe(
            this,
            StateObserver(this, 4)
        )
    }

    /**
     * Sends a swipe event flagged true with fund name, fund code, the Mutual Funds category and
     * the payment type; all other fields are null.
     */
    fun trackSwipeEvent(paymentType: String) {
        eventHelper.trackSwipe(
            true,
            fundName,
            fundCode,
            "Mutual Funds",
            null,
            null,
            null,
            null,
            null,
            null,
            paymentType,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Marks only the clicked channel as selected: the one at position inside the group whose list
     * index equals the clicked item's parentIndex.
     */
    override fun onPaymentMethodClicked(
        position: Int,
        fundPaymentMethodData: FundPaymentMethod
    ) {
        for ((index, item) in buyPaymentMethods.orEmpty().withIndex()) {
            for ((index1, item1) in item.paymentChannels.orEmpty().withIndex()) {
                item1.isSelected = index1 == position && index == fundPaymentMethodData.parentIndex
                // When GoPay is clicked and a balance is known, a finalPrice of at least the
                // balance (for example 100000 against 100000) sets the insufficient text. A null
                // finalPrice counts as 0.
                if (fundPaymentMethodData.title.equals("gopay", ignoreCase = true) && !gopayBalance.equals(
                        "",
                        ignoreCase = true
                    )
                ) {
                    val totalAmount: Double = fundBuyReviewResponse?.finalPrice ?: 0.0
                    val gopayAmount: Double = gopayBalance?.toDouble() ?: 0.0
                    if (totalAmount >= gopayAmount) {
                        item1.amount = getString(R.string.insuficient_balance_text)
                    }
                }
            }
        }
        selectedParentIndex = fundPaymentMethodData.parentIndex
        // The choice is applied only while paymentMethodType already holds BANK, gopay or va.
        // Otherwise nothing below runs and the dialog stays open.
        if (paymentMethodType.equals("BANK", ignoreCase = true) || paymentMethodType.equals(
                "gopay",
                ignoreCase = true
            ) || paymentMethodType.equals("va", ignoreCase = true)
        ) {
            val selectedItem =
                buyPaymentMethods?.get(selectedParentIndex)?.paymentChannels?.get(position)
            // A channel with no type empties paymentMethodType, which the swipe then rejects.
            paymentMethodType = selectedItem?.type ?: ""
            binding.tvPaymentMethod.text = selectedItem?.title
            bankCode = selectedItem?.bankName?.let { it.uppercase(Locale.getDefault()) } ?: ""
            paymentMethodDialog?.dismiss()
            // Redraws the list so that only the new selection shows as selected.
            buyPaymentMethodAdapter?.notifyDataSetChanged()
        }
    }

    override fun onAccountStatusChanged(status: Boolean, response: AccountResponse) {}
    /**
     * Marks GoPay as linked, keeps the response for showPaymentMethodDialog, and takes the balance
     * of the first GOPAY_WALLET option, matched in any case.
     */
    override fun onAccountEnquired(accountEnquiryResponse: AccountResponse) {
        accountResponse = accountEnquiryResponse
        isGoPayLinked = true
        accountEnquiryResponse.metadata?.let { metadata ->
            metadata.paymentOptions?.let { options ->
                if (options.isNotEmpty()) {
                    options.firstOrNull { it.name.equals("GOPAY_WALLET", true) }?.let {
                        gopayBalance = it.balance?.value
                        // Payment methods are requested here only if none were loaded yet, and the
                        // mode is sent uppercased.
                        if (buyPaymentMethods == null) {
                            var currency = currencyMode?.uppercase(Locale.getDefault())
                            amount?.let {
                                buyAmountViewModel.getPaymentMethod(it, currency)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDisableFinished() {}
    /**
     * Linking needs a stored country code. Without one, the country list is fetched first, and
     * picking a country then opens the link dialog.
     */
    override fun onItemClicked() {
        if (!samplePreference.myCountryCode.equals("", ignoreCase = true)
            &&
            samplePreference.myCountryCode
                .isNotEmpty()
        ) {
            showGoPayLinkDialog()
        } else {
            showLoader()
            buyAmountViewModel.countryCode(
                GetCountryCodeUseCase.Params.create()
            )
        }
    }

    override fun onCountryCodeSelected(position: Int) {
        countryCodes?.let {
            val item = it[position]
            item.code?.let {
                // Drops the first character of the code, so "+62" is stored as "62". A null code
                // stores nothing and opens no dialog, but the country dialog is dismissed either
                // way.
                samplePreference.myCountryCode = it.substring(1)
                showGoPayLinkDialog()
            }
        }
        countryCodeDialog?.dismiss()
    }

    /**
     * Re-enables the swipe and offers a retry: OK reloads the screen data and then closes the
     * sheet. If no ok_btn view is found, no reload is attached.
     */
    override fun onFundTransactionFailed() {
        enableSwipe()
        val bottomSheetDialog = BaseSingleButtonBottomSheetDialog(
            this@FundsBuyAmountConfirmationActivity,
            resources.getString(R.string.unable_to_pay_with_goapy_text),
            resources.getString(R.string.an_error_occured_with_gopay_payment),
            resources.getString(R.string.ok_text)
        )
        val okBtn = bottomSheetDialog.findViewById<View>(R.id.ok_btn)
        if (okBtn != null) {
            okBtn.setOnClickListener { v ->
                loadData()
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    public override fun showLoading() {}
    public override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Shows the shimmer over a hidden main layout, then sends one request. For IDR with the
     * tokenisation flag set and a country code stored, that is a GoPay link check; otherwise it
     * fetches payment methods for amount.
     */
    public override fun loadData() {
        super.loadData()
        binding.fundShimmerLayout.startShimmer()
        hideView(binding.clMainLayout)
        showView(binding.fundShimmerLayout)
        // Non-IDR modes send the currency uppercased, while the IDR branches below pass
        // currencyMode as it is.
        if (isIdrCurrency) {
            var request = GopayTopUpLinkRequest()
            request.paymentType = "gopay"
            // The flag is read straight from shared preferences, with false as the default.
            if (samplePreference.sharedPreferences.getBoolean(
                    "fund_gopay_tokenisation_linked",
                    false
                )
            ) {
                if (samplePreference
                        .myCountryCode != null
                    && samplePreference.myCountryCode.isNotEmpty()
                ) {
                    // A number starting with "+" loses one extra character along with the
                    // country code, and one starting with "0" only that zero. With code "62",
                    // "+6281234" becomes "81234" and "6281234" becomes "81234". A number shorter
                    // than the cut throws.
                    if (samplePreference
                            .myPhoneNumber
                            .startsWith("+") ||
                        samplePreference.myPhoneNumber.startsWith("0")
                    ) {
                        val phoneNumber = if (samplePreference.myPhoneNumber.startsWith("0"))
                            samplePreference.myPhoneNumber.substring(1)
                        else samplePreference
                            .myPhoneNumber.substring(samplePreference.myCountryCode.length + 1)
                        request.gopayPartner = GopayPartner(
                            samplePreference
                                .myCountryCode,
                            "pluang://gopay-mutual-fund", phoneNumber
                        )
                    } else {
                        val phoneNumber = samplePreference
                            .myPhoneNumber.substring(samplePreference.myCountryCode.length)
                        request.gopayPartner = GopayPartner(
                            samplePreference
                                .myCountryCode,
                            "pluang://gopay-mutual-fund", phoneNumber
                        )
                    }
                    // The result comes back through the observer registered with index 1.
                    buyAmountViewModel.checkGopayLink(request, "ojk")
                } else {
                    amount?.let {
                        buyAmountViewModel.getPaymentMethod(it, currencyMode)
                    }
                }
            } else {
                amount?.let {
                    buyAmountViewModel.getPaymentMethod(it, currencyMode)
                }
            }
        } else {
            val currency = currencyMode?.uppercase(Locale.getDefault())
            amount?.let {
                buyAmountViewModel.getPaymentMethod(it, currency)
            }
        }
    }

    /**
     * Needs both fundCode and currencyMode; if either is null, nothing is created or launched.
     */
    fun initGoPayTokenization() {
        fundCode ?: return
        currencyMode ?: return
        // Replaces any earlier instance, and launchGoPayTokenization always uses the current one.
        goPayTokenization =
            GoPayTokenization(
                this,
                this@FundsBuyAmountConfirmationActivity,
                sharedPreferenceHelper,
                GopayTokenizationActivityValue.FUND,
                GopayTokenizationEquireOrProceedValue.ONLYENQIREACCOUNT,
                fundCode!!,
                currencyMode!!
            )
        // Same phone cut as in loadData: "081234" becomes "81234", and a number with neither
        // prefix loses just the country code's length.
        val phoneNumber: String = if (samplePreference
                .myPhoneNumber.startsWith("+") ||
            samplePreference.myPhoneNumber.startsWith("0")
        ) {
            if (samplePreference.myPhoneNumber.startsWith("0"))
                samplePreference.myPhoneNumber.substring(1)
            else samplePreference
                .myPhoneNumber.substring(samplePreference.myCountryCode.length + 1)
        } else {
            samplePreference
                .myPhoneNumber.substring(samplePreference.myCountryCode.length)
        }
        // This launch passes no tokenization data, and the merchant id comes from NdkData.
        launchGoPayTokenization(this, null, phoneNumber, samplePreference.myCountryCode, NdkData.getMidtransMerchantIdOjk())
    }

    /**
     * Does nothing while goPayTokenization is null, which is the case before initGoPayTokenization
     * has run.
     */
    fun launchGoPayTokenization(
        activity: FundsBuyAmountConfirmationActivity,
        gopayTokenizationDataResponse: GoPayTokenizationDataResponse?,
        phoneNumber: String, countryCode: String, merchantId: String?
    ) {
        goPayTokenization?.linkAccount(
            activity, gopayTokenizationDataResponse, phoneNumber, countryCode, merchantId,
            "pluang://gopay-mutual-fund", Consts.GOPAY_CUSTOM_FALLBACK_URL
        )
    }

    /** The chosen payment method is none the buy can be paid with. */
    fun showErrorMessage() {
        Toast.makeText(this, getString(R.string.payment_method_not_available), Toast.LENGTH_SHORT).show()
    }

    /**
     * Called after refused or failed buys so the user can swipe again.
     */
    fun enableSwipe() {
        binding.swipeLayout.close()
        binding.swipeLayout.setSwipeEnabled(true)
    }

    /**
     * Stops and hides the shimmer and shows the main content, the reverse of what loadData does.
     */
    fun showShimmer() {
        binding.fundShimmerLayout.stopShimmer()
        hideView(binding.fundShimmerLayout)
        showView(binding.clMainLayout)
    }

    /**
     * Runs on every return to the screen: it turns the swipe off if the declaration checkbox is
     * unchecked and sets the checkbox listener again.
     */
    override fun onResume() {
        super.onResume()
        if (!binding.checkBox.isChecked) binding.swipeLayout.setSwipeEnabled(false)
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(binding,2))
        showView(binding.lottieOrderProcessing)
    }

    /**
     * True only for mode idr in any case; null and every other mode give false.
     */
    val isIdrCurrency: Boolean
        get() = currencyMode.equals("idr", ignoreCase = true)


    /**
     * Takes the declaration text but does not keep it, and clicks on it do nothing.
     */
    class MyClickableSpan(clicked: String) : ClickableSpan() {
        override fun onClick(tv: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Builds a new dialog on each call. Back and maybe-later close it through
     * DialogDismissClickListener with indices 3 and 4, and the link button goes through
     * DispatchingClickListener with index 0 and the activity.
     */
    fun showGoPayLinkDialog() {
        val dialog = BaseFullScreenDialog(this, R.layout.dialog_gopay_link_mf)
        dialog.setCancelable(true)
        val backButton = dialog.findViewById<View>(R.id.back_iv)
        val linkGoPayButton = dialog.findViewById<View>(R.id.link_btn)
        val thenWaitBtn = dialog.findViewById<View>(R.id.may_be_later_btn)
        backButton.setOnClickListener(DialogDismissClickListener(dialog, 3))
        linkGoPayButton.setOnClickListener(DispatchingClickListener(0, dialog, this))
        thenWaitBtn.setOnClickListener(DialogDismissClickListener(dialog, 4))
        dialog.show()
    }

    fun showPaymentMethodDialog() {
        // No dialog opens while payment methods are null or empty.
        if (buyPaymentMethods == null || buyPaymentMethods!!.isEmpty()) return
        val dialog = BaseFullScreenDialog(
            this,
            R.layout.dialog_payment_method
        )
        // Stored before the dialog is shown so that onPaymentMethodClicked can dismiss it.
        paymentMethodDialog = dialog
        val backBtn = dialog.findViewById<AppCompatImageView>(R.id.iv_back)
        val title = dialog.findViewById<AppCompatTextView>(R.id.tv_header)
        val txtDefaultPaymentMethod = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val rvPaymentMethod = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        if (txtDefaultPaymentMethod != null) hideView(txtDefaultPaymentMethod)
        val llm = LinearLayoutManager(this)
        llm.orientation = RecyclerView.VERTICAL
        rvPaymentMethod?.isNestedScrollingEnabled = false
        title?.text = getString(R.string.payment_method)
        rvPaymentMethod?.setHasFixedSize(true)
        rvPaymentMethod?.layoutManager = llm
        rvPaymentMethod?.itemAnimator = DefaultItemAnimator()
        if (buyPaymentMethods != null) {
            for (item in buyPaymentMethods!!) {
                item.paymentChannels?.let { paymentChannels ->
                    for (item1 in paymentChannels) {
                        // parentIndex is copied from each group's index before sorting, so it
                        // keeps the group's own index and not its sorted position.
                        item1.parentIndex = item.index
                        // GoPay channels show the balance only after an account enquiry and only
                        // when the balance is not empty.
                        if (accountResponse != null && toBooleanOrFalse(item1.title.equals("gopay", ignoreCase = true)) && !gopayBalance.equals("", ignoreCase = true)) {
                            item1.amount = gopayBalance
                        }
                    }
                }
            }
        }
        if (buyPaymentMethods != null) {
            // Sorts the list in place, so selectedParentIndex and the list index check in
            // onPaymentMethodClicked refer to the sorted order.
            Collections.sort(
                buyPaymentMethods!!,
                PaymentMethodComparator(buyPaymentMethods!!)
            )
        }
        // The activity fills all three listener slots of the adapter.
        buyPaymentMethodAdapter =
            BuyPaymentMethodAdapter(
                buyPaymentMethods!!, this,
                this, this
            )
        rvPaymentMethod?.adapter = buyPaymentMethodAdapter
        backBtn?.setOnClickListener(ClickHandler(this,3))
        dialog.show()
    }
}
