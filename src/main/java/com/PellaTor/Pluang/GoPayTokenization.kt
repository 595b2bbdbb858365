/*
 * Drives a linking flow through the checkout client: link the account, enquire it, and then,
 * depending on gopayTokenizationProceedOrStopValue, either hand the enquiry result to the listener
 * or create a transaction and open a completion screen. Each asynchronous callback nests inside
 * the previous one, so control moves from link to enquiry to transaction, and failures end in
 * showFailureDialog or handleTransactionError. The listener interface receives loading and result
 * events throughout. The linked flag is kept in shared preferences under a key chosen by
 * gopayTokenizationActivityValue. The context is cast to Activity for the SDK calls and completion
 * screens.
 */
package com.pellator.Pluang

import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pellator.Pluang.utils.CommonHelpers
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonRedBackgroundBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundBuySellOrderCompleteActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpCompletedActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationActivityValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationEquireOrProceedValue
import com.lorsaria.sdk.gopaycheckout.core.GoPayCheckoutCallback
import com.lorsaria.sdk.gopaycheckout.core.GoPayCheckoutClient
import com.lorsaria.sdk.gopaycheckout.core.GoPayCheckoutError
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse
import com.lorsaria.sdk.gopaycheckout.core.account.GoPayPartnerDetails
import com.lorsaria.sdk.gopaycheckout.core.transaction.GoPayDetails
import com.lorsaria.sdk.gopaycheckout.core.transaction.ItemDetail
import com.lorsaria.sdk.gopaycheckout.core.transaction.TransactionDetails
import com.lorsaria.sdk.gopaycheckout.core.transaction.TransactionResponse

/**
 * Class responsible for handling GoPay account and tokenization functionality
 */
