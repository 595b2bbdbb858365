/*
 * Shows a confirmation screen for sending crypto to a wallet, then runs a swipe, PIN, OTP and
 * withdrawal flow. onCreate copies the intent extras into fields, fills the summary views from the
 * estimate, and wires the swipe, click listeners and ViewModel observers. A completed swipe opens
 * PinActivity with request code 2. A returned PIN is stored and triggers generateOTP. A later
 * result with request code 10002 that carries otp, emailOtp and token builds a
 * CryptoWithdrawalTransactionRequest from those same fields and passes it to
 * withdrawalTransaction. enableSwipe and disableSwipe toggle the loading state together with the
 * swipe.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ConfirmationClickListener
import app.callbacks.ConfirmationGlobalLayoutListener
import app.callbacks.CryptoWalletConfirmationObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoWalletConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.data.utils.RSAEncryptionHelper
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.HashMap
import javax.inject.Inject

class CryptoWalletConfirmationActivity : BaseActivity<CryptoWalletViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityCryptoWalletConfirmationBinding
    /**
     * Gate for a single PIN launch per completed swipe: set in onSwipeComplete and cleared on
     * reset or right after launching.
     */
    var swipeArmed = false
    lateinit var cryptoViewModel: CryptoWalletViewModel
    var estimateResponse: CryptoWithdrawalEstimateResponse? = null
    var cryptoCurrency: String? = null
    private var cryptoCurrencyName: String? = null
    /**
     * Plain PIN kept between the PIN result and the OTP result; it is encrypted only when the
     * withdrawal request is built.
     */
    private var pin: String? = null
    private var custodianAssetId: String? = null
    private var networkName: String? = null
    private var destinationAddress: String? = null
    private var unitPrice: String? = null
    /**
     * Comes from the estimate's dynamicNetworkFee when dynamicFeeEnabled is true, otherwise from
     * the "withdrawalFee" extra.
     */
    private var withdrawalFee: String? = null
    private var recipientName: String? = null
    private var dynamicFeeEnabled:Boolean = false
    private var isSelfTransfer : Boolean = false
    /**
     * Compared without case against TAG, MEMO and NOTE to choose the label shown beside tagValue.
     */
    private var tagConst: String? = null
    private var tagValue: String? = null
    private var userAddress: String? = null
    private var receiverAddress: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoViewModel = ViewModelProvider(this, viewModelFactory).get(CryptoWalletViewModel::class.java)
        binding = ActivityCryptoWalletConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Each optional string extra is assigned only when present, so an absent extra leaves its
        // field null instead of overwriting it.
        intent?.let {
            // The estimate arrives as JSON in the "cryptoWithdrawal" extra; every summary view
            // below is filled only when it parses to a non-null object.
            estimateResponse = Gson().fromJson(it.getStringExtra("cryptoWithdrawal"), CryptoWithdrawalEstimateResponse::class.java)
            setSwipeUpArrowAnimation(binding.swipeToComplete)
            val mode = it.getStringExtra("mode")
            val assetId = it.getLongExtra("assetId", 0)
            it.getStringExtra("custodianAssetId")?.let { id -> custodianAssetId = id }
            it.getStringExtra("destinationAddress")?.let { address -> destinationAddress = address }
            it.getStringExtra("networkName")?.let { name -> networkName = name }
            it.getStringExtra("cryptoCurrency")?.let { crypto -> cryptoCurrency = crypto }
            it.getStringExtra("cryptoCurrencyName")?.let { cryptoName -> cryptoCurrencyName = cryptoName }
            it.getStringExtra("recipientName")?.let { recipient -> recipientName = recipient }
            it.getStringExtra("unitPrice")?.let { price -> unitPrice = price }
            isSelfTransfer = it.getBooleanExtra("isSelfTransfer", false)
            dynamicFeeEnabled = it.getBooleanExtra("dynamicFeeEnabled", false)
            it.getStringExtra("tagConst")?.let { tag -> tagConst = tag }
            // An empty tagValue is treated like a missing one, so the field stays null and the tag
            // rows are hidden further down.
            if (!it.getStringExtra("tagValue").isNullOrEmpty()) tagValue = it.getStringExtra("tagValue")
            if (dynamicFeeEnabled)
                // toPlainString avoids exponent notation, so a fee of 1.0E-7 is stored as
                // "0.00000010".
                withdrawalFee = BigDecimal.valueOf(estimateResponse?.dynamicNetworkFee!!).toPlainString()
            else
                it.getStringExtra("withdrawalFee")?.let { fee -> withdrawalFee = fee }
            if (!it.getStringExtra("userAddress").isNullOrEmpty()) userAddress = it.getStringExtra("userAddress")
            if (!it.getStringExtra("receiverAddress").isNullOrEmpty()) receiverAddress = it.getStringExtra("receiverAddress")
        }
        estimateResponse?.let {
            if (it.isBetaEnabled) showView(binding.tvBeta) else hideView(binding.tvBeta)
            binding.tvSendToValue.text = it.destinationDepositAddress
            binding.tvNetworkValue.text = it.networkName
            if (!tagValue.isNullOrEmpty()){
                setVisibilityOnViews(View.VISIBLE, binding.tvTag, binding.tvTagValue)
                binding.tvTagValue.text = tagValue
                // Any other tagConst, including null, gives an empty label while the tag value is
                // still shown.
                binding.tvTag.text = when {
                    tagConst.equals("TAG", ignoreCase = true) -> getString(R.string.tag_text)
                    tagConst.equals("MEMO", ignoreCase = true) -> getString(R.string.memo_text)
                    tagConst.equals("NOTE", ignoreCase = true) -> getString(R.string.note_text)
                    else -> ""
                }
            } else setVisibilityOnViews(View.GONE, binding.tvTag, binding.tvTagValue)

            if (!recipientName.isNullOrEmpty()){
                binding.tvRecipientNameValue.text = recipientName
                setVisibilityOnViews(View.VISIBLE, binding.tvRecipientName, binding.tvRecipientNameValue)
            }else{
                setVisibilityOnViews(View.GONE, binding.tvRecipientName, binding.tvRecipientNameValue)
            }
            // The lambda ends in an assignment and so returns Unit, which means the elvis fallback
            // runs only when fee is null and hides both fee views.
            it.fee?.let {fee->
                setVisibilityOnViews(View.VISIBLE, binding.tvNetworkFeeValue, binding.tvTransactionFee)
                binding.tvNetworkFeeValue.text = fee
            }?: setVisibilityOnViews(View.GONE, binding.tvNetworkFeeValue, binding.tvTransactionFee)

            // The info icon needs both an explanation and a fee, so a feeInfo without a fee stays
            // hidden.
            if(it.feeInfo != null && it.fee!=null)
                showView(binding.icTransactionFee)
            else
                hideView(binding.icTransactionFee)

            it.taxationFeeQuantity?.let {quantity->
                setVisibilityOnViews(View.VISIBLE, binding.tvTaxValue, binding.tvTax)
                binding.tvTaxValue.text = quantity
            }?: setVisibilityOnViews(View.GONE, binding.tvTaxValue, binding.tvTax)

            if(it.taxInfo != null && it.taxationFeeQuantity!=null)
                showView(binding.ivTax)
            else
                hideView(binding.ivTax)

            // The divider is hidden only when neither a fee row nor a tax row is shown.
            if (it.taxationFeeQuantity == null && it.fee == null)
                hideView(binding.viewTwo)
            else
                showView(binding.viewTwo)

            // The quantity is written in plain form before locale formatting, and the currency
            // symbol follows after a space.
            binding.tvAmount.text = String.format("%s %s", NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(it.quantity).toPlainString()), cryptoCurrency)
            binding.tvTotalValue.text = it.estimatedQuantity
        }

        binding.tvHeading.text = getString(R.string.confirm_send)
        setLoadingLogoAnimation(binding.orderProcessing)
        // onSwipeComplete and onSwipeReset are the only callbacks that act here; the others are
        // deliberately empty.
        binding.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onSwipeStart() {}
            override fun onSwipeReset() {
                swipeArmed = false
            }

            override fun onSwipeEnd() {}
            override fun onSwipeComplete() {
                // A completion callback arms the launch only when the layout reports itself
                // complete.
                if (binding.swipeLayout.isComplete)
                    swipeArmed = true
                if (swipeArmed) {
                    estimateResponse?.let { trackSendEvent("crypto_wallet_send_interaction", "swipe_up_to_complete", it.quantity, null) }
                    startActivityForResult(
                        PinActivity.createIntent(
                            this@CryptoWalletConfirmationActivity,
                            "withdrawal"
                        ), 2
                    )
                    // Disarming right after launch keeps another callback from opening a second
                    // PIN screen unless the layout is complete again.
                    swipeArmed = false
                }
            }
            override fun onClose() {}
            override fun onUpdate() {}
        })
        // The activity itself is handed to the layout listener, which runs on every global layout
        // pass of the swipe view.
        binding.swipeLayout.getViewTreeObserver().addOnGlobalLayoutListener(ConfirmationGlobalLayoutListener(this))
        initBaseViews()
        onViewModelCreated()
        // The integer passed to each listener and observer selects which action or which state
        // that shared class handles.
        binding.icTransactionFee.setOnClickListener(ConfirmationClickListener(this, 0))
        binding.ivTax.setOnClickListener(ConfirmationClickListener(this, 1))
        binding.header.backIv.setOnClickListener(ConfirmationClickListener(this, 2))
        // Observers are attached after onViewModelCreated, so OTP and withdrawal states are
        // handled once the base setup has run.
        cryptoViewModel.walletOtpState.observe(this, CryptoWalletConfirmationObserver(this, 0))
        cryptoViewModel.withdrawalTransactionState.observe(this, CryptoWalletConfirmationObserver(this, 1))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are acted on only when the result code is 2; any other result code leaves the
        // swipe and loading state unchanged.
        if (resultCode == 2) {
            data?.let {
                when (requestCode) {
                    10002 -> {
                        // Loading is shown and swiping is locked while the withdrawal request is
                        // being prepared and sent.
                        disableSwipe()
                        if (it.getStringExtra("otp") != null) {
                            val otp = it.getStringExtra("otp")
                            val emailOtp = it.getStringExtra("emailOtp")
                            val token = it.getStringExtra("token")
                            // Both the phone OTP and the email OTP must be non-empty; otherwise
                            // nothing is sent and the screen stays locked.
                            if (!otp.isNullOrEmpty() && !emailOtp.isNullOrEmpty()) {
                                // Yields null when no PIN was stored from an earlier
                                // request-code-2 result, and the request is then built with a null
                                // PIN.
                                val encryptedPin =  pin?.let { p -> RSAEncryptionHelper.encryptWithPublicKey(p) }
                                // A request is built only when both the estimate and the token
                                // exist, with the quantity converted to a plain decimal string.
                                val crypto = estimateResponse?.let { response ->
                                    if (token != null)
                                        CryptoWithdrawalTransactionRequest(
                                            cryptoCurrency,
                                            BigDecimal.valueOf(response.quantity).toPlainString(),
                                            custodianAssetId,
                                            destinationAddress,
                                            otp,
                                            encryptedPin,
                                            token,
                                            unitPrice,
                                            withdrawalFee,
                                            recipientName,
                                            isSelfTransfer,
                                            tagValue,
                                            userAddress,
                                            receiverAddress,
                                            emailOtp
                                        )
                                    else null
                                }
                                crypto?.let { cryptoViewModel.withdrawalTransaction(it) }
                            }
                        }
                    }
                    // This branch handles the PinActivity launched with request code 2 from the
                    // swipe.
                    2 -> {
                        disableSwipe()
                        //show loading animation
                        if (it.getStringExtra("Pin") != null) {
                            it.getStringExtra("Pin")?.let { p ->
                                pin = p
                                // The stored PIN is held until the OTP result arrives; the OTP
                                // request is sent with a null argument.
                                cryptoViewModel.generateOTP(WalletOtpRequest(null))
                            }
                        }
                    }
                    else -> enableSwipe()
                }
            }
        }
    }

    /**
     * Reverses disableSwipe, and the else branch above uses it for unrecognised request codes that
     * return result code 2.
     */
    fun enableSwipe() {
        hideLoading()
        binding.swipeLayout.setSwipeEnabled(true)
    }

    fun disableSwipe() {
        showLoading()
        binding.swipeLayout.setSwipeEnabled(false)
    }

    fun showFailureDialog(error_title: String, error_message: String?) {
        // Nothing is shown while the activity is finishing or when there is no message to display.
        if (!isFinishing && error_message != null) {
            // The empty last argument is passed as it stands to the dialog constructor.
            val dialog = BaseSingleButtonBottomSheetDialog(this, error_title, error_message, "")
            dialog.show()
        }
    }

    /**
     * Each non-null value goes under the same key into both the map and the bundle, and null
     * values are skipped.
     */
    fun trackSendEvent(eventName: String?, action: String?, amountEntered: Double, failure: String?) {
        val params = HashMap<String, Any?>()
        val crashlyticsBundle = Bundle()

        action?.let{
            params["action"] = it
            crashlyticsBundle.putString("action", it)
        }
        cryptoCurrencyName?.let {
            params["product_name"] = it
            crashlyticsBundle.putString("product_name", it)
        }
        cryptoCurrency?.let {
            params["product_symbol"] = it
            crashlyticsBundle.putString("product_symbol", it)
        }
        networkName?.let {
            params["wallet_network"] = it
            crashlyticsBundle.putString("wallet_network", it)
        }
        destinationAddress?.let {
            params["wallet_address"] = it
            crashlyticsBundle.putString("wallet_address", it)
        }
        failure?.let {
            params["failure"] = it
            crashlyticsBundle.putString("failure", it)
        }
        // A zero amount is left out; for example, 0.5 is recorded as "0.5", and 1.0E-7 is recorded
        // as "0.00000010" because toPlainString avoids exponent notation.
        if (amountEntered != 0.0) {
            params["amount_entered"] = BigDecimal.valueOf(amountEntered).toPlainString()
            crashlyticsBundle.putString("amount_entered",BigDecimal.valueOf(amountEntered).toPlainString())
        }
        // The map and the bundle are passed together to eventHelper in a single call.
        eventHelper.trackEventWithParamsAndBundle(eventName, params, crashlyticsBundle)
    }

    companion object
}
