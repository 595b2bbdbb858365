/*
 * Handles the UIState results of several requests made by the fund-buy confirmation activity,
 * choosing the branch by the constructor index. Index 0 picks the default payment channel and 1
 * checks GoPay linking. Index 2 starts GoPay tokenization and 3 routes the buy order result. Any
 * other index builds the country-code picker. Each branch hides the loading indicator on Success
 * or Error and ignores every other state. Results are written back into shared activity fields
 * such as buyPaymentMethods, bankCode and goPayTokenization. Branch 1 can re-request payment
 * methods, and the answer then arrives in branch 0.
 */
package app.click

import com.pellator.domain.model.onBoarding.login.CountryCodeData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.gold.goldGift.adapter.CountryCodeListAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.buy.CountryCodeSearchWatcher
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.showView
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationActivityValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationEquireOrProceedValue
import java.util.Locale

// sourceIndex selects which of the activity's LiveData streams this observer handles
class StateObserver(
    private val activity: FundsBuyAmountConfirmationActivity,
    private val sourceIndex: Int
) : Observer<Any?> {

    /**
     * Each emitted value must be a UIState, because every branch casts it with as and would throw
     * otherwise. Each branch ends in return, so only one runs per emission.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(uiState: Any?) {
        val state = sourceIndex
        // Set only in branch 3, from the first action named deeplink-redirect. It stays empty if
        // no such action exists.
        var url: String? = ""
        // Payment channels are matched against this value ignoring case. In IDR mode it stays
        // "gopay"; otherwise it becomes "BANK".
        var channelType = "gopay"
        val activity = activity
        // Stays 1 when the GoPay redirect launches. It becomes 0 when startActivity throws, which
        // triggers the fallback toast.
        var result: Int = 1
        when (state) {
            0 -> {
                val paymentUiState = uiState as UIState<*>
                when (paymentUiState) {
                    is UIState.Success -> {
                        // Success hides the spinner even when data is null, so a null payload
                        // leaves the screen with no spinner and no changes.
                        activity.hideLoading()
                        val data = paymentUiState.data
                        if (data != null) {
                            val list = data as List<BuyPaymentMethods>
                            activity.showShimmer()
                            activity.buyPaymentMethods = list
                            activity.binding.termsConditionGroup.showView()
                            if (!activity.isIdrCurrency) {
                                channelType = "BANK"
                            }
                            val buyPaymentMethods = activity.buyPaymentMethods
                            if (buyPaymentMethods != null) {
                                // Every matching channel in every group is marked selected, and
                                // each match overwrites the activity fields. If two groups both
                                // hold a "gopay" channel, the second one's title, type and bank
                                // code are the ones left on screen.
                                for (methods in buyPaymentMethods) {
                                    val paymentChannels = methods.paymentChannels
                                    if (paymentChannels != null) {
                                        for (method in paymentChannels) {
                                            if (method.type.equals(channelType, true)) {
                                                activity.paymentMethodType = method.type ?: ""
                                                activity.binding.paymentMethodTv.text = method.title
                                                method.isSelected = true
                                                // Upper-cased with the device locale. A null
                                                // bankName stores an empty code.
                                                activity.bankCode =
                                                    method.bankName?.uppercase(Locale.getDefault()) ?: ""
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is UIState.Error -> {
                        // Errors only hide the spinner and pass the throwable to ErrorHelper. The
                        // screen is otherwise left unchanged.
                        activity.hideLoading()
                        ErrorHelper.fromThrowable(paymentUiState.error)
                    }
                    else -> {}
                }
                return
            }
            1 -> {
                val gopayLinkUiState = uiState as UIState<*>
                when (gopayLinkUiState) {
                    is UIState.Success -> {
                        activity.hideLoading()
                        val data = gopayLinkUiState.data
                        if (data != null) {
                            val response = data as GopayLinkResponse
                            // A status of "ENABLED" in any case means the account is linked, so
                            // tokenization starts. Otherwise the payment methods are fetched
                            // again, whose result lands in branch 0. That fetch needs both a
                            // loaded review response and a non-null amount, or nothing happens.
                            if (response.accountStatus != null
                                && response.accountStatus.equals("ENABLED", true)
                            ) {
                                activity.initGoPayTokenization()
                            } else if (activity.fundBuyReviewResponse != null) {
                                val viewModel = activity.buyAmountViewModel
                                // The currency mode is sent upper-cased. If it is null, null is
                                // passed through as is.
                                val currencyMode = activity.currencyMode?.uppercase(Locale.getDefault())
                                val amount = activity.amount
                                if (amount != null) {
                                    viewModel.getPaymentMethod(amount, currencyMode)
                                }
                            }
                        }
                    }
                    is UIState.Error -> {
                        activity.hideLoading()
                        ErrorHelper.fromThrowable(gopayLinkUiState.error)
                    }
                    else -> {}
                }
                return
            }
            2 -> {
                val gopayTokenizationDataResponse = uiState as UIState<*>
                when (gopayTokenizationDataResponse) {
                    is UIState.Success -> {
                        activity.hideLoading()
                        val data = gopayTokenizationDataResponse.data
                        if (data != null) {
                            val response = data as GoPayTokenizationDataResponse
                            activity.hideLoading()
                            // Both fields must be set for tokenization to start, which also guards
                            // the two non-null assertions below. If either is null, the successful
                            // response is dropped.
                            if (activity.fundCode != null && activity.currencyMode != null) {
                                activity.goPayTokenization = GoPayTokenization(
                                    activity,
                                    activity,
                                    activity.sharedPreferenceHelper,
                                    GopayTokenizationActivityValue.FUND,
                                    GopayTokenizationEquireOrProceedValue.PROCEEDWITHTRANSACTION,
                                    activity.fundCode!!,
                                    activity.currencyMode!!
                                )
                                // The national part of the stored number is cut out and sent apart
                                // from the country code. This assumes the number is at least as
                                // long as the country code, or substring throws. Example: with
                                // country code "62", "628123" loses two characters and becomes
                                // "8123".
                                if (!activity.samplePreference.myPhoneNumber
                                        .startsWith("+")
                                    && !activity.samplePreference.myPhoneNumber
                                        .startsWith("0")
                                ) {
                                    // Number stored without a prefix: strip only the country code
                                    val myPhoneNumber = activity.samplePreference.myPhoneNumber
                                        .substring(activity.samplePreference.myCountryCode.length)
                                    val myCountryCode = activity.samplePreference.myCountryCode
                                    activity.launchGoPayTokenization(
                                        activity,
                                        response,
                                        myPhoneNumber,
                                        myCountryCode,
                                        NdkData.getMidtransMerchantIdOjk()
                                    )
                                    // Returning here keeps the prefixed-number path below from
                                    // launching tokenization a second time.
                                    return
                                }
                                // Number stored with a leading prefix character: skip it as well;
                                // a local number loses only its leading zero
                                val myPhoneNumber = if (activity.samplePreference.myPhoneNumber.startsWith("0"))
                                    // Example: "08123" becomes "8123". "+628123" with country code
                                    // "62" drops three characters and also becomes "8123".
                                    activity.samplePreference.myPhoneNumber.substring(1)
                                else activity.samplePreference.myPhoneNumber
                                    .substring(activity.samplePreference.myCountryCode.length + 1)
                                val myCountryCode = activity.samplePreference.myCountryCode
                                activity.launchGoPayTokenization(
                                    activity,
                                    response,
                                    myPhoneNumber,
                                    myCountryCode,
                                    NdkData.getMidtransMerchantIdOjk()
                                )
                            }
                        }
                    }
                    is UIState.Error -> {
                        activity.hideLoading()
                        ErrorHelper.fromThrowable(gopayTokenizationDataResponse.error)
                    }
                    else -> {}
                }
                return
            }
            3 -> {
                val buySellResponse = uiState as UIState<*>
                when (buySellResponse) {
                    is UIState.Success -> {
                        activity.hideLoading()
                        val data = buySellResponse.data
                        if (data != null) {
                            val response = data as FundBuySellResponse
                            // A vendor channel of BANK or XENDIT, in any case, opens the bank
                            // payment screen with the fixed "CONFIRMATION" tag. This check runs
                            // before the payment type is looked at.
                            if (response.vendorChannel != null && response.vendorChannel.equals("BANK", true)
                                || response.vendorChannel != null && response.vendorChannel.equals("XENDIT", true)
                            ) {
                                activity.startActivity(
                                    FundsBuyBankActivity.createIntent(
                                        activity,
                                        response,
                                        activity.fundCode,
                                        "CONFIRMATION",
                                        activity.currencyMode
                                    )
                                )
                            } else if (response.paymentType != null
                                && response.paymentType.equals("gopay", true)
                            ) {
                                // GoPay orders that carry actions are redirected through the app
                                // deeplink. The loop stops at the first action named
                                // deeplink-redirect.
                                if (response.actions != null && (response.actions?.size ?: 0) > 0) {
                                    val size = response.actions!!.size
                                    for (i in 0 until size) {
                                        if (response.actions!![i].name.equals("deeplink-redirect", true)) {
                                            url = response.actions!![i].url
                                            break
                                        }
                                    }
                                    // The current screen finishes only after the deeplink starts.
                                    // If no app can handle it, startActivity throws, for example
                                    // ActivityNotFoundException.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    try {
                                        activity.startActivity(intent)
                                        activity.finish()
                                    } catch (e: Exception) {
                                        ErrorLogger.log(e)
                                        result = 0
                                    }
                                    // On failure the screen stays open: swipe is re-enabled and
                                    // the gopay_not_installed toast tells the user.
                                    if (result == 0) {
                                        activity.enableSwipe()
                                        Toast.makeText(
                                            activity,
                                            activity.getString(R.string.gopay_not_installed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    // Returning here skips the transaction status check, which
                                    // only applies to GoPay responses without actions.
                                    return
                                }
                                // Without actions, only a "deny" status with a non-empty message
                                // reacts, by re-enabling swipe and showing that message. Any other
                                // status leaves the screen as it is.
                                if (response.transactionStatus != null) {
                                    val transactionStatus = response.transactionStatus
                                    if (!transactionStatus.isNullOrEmpty()
                                        && response.transactionStatus.equals("deny", true)
                                        && response.statusMessage != null
                                    ) {
                                        val statusMessage = response.statusMessage
                                        if (!statusMessage.isNullOrEmpty()) {
                                            activity.enableSwipe()
                                            Toast.makeText(activity, response.statusMessage, Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    }
                                }
                            } else {
                                // Any other payment type goes to the order detail screen with
                                // "BUY" and true. A null fund code is sent as an empty string.
                                activity.startActivity(
                                    FundOrderDetailActivity.Companion.createIntent(
                                        activity,
                                        response.id,
                                        "BUY",
                                        true,
                                        activity.fundCode.orEmpty(),
                                        response,
                                        activity.currencyMode
                                    )
                                )
                            }
                        }
                    }
                    is UIState.Error -> {
                        // Swipe is re-enabled on every error so the user can try again. A toast is
                        // shown only when the status code is not 0.
                        activity.hideLoading()
                        val errorModel: ErrorModel = ErrorHelper.fromThrowable(buySellResponse.error)
                        activity.enableSwipe()
                        if (errorModel.statusCode != 0) {
                            Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
                return
            }
            else -> {
                // Any index other than 0 to 3 is treated as the country-code stream.
                val countryCodeResponse = uiState as UIState<*>
                when (countryCodeResponse) {
                    is UIState.Success -> {
                        activity.hideLoading()
                        val data = countryCodeResponse.data
                        if (data != null) {
                            activity.hideLoading()
                            // Each successful emission builds a new full-screen dialog and
                            // replaces the one stored on the activity.
                            activity.countryCodes = data as List<CountryCodeData>
                            val dialog = BaseFullScreenDialog(activity, R.layout.dialog_for_item_list)
                            activity.countryCodeDialog = dialog
                            dialog.setCancelable(true)
                            // Every view lookup may return null. A missing view is just skipped,
                            // and the dialog is still shown.
                            val searchItem: TextView? =
                                dialog.findViewById<AppCompatEditText>(R.id.search_item)
                            val backIv: View? = dialog.findViewById<AppCompatImageView>(R.id.back_iv)
                            val headerTv: TextView? = dialog.findViewById<AppCompatTextView>(R.id.header_tv)
                            if (headerTv != null) {
                                headerTv.text = activity.getString(R.string.select_country_code)
                            }
                            val countyCodeList = dialog.findViewById<RecyclerView>(R.id.list_items)
                            val context: Context = activity.binding.root.context
                            // A vertical, non-reversed list using the root view's context.
                            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            if (countyCodeList != null) {
                                countyCodeList.isNestedScrollingEnabled = false
                                countyCodeList.setHasFixedSize(true)
                                countyCodeList.layoutManager = mLayoutManager
                                countyCodeList.itemAnimator = DefaultItemAnimator()
                                // The adapter gets the list assigned to countryCodes above, so
                                // that assignment must come first. The activity is also passed in.
                                val adapter = CountryCodeListAdapter(
                                    activity.binding.root.context,
                                    activity.countryCodes,
                                    activity
                                )
                                activity.countryCodeListAdapter = adapter
                                countyCodeList.adapter = adapter
                            }
                            if (backIv != null) {
                                // The back icon only dismisses the dialog. Because the dialog is
                                // cancelable, the system back button closes it too.
                                backIv.setOnClickListener { dialog.dismiss() }
                            }
                            if (searchItem != null) {
                                // Each edit in the search field is passed to a
                                // CountryCodeSearchWatcher built around the activity.
                                searchItem.addTextChangedListener(
                                    CountryCodeSearchWatcher(
                                        activity
                                    )
                                )
                            }
                            // The dialog is shown only after the list, the back icon and the
                            // search field are wired.
                            dialog.show()
                        }
                    }
                    is UIState.Error -> {
                        activity.hideLoading()
                        ErrorHelper.fromThrowable(countryCodeResponse.error)
                    }
                    else -> {}
                }
                return
            }
        }
    }
}