class GoPayTokenization(
    val context: Context,
    val gopayTokenizationInterfaceMethhods: interfaceMethods,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val gopayTokenizationActivityValue: GopayTokenizationActivityValue,
    val gopayTokenizationProceedOrStopValue: GopayTokenizationEquireOrProceedValue,
    private val fundCode: String,
    private val currency: String
) {
    /**
     * Set only inside linkAccount when both the merchant id and the next URL are non-null. If
     * neither this call nor an earlier one built it, the use below throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goPayCheckoutClient: GoPayCheckoutClient

    /**
     * Callbacks to the screen that owns this flow. showLoading and hideLoading surround the SDK
     * requests, and the other methods report the outcomes of linking, enquiry, fund transactions
     * and disabling.
     */
    interface interfaceMethods {
        fun onAccountStatusChanged(isActive: Boolean, accountResponse: AccountResponse)
        fun onFundTransactionFailed()
        fun onDisableFinished()
        fun onAccountEnquired(accountResponse: AccountResponse)
        fun showLoading()
        fun hideLoading()
    }

    /**
     * Entry point of the flow. partnerId and partnerToken go into GoPayPartnerDetails for the link
     * request. parameters is read only in the transaction step, so when it is null the
     * PROCEEDWITHTRANSACTION path creates no transaction.
     */
    fun linkAccount(
        context: Context,
        parameters: GoPayTokenizationDataResponse?,
        partnerId: String?,
        partnerToken: String?,
        midTrnsMerchantId : String?,
        midTrnsMerchantUrl : String?,
        nextJsUrl : String?,
    ) {
        // A new client replaces any earlier one only when both midTrnsMerchantId and nextJsUrl are
        // present. midTrnsMerchantUrl is then asserted non-null, so a null URL here throws
        // NullPointerException.
        if(midTrnsMerchantId != null && nextJsUrl != null){
            goPayCheckoutClient = GoPayCheckoutClient(
                context,
                midTrnsMerchantId,
                midTrnsMerchantUrl!!,
                nextJsUrl,
                false
            )
        }


        // Loading is shown before the link request. The failure paths below hide it again,
        // directly or through showFailureDialog.
        gopayTokenizationInterfaceMethhods.showLoading()
        goPayCheckoutClient.linkAccount(
            context as Activity,
            GoPayPartnerDetails(partnerId, partnerToken),
            object : GoPayCheckoutCallback<AccountResponse> {
                override fun onResponse(accountResponse: AccountResponse) {
                    // Linking counts as successful only with a non-null accountId and a status
                    // code of 200 or 201. For example, "202" or a missing code stops the flow
                    // here.
                    if (accountResponse.accountId == null || accountResponse.statusCode == null ||
                        accountResponse.statusCode!!.toInt() < 200 || accountResponse.statusCode!!.toInt() >= 202) {
                        gopayTokenizationInterfaceMethhods.hideLoading()
                        // The text is the linking-failed string with "Error: " and the channel
                        // message appended directly after it. It falls back to the plain string
                        // when the SDK gave no message.
                        showFailureDialog(
                            if (accountResponse.channelResponseMessage != null)
                                "${context.getString(R.string.account_linking_failed)}Error: ${accountResponse.channelResponseMessage}"
                            else context.getString(R.string.account_linking_failed)
                        )
                        return
                    }

                    // The linked flag is set true as soon as linking succeeds, before enquiry. Any
                    // later showFailureDialog call resets it to false.
                    saveLinkedState(true)
                    gopayTokenizationInterfaceMethhods.showLoading()

                    // The let skips enquiry only for a null accountId, which the check above
                    // already excludes.
                    accountResponse.accountId?.let { accountId ->
                        goPayCheckoutClient.enquireAccount(
                            accountId,
                            object : GoPayCheckoutCallback<AccountResponse> {
                                override fun onResponse(enquiryResponse: AccountResponse) {
                                    // Enquiry needs an accountId, metadata with a non-null
                                    // paymentOptions list, and a 200 or 201 status. The list must
                                    // also be non-empty only when a transaction follows, so
                                    // ONLYENQIREACCOUNT accepts an empty list.
                                    if (enquiryResponse.accountId == null || enquiryResponse.metadata == null ||
                                        enquiryResponse.metadata!!.paymentOptions == null || (gopayTokenizationProceedOrStopValue == GopayTokenizationEquireOrProceedValue.PROCEEDWITHTRANSACTION && enquiryResponse.metadata!!.paymentOptions!!.isEmpty()) || enquiryResponse.statusCode == null ||
                                        enquiryResponse.statusCode!!.toInt() < 200 || enquiryResponse.statusCode!!.toInt() >= 202) {
                                        gopayTokenizationInterfaceMethhods.hideLoading()
                                        showFailureDialog(
                                            if (enquiryResponse.channelResponseMessage != null)
                                                "${this@GoPayTokenization.context.getString(R.string.account_linking_failed)}Error: ${enquiryResponse.channelResponseMessage}"
                                            else this@GoPayTokenization.context.getString(R.string.account_linking_failed)
                                        )
                                        return
                                    }

                                    if (gopayTokenizationProceedOrStopValue == GopayTokenizationEquireOrProceedValue.PROCEEDWITHTRANSACTION) {
                                        parameters?.let {
                                            gopayTokenizationInterfaceMethhods.showLoading()

                                            val itemDetails = arrayListOf(
                                                ItemDetail(it.id, "Topup", it.amount, 1, null)
                                            )

                                            // The first option's token is the default, and the
                                            // loop replaces it with the last option named
                                            // GOPAY_WALLET, ignoring case. For example, options
                                            // [PAYLATER, GOPAY_WALLET] give the second token. The
                                            // check above proves the list non-null and
                                            // non-empty.
                                            var token = enquiryResponse.metadata!!.paymentOptions!![0].token
                                            for (i in 0 until enquiryResponse.metadata!!.paymentOptions!!.size) {
                                                if (enquiryResponse.metadata!!.paymentOptions!![i].name != null &&
                                                    enquiryResponse.metadata!!.paymentOptions!![i].name.equals("GOPAY_WALLET", true)
                                                ) {
                                                    token = enquiryResponse.metadata!!.paymentOptions!![i].token
                                                }
                                            }

                                            // The account id comes from the enquiry, not the link
                                            // response. The phone falls back to an empty string
                                            // when parameters carries none.
                                            goPayCheckoutClient.createTransaction(
                                                this@GoPayTokenization.context as Activity,
                                                GoPayDetails(enquiryResponse.accountId, token, null),
                                                TransactionDetails(it.id, it.amount, "IDR"),
                                                it.phone ?: "",
                                                itemDetails,
                                                object : GoPayCheckoutCallback<TransactionResponse> {
                                                    override fun onResponse(transactionResponse: TransactionResponse) {
                                                        // A status of 200 or 201 opens a completion screen.
                                                        // A status of 202 becomes a transaction error
                                                        // carrying the channel message, and any other or
                                                        // missing code gives an error with an empty message.
                                                        if (transactionResponse.statusCode != null &&
                                                            (transactionResponse.statusCode!!.toInt() == 200 || transactionResponse.statusCode!!.toInt() == 201)) {
                                                            // Completion screens are started from the context this instance was created with
                                                            val context = this@GoPayTokenization.context
                                                            try {
                                                                // The id is the order id with its first six
                                                                // characters dropped, parsed as a Long, so
                                                                // "ABCDEF123" gives 123. A null order id, one of six
                                                                // characters or fewer, or a non-numeric rest throws,
                                                                // which leads to the catch below.
                                                                val id = transactionResponse.orderId!!.substring(6).toLong()
                                                                context.finish()

                                                                // Only TOPUP and FUND pick a completion screen. Any
                                                                // other activity value starts no screen here.
                                                                if (gopayTokenizationActivityValue == GopayTokenizationActivityValue.TOPUP) {
                                                                    val intent = Intent(context as? Activity?, TopUpCompletedActivity::class.java).apply {
                                                                        putExtra("paymentMethod", "GoPay")
                                                                        putExtra("mode", "bappebti")
                                                                        putExtra("id", id)
                                                                    }
                                                                    context.startActivity(intent)
                                                                } else if (gopayTokenizationActivityValue == GopayTokenizationActivityValue.FUND) {
                                                                    val intent = Intent(context as? Activity?, FundBuySellOrderCompleteActivity::class.java).apply {
                                                                        // The fund screen receives the id as gopay_id, with
                                                                        // BUY mode and is_usd_mode false. The top-up screen
                                                                        // receives it as id.
                                                                        putExtra("gopay_id", id)
                                                                        putExtra("from_activity", true)
                                                                        putExtra("is_usd_mode", false)
                                                                        putExtra("mode", "BUY")
                                                                    }
                                                                    context.startActivity(intent)
                                                                }
                                                            } catch (e: Exception) {
                                                                // Any exception while parsing the id or starting a
                                                                // screen is logged, and NewTransactionActivity is
                                                                // opened with "Wallet" instead.
                                                                CommonHelpers.logException(ErrorLogger.Companion, e)
                                                                context.startActivity(NewTransactionActivity.createIntent(context, "Wallet"))
                                                            }
                                                        } else if (transactionResponse.statusCode != null && transactionResponse.statusCode!!.toInt() == 202) {
                                                            // A pending-style 202 reuses the same error handling
                                                            // as a failure, with the channel message or an empty
                                                            // string.
                                                            handleTransactionError(transactionResponse.channelResponseMessage ?: "")
                                                        } else {
                                                            handleTransactionError("")
                                                        }
                                                    }

                                                    override fun onFailure(error: GoPayCheckoutError, response: TransactionResponse?) {
                                                        // A failure with a null message is reported with an empty message.
                                                        handleTransactionError(error.message ?: "")
                                                    }
                                                }
                                            )
                                        }
                                    } else if (gopayTokenizationProceedOrStopValue == GopayTokenizationEquireOrProceedValue.ONLYENQIREACCOUNT) {
                                        // No transaction is made on this path. The listener gets
                                        // the enquiry response, and the linked flag stays true
                                        // from the link step.
                                        gopayTokenizationInterfaceMethhods.hideLoading()
                                        gopayTokenizationInterfaceMethhods.onAccountEnquired(enquiryResponse,
                                            )
                                    }
                                }

                                // Both branches go through showFailureDialog, which also clears
                                // the linked flag set after the successful link.
                                override fun onFailure(error: GoPayCheckoutError, response: AccountResponse?) {
                                    gopayTokenizationInterfaceMethhods.hideLoading()
                                    // The message comes from the enquiry error.
                                    if (error.message != null) {
                                        showFailureDialog("${this@GoPayTokenization.context.getString(R.string.account_linking_failed)}Error: ${error.message}")
                                    } else {
                                        showFailureDialog(this@GoPayTokenization.context.getString(R.string.account_linking_failed))
                                    }
                                }
                            }
                        )
                    }
                }

                override fun onFailure(error: GoPayCheckoutError, response: AccountResponse?) {
                    // showFailureDialog already hides loading and clears the flag, so the next
                    // line repeats the hide step.
                    showFailureDialog("${context.getString(R.string.account_linking_failed)}Error: ${error.message}")
                    gopayTokenizationInterfaceMethhods.hideLoading()
                }
            }
        )
    }

    /**
     * FUND flows report failure through the listener, with no dialog and without clearing the
     * linked flag. Other flows show the transaction-failed dialog, which does clear it. Loading is
     * hidden in both cases, twice on the dialog path.
     */
    fun handleTransactionError(message: String) {
        if (gopayTokenizationActivityValue == GopayTokenizationActivityValue.FUND) {
            gopayTokenizationInterfaceMethhods.onFundTransactionFailed()
        } else {
            showFailureDialog("${context.getString(R.string.transaction_failed)}Error: $message")
        }
        gopayTokenizationInterfaceMethhods.hideLoading()
    }

    /**
     * Fund and top-up linking are tracked under separate keys. Any activity value other than FUND
     * uses the top-up key. The result is read by whoever checks these keys, and
     * DisableAccountCallback writes false through here on success.
     */
    fun saveLinkedState(state: Boolean) {
        val prefHelper: SamplePreference = sharedPreferenceHelper.samplePreference
        val key = if (gopayTokenizationActivityValue == GopayTokenizationActivityValue.FUND) {
            "fund_gopay_tokenisation_linked"
        } else {
            "top_up_gopay_tokenisation_linked"
        }
        // A fresh editor is stored on the preference object before each write. apply() then saves
        // the value asynchronously.
        prefHelper.editor = prefHelper.sharedPreferences.edit()
        prefHelper.editor.putBoolean(key, state).apply()
    }

    /**
     * Every failure dialog also resets the linked flag to false. A failure after a successful link
     * therefore leaves the account recorded as unlinked. The dialog uses the context this instance
     * was created with.
     */
    fun showFailureDialog(message: String) {
        gopayTokenizationInterfaceMethhods.hideLoading()
        saveLinkedState(false)
        BaseSingleButtonRedBackgroundBottomSheetDialog(
            context,
            context.getString(R.string.failed_status),
            message,
            context.getString(R.string.try_again_text)
        ).show()
    }
}
