/*
 * Reacts to UIState updates for the top-up confirmation screen, with the constructor's action code
 * choosing the stream: review data, GoPay tokenization, DANA, LinkAja, or ShopeePay for any other
 * code. Each branch tests Error, Loading and Success in turn. An Error is passed to showError only
 * when its error is non-null. Loading switches either the shimmer placeholder or the activity's
 * loading indicator. A Success value is cast to the type its branch expects, and a null value is
 * ignored. The review branch stores the response and builds the screen, while the payment branches
 * link an account or send the user to a web page or external app.
 */
package app.topup.click

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Observer
import app.mapper.ViewUtils
import com.PellaTor.R
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetailsWithClicks
import com.pellator.Pluang.ui.wallet.topUp.TopUpConfirmationActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpConfirmationSwipeListener
import com.pellator.Pluang.utils.Consts
import com.pellator.Pluang.utils.helpers.NavigationHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationActivityValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationEquireOrProceedValue
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse

/**
 * Observer for the top-up confirmation screen: [action] 0 handles the review data,
 * 1 GoPay tokenization, 2 DANA, 3 LinkAja and any other value ShopeePay.
 */
class TopUpConfirmationObserver(
    private val activity: TopUpConfirmationActivity,
    private val action: Int
) : Observer<UIState<*>> {
    override fun onChanged(uiState: UIState<*>) {
        TopUpConfirmationActivity.Companion
        when (action) {
            0 -> {
                // In the review branch, an Error whose error is null changes nothing on screen.
                if (uiState is UIState.Error<*>) {
                    val error = uiState.error
                    if (error != null) {
                        this.activity.showError(error)
                        with(this.activity.binding) {
                            hideView(mainLayout)
                            val shimmerLayout2 = shimmerLayout
                            app.crypto.overview.ViewUtils.startShimmer(shimmerLayout2, "shimmerLayout", shimmerLayout2)
                            hideView(tvTnc)
                        }
                    }
                } else if (uiState is UIState.Loading<*>) {
                    // Loading hides the content and the terms text, and both stay hidden until a
                    // Success with a non-null response arrives.
                    with(this.activity.binding) {
                        hideView(mainLayout)
                        val shimmerLayout2 = shimmerLayout
                        app.crypto.overview.ViewUtils.stopShimmer(shimmerLayout2, "shimmerLayout", shimmerLayout2)
                        hideView(tvTnc)
                    }
                } else if (uiState is UIState.Success<*>) {
                    val response = uiState.value as TopUpReviewResponse?
                    if (response != null) {
                        // The response is stored before any view binding, so it is kept even when
                        // binding returns early at the invoice check below.
                        this.activity.topUpReviewResponse = response
                        with(this.activity.binding) {
                            showView(mainLayout)
                            val shimmerLayout2 = shimmerLayout
                            hideView(shimmerLayout2)
                            // The placeholder is hidden and stopped once real content is shown.
                            shimmerLayout2.stopShimmer()
                        }
                        with(this.activity.binding) {
                            // The icon view is shown only when heading1 has an icon; otherwise it
                            // keeps its layout visibility.
                            response.heading1?.icon?.let { icon ->
                                showView(ivIcon)
                                ImageHelper.loadImage(activity, icon, ivIcon, R.color.graycc)
                            }
                            txt6.text = response.heading1?.text
                            if (isNotEmpty(response.invoiceDetails)) {
                                // Without invoice details the rest of the screen setup is skipped
                                val invoiceDetails = response.invoiceDetails ?: return
                                llInvoiceDetail.bindInvoiceDetailsWithClicks(invoiceDetails, activity)
                            }
                            with(tvTnc) {
                                setHtmlText(response.tnc)
                                removeLinksUnderline()
                                // The terms text is always filled in but made visible only when
                                // hideTnc is false, so it stays hidden from the Loading or Error
                                // path when hideTnc is true.
                                if (!response.hideTnc) {
                                    showView(this)
                                }
                            }
                        }
                        with(this.activity.binding.bottomSwipeLayout) {
                            // addSwipeListener runs on every non-null review Success, so each such
                            // delivery adds one more listener to bottomSwipeLayout.
                            this.addSwipeListener(TopUpConfirmationSwipeListener(this, activity))
                        }
                    }
                }
            }
            // The GoPay branch takes no action on Loading; only Error, which also hides the
            // loader, and Success act.
            1 -> {
                if (uiState is UIState.Error<*>) {
                    this.activity.hideLoading()
                    val error = uiState.error
                    if (error != null) {
                        this.activity.showError(error)
                    }
                } else if (uiState !is UIState.Loading<*> && uiState is UIState.Success<*>) {
                    val data = uiState.value as GoPayTokenizationDataResponse?
                    if (data != null) {
                        val sharedPreferenceHelper = this.activity.sharedPreferenceHelper
                        val sharedPref: SamplePreference = sharedPreferenceHelper.samplePreference
                        // Each non-null Success builds a new GoPayTokenization for the top-up flow
                        // with the proceed-with-transaction value and two empty strings, and keeps
                        // it on the activity.
                        this.activity.goPayTokenization = GoPayTokenization(
                            activity,
                            activity,
                            sharedPreferenceHelper,
                            GopayTokenizationActivityValue.TOPUP,
                            GopayTokenizationEquireOrProceedValue.PROCEEDWITHTRANSACTION,
                            "",
                            ""
                        )
                        // Strip the country code (and a leading "+" or "0") from the stored phone number
                        val phoneNumber =
                            if (!sharedPref.myPhoneNumber.startsWith("+") && !sharedPref.myPhoneNumber.startsWith("0")) {
                                // When neither "+" nor "0" leads, the number is taken to begin
                                // with the country code: with code "62", "62812345" gives
                                // "812345".
                                sharedPref.myPhoneNumber.substring(sharedPref.myCountryCode.length)
                            } else if (sharedPref.myPhoneNumber.startsWith("0")) {
                                // A local number loses only its leading zero: "0812" gives "812".
                                sharedPref.myPhoneNumber.substring(1)
                            } else {
                                // A "+" prefix is dropped along with the code: "+62812345" with
                                // code "62" gives "812345". substring throws if the number is
                                // shorter than the code plus one.
                                sharedPref.myPhoneNumber.substring(sharedPref.myCountryCode.length + 1)
                            }
                        val countryCode = sharedPref.myCountryCode
                        // The merchant id is read from NdkData at call time and passed to
                        // linkAccount with the stripped number, the country code, a fixed return
                        // URI and the fallback URL from Consts.
                        val midtransMerchantId = NdkData.getMidtransMerchantId()
                        this.activity.goPayTokenization?.linkAccount(
                            activity,
                            data,
                            phoneNumber,
                            countryCode,
                            midtransMerchantId,
                            "walletapp://go-pay",
                            Consts.GOPAY_CUSTOM_FALLBACK_URL
                        )
                    }
                }
            }
            // DANA shows the activity's loading indicator on Loading and hides it on Error or on a
            // non-null Success.
            2 -> {
                if (uiState is UIState.Error<*>) {
                    this.activity.hideLoading()
                    val error = uiState.error
                    if (error != null) {
                        this.activity.showError(error)
                    }
                } else if (uiState is UIState.Loading<*>) {
                    this.activity.showLoading()
                } else if (uiState is UIState.Success<*>) {
                    val data = uiState.value as DanaTopUpResponseData?
                    if (data != null) {
                        this.activity.hideLoading()
                        // Only a non-empty url leads anywhere: the event is logged, the url opens
                        // in WebViewActivity with an empty title, and this screen finishes. With
                        // an empty url the loader is hidden and the screen stays.
                        if (!data.url.isNullOrEmpty()) {
                            this.activity.analyticsHelper.logEvent("voucher_top_up_via_dana_user_redirect")
                            this.activity.startActivity(WebViewActivity.createIntent(activity, data.url, ""))
                            this.activity.finish()
                        }
                    }
                }
            }
            3 -> {
                if (uiState is UIState.Error<*>) {
                    this.activity.hideLoading()
                    val error = uiState.error
                    if (error != null) {
                        this.activity.showError(error)
                    }
                } else if (uiState is UIState.Loading<*>) {
                    this.activity.showLoading()
                } else if (uiState is UIState.Success<*>) {
                    val data = uiState.value as LinkAjaTopUpResponseData?
                    if (data != null) {
                        this.activity.hideLoading()
                        // A null topUpAmount becomes 0 through toLongOrZero before it is passed
                        // with the parsed url to openExternalApp.
                        val amount = this.activity.topUpAmount
                        // The Boolean from openExternalApp picks the outcome: true tracks the
                        // redirect event with flag false, and false shows a short toast from the
                        // linkaja_not_installed string.
                        if (NavigationHelper.openExternalApp(
                                activity,
                                (amount?.toLong()).toLongOrZero(),
                                Uri.parse(data.url)
                            )
                        ) {
                            this.activity.eventTracker.trackEventWithFlag("voucher_top_up_via_linkaja_user_redirect", false)
                        } else {
                            Toast.makeText(
                                activity,
                                this.activity.getString(R.string.linkaja_not_installed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> {
                if (uiState is UIState.Error<*>) {
                    this.activity.hideLoading()
                    val error = uiState.error
                    if (error != null) {
                        this.activity.showError(error)
                    }
                } else if (uiState is UIState.Loading<*>) {
                    this.activity.showLoading()
                } else if (uiState is UIState.Success<*>) {
                    // The ShopeePay Success carries a plain String url. A non-empty one opens
                    // through createHeaderIntent with true, and this screen is not finished here.
                    val url = uiState.value as String?
                    if (!url.isNullOrEmpty()) {
                        this.activity.startActivity(WebViewActivity.createHeaderIntent(activity, url, true))
                    } else {
                        // Without a url, a RESULT_OK result carrying an empty shopeeErrorMessage
                        // extra is set. finish is not called here, so the result reaches the
                        // caller only when this activity later finishes.
                        val intent = Intent()
                        intent.putExtra("shopeeErrorMessage", "")
                        this.activity.setResult(Activity.RESULT_OK, intent)
                    }
                }
            }
        }
    }
}
