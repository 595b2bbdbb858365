/*
 * Shows the wallet top-up methods, filled from WalletViewModel LiveData states that onCreate
 * observes and onResume reloads. Intent extras from a ShopeePay return either finish the account
 * link or raise an error dialog. GoPay linking runs through GoPayTokenization with this activity
 * as its callback. The isGopayPending flag decides whether an account enquiry opens the amount
 * screen or only refreshes the GoPay row in bankAndEWalletItems, a list the adapter also shares. A
 * voucher bottom sheet is locked for an hour after one voucher error code. Choosing a country code
 * stores it and retries the GoPay link check.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTopUpBinding
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.BaseImageWithButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.goldGift.adapter.CountryCodeListAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpListItemsAdapter
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.utils.Consts
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showLongToast
import com.pellator.Pluang.utils.showToastBottom
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayPartner
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationActivityValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationEquireOrProceedValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkCompletedRequest
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import com.pellator.domain.model.wallet.topUp.virtualAccount.WalletKycPopUpInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse
import com.lorsaria.sdk.gopaycheckout.core.account.PaymentOption
import java.util.Date
import javax.inject.Inject
import app.topup.click.TopUpClickListener
import app.topup.click.TopUpClickHandler

/**
 * Implements the callbacks of the country-code list, of GoPay tokenization and of the top-up list,
 * so those components report back into this screen's state.
 */
class TopUpActivity : BaseActivity<WalletViewModel>(),
    CountryCodeListAdapter.onItemClick, GoPayTokenization.interfaceMethods,
    TopUpListItemsAdapter.OnItemClick {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: WalletViewModel
    /**
     * Set from the "mode" extra in onCreate, such as "CASH_BALANCE" from createIntent, and passed
     * on to GoPayTokenization.
     */
    var topUpMode: String = ""
    var shopeeErrorCode: String? = null
    lateinit var voucherCodeEditText: AppCompatEditText
    lateinit var voucherOkButton: AppCompatButton
    lateinit var goPayTokenization: GoPayTokenization
    lateinit var topUpListItemsAdapter: TopUpListItemsAdapter
    lateinit var countryCodeListAdapter: CountryCodeListAdapter
    lateinit var fullScreenDialog: BaseFullScreenDialog
    lateinit var voucherDialog: BottomSheetDialog

    /**
     * Becomes true once an account enquiry returns at least one payment option, and is passed to
     * the amount screen.
     */
    @JvmField var hasGopayOption: Boolean = false
    /**
     * Set only by proceedTopUp and cleared on every onResume, so a GoPay enquiry opens the amount
     * screen only when the user chose GoPay during the current visit.
     */
    var isGopayPending: Boolean = false
    /**
     * Holds mixed entries, and only BankAndEWalletItem values are examined. onAccountEnquired
     * hands this same list to topUpListItemsAdapter, so changes made here also change what the
     * adapter reads.
     */
    @JvmField var bankAndEWalletItems: MutableList<Any> = mutableListOf()
    /**
     * Read by CountryCodeFilterWatcher and by onCountryCodeSelected. Either one throws
     * UninitializedPropertyAccessException if it runs before the list is assigned.
     */
    lateinit var countryCodes: List<CountryCodeData>
    /**
     * Raw balance string from the last enquiry. It keeps its earlier value, starting as "", when
     * no GOPAY_WALLET option carries a balance.
     */
    @JvmField var gopayBalance: String = ""
    lateinit var samplePreference: SamplePreference
    @JvmField var isCountryCodeLoaded = false
    @JvmField var isGopayLinkChecked = false
    /**
     * Lockout length in minutes, compared against whole minutes since "voucher_block_user_time" in
     * showVoucherDialog.
     */
    val voucherBlockMinutes = 60L

    /**
     * Must be non-null before showKycDialog runs, because that method dereferences it with !!.
     */
    @JvmField var kycPopUpInfo: WalletKycPopUpInfo? = null

    lateinit var activityBinding: ActivityTopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityTopUpBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        (this.applicationContext as MainApplication).component.inject(this)
        // Uses viewModelFactory, so the component injection just above has to run first.
        viewModel = ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]
        samplePreference = sharedPreferenceHelper.samplePreference
        // Any missing intent, extras or "mode" skips all ShopeePay handling. The activity then
        // only sets up its views.
        if ((intent != null) && (this.intent.extras != null) && (intent.extras!!.get("mode") != null)) {
            topUpMode = this.intent.extras!!.get("mode") as String
            if (intent.extras!!.get("shopeeErrorCode") != null) {
                shopeeErrorCode = intent.extras!!.get("shopeeErrorCode") as String
                // Code "100" together with an authCode completes the ShopeePay link through the
                // view model. Any other code clears WebView cookies and shows a dialog chosen by
                // code.
                if ((shopeeErrorCode != null) && (shopeeErrorCode == "100") &&
                    (intent.extras!!.get("authCode") != null)) {
                    val authCode = intent.extras!!.get("authCode") as String
                    showProgress()
                    val shopeePayAccountLinkCompletedRequest =
                        ShopeePayAccountLinkCompletedRequest(intent.getStringExtra("authCode"))
                    viewModel.shopeePayCompleteAccountLink(shopeePayAccountLinkCompletedRequest)
                } else if (shopeeErrorCode != null && shopeeErrorCode != "100") {
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    if (shopeeErrorCode == "201") {
                        val title = getString(R.string.shopee_pay_error_201_dialog_title)
                        val description =
                            getString(R.string.shopee_pay_error_201_dialog_description)
                        showErrorDialog(title, description)
                    } else if (shopeeErrorCode == "202") {
                        val title = getString(R.string.shopee_pay_error_202_dialog_title)
                        val description =
                            getString(R.string.shopee_pay_error_202_dialog_description)
                        showErrorDialog(title, description)
                    } else {
                        val title = getString(R.string.shopee_pay_other_error_dialog_title)
                        val description =
                            getString(R.string.shopee_pay_other_error_dialog_description)
                        showErrorDialog(title, description)
                    }
                }
            }
        }
        setupViews()
        activityBinding.header.headerText.text = getString(R.string.top_up_id_en)
        activityBinding.header.backButton.setOnClickListener(TopUpClickListener(this, 0))
        // Each state gets its own TopUpActivityObserver, told apart by the index passed with it.
        viewModel.shopeePayLinkInitiatedState.observe(this, TopUpActivityObserver(this, 0))
        viewModel.shopeePayLinkStatusState.observe(this, TopUpActivityObserver(this, 1))
        viewModel.shopeePayCompleteLinkState.observe(this, TopUpActivityObserver(this, 2))
        viewModel.virtualAccountsState.observe(this, TopUpActivityObserver(this, 3))
        viewModel.countryCodeState.observe(this, TopUpActivityObserver(this, 4))
        viewModel.gopayLinkState.observe(this, TopUpActivityObserver(this, 5))
        viewModel.userState.observe(this, TopUpActivityObserver(this, 6))
        viewModel.voucherTopUpState.observe(this, TopUpActivityObserver(this, 7))
    }

    /**
     * The method list is hidden behind a running shimmer on each resume until the view model
     * states arrive. The stored GoPay-linked flag is passed so the account request can take it
     * into account.
     */
    override fun onResume() {
        super.onResume()
        isGopayPending = false
        activityBinding.recyclerView.visibility = View.GONE
        activityBinding.listShimmerLayout.visibility = View.VISIBLE
        activityBinding.listShimmerLayout.startShimmer()
        val gopayTokenized =
            samplePreference.sharedPreferences.getBoolean("top_up_gopay_tokenisation_linked", false)
        viewModel.getUserVirtualAccounts(gopayTokenized)
        viewModel.getUser()
    }

    fun startGoPayTokenization() {
        goPayTokenization = GoPayTokenization(this,
            this,
            sharedPreferenceHelper,
            GopayTokenizationActivityValue.TOPUP,
            GopayTokenizationEquireOrProceedValue.ONLYENQIREACCOUNT,
            "",
            topUpMode)
        // Cuts the stored phone number down to its local part. With country code "62": "6281234"
        // loses the code's 2 characters, giving "81234". "+6281234" loses 3, giving "81234".
        // "081234" loses its leading 0, giving "81234".
        val phoneNumber: String =
            if (!sharedPreferenceHelper.samplePreference.getMyPhoneNumber().startsWith("+") &&
                !sharedPreferenceHelper.samplePreference.getMyPhoneNumber().startsWith("0"))
                sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
                    .substring(sharedPreferenceHelper.samplePreference.getMyCountryCode().length)
            else if (sharedPreferenceHelper.samplePreference.getMyPhoneNumber().startsWith("0"))
                sharedPreferenceHelper.samplePreference.getMyPhoneNumber().substring(1)
            else sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
                .substring(sharedPreferenceHelper.samplePreference.getMyCountryCode().length + 1)
        // Link is requested with the country code, a merchant id from NdkData and the app's deep
        // link plus a fallback URL.
        goPayTokenization.linkAccount(this,
            null,
            phoneNumber,
            sharedPreferenceHelper.samplePreference.getMyCountryCode(),
            NdkData.getMidtransMerchantId(),
            "exampleapp://go-pay",
            Consts.GOPAY_CUSTOM_FALLBACK_URL)
    }

    override fun onDisableFinished() {}

    /**
     * Does nothing unless the response has at least one payment option. When it does,
     * hasGopayOption is set before the balance search.
     */
    override fun onAccountEnquired(response: AccountResponse) {
        if ((response.metadata != null) && (response.metadata.paymentOptions != null) &&
            (response.metadata.paymentOptions.isNotEmpty()) &&
            (response.metadata.paymentOptions.size > 0)) {
            hasGopayOption = true
            for (i in 0 until response.metadata.paymentOptions.size) {

                val paymentOption: PaymentOption = response.metadata.paymentOptions[i]
                // The first option named GOPAY_WALLET in any letter case with a non-null balance
                // value supplies gopayBalance, and the loop stops there.
                if ((paymentOption.name != null) && (paymentOption.balance != null) &&
                    (paymentOption.balance.value != null) && (paymentOption.name.equals(
                        "GOPAY_WALLET",
                        ignoreCase = true))) {
                    gopayBalance = paymentOption.balance.value
                    break
                }
            }
            // With a pending GoPay choice, the loader is hidden and the amount screen opens with
            // the balance. Otherwise, only the list row is refreshed.
            if (isGopayPending && (hasGopayOption)) {
                hideLoadingView()
                startActivity(
                    this@TopUpActivity.let {
                        TopUpAmountActivity.createIntentWithGopay(
                            it, "GoPay", gopayBalance, hasGopayOption)
                    })
            } else {
                if (bankAndEWalletItems.size > 0) {
                    var gopayIndex = -1
                    for (k in 0 until bankAndEWalletItems.size) {
                        if (bankAndEWalletItems[k] is BankAndEWalletItem) {
                            var item: BankAndEWalletItem = bankAndEWalletItems[k] as
                                    BankAndEWalletItem
                            if ((item.name != null) && item.name.equals("GOPAY",
                                    ignoreCase = true)) {
                                gopayIndex = k
                                // The GOPAY row is rebuilt as a new BankAndEWalletItem with the
                                // grouped-format balance. The other fields are copied, and the
                                // eighth argument is forced to false.
                                item = BankAndEWalletItem(
                                    item.name,
                                    item.icon,
                                    item.title,
                                    NumberFormatHelper.formatGroupedText(gopayBalance),
                                    item.bannerDescription,
                                    item.instructionsTitle,
                                    item.instructionsSubTitle,
                                    false,
                                    item.defaultIcon,
                                    item.transferFromBanks,
                                    item.listType)
                                bankAndEWalletItems[k] = item
                            }
                        }
                    }
                    // Only the index of a row that matched is redrawn. If no GOPAY row exists, the
                    // adapter is left untouched.
                    if (gopayIndex != -1) {
                        topUpListItemsAdapter.items = bankAndEWalletItems
                        topUpListItemsAdapter.notifyItemChanged(gopayIndex)
                    }
                }
            }
        }
    }

    override fun onFundTransactionFailed() {}

    override fun onAccountStatusChanged(isLinked: Boolean, response: AccountResponse) {}

    /**
     * Left empty so that calls to showLoading through this activity, including those from
     * GoPayTokenization, show nothing. showProgress reaches the base loader directly.
     */
    override fun showLoading() {}

    /** The loading dialog of the base screen, which showLoading here leaves to GoPay's calls. */
    fun showProgress() = super.showLoading()

    fun hideLoadingView() = super.hideLoading()

    /** The list of methods, laid out before the methods load. */
    fun setupViews() {
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /** GoPay chosen before its balance was enquired: link and enquire the account, then the amount screen. */
    fun proceedTopUp() {
        isGopayPending = true
        startGoPayTokenization()
    }

    /**
     * Routes every hideLoading call to the base implementation through hideLoadingView.
     */
    override fun hideLoading() {
        hideLoadingView()
    }

    /**
     * Runs only when the stored GoPay-linked flag is true. Without a stored country code it asks
     * the view model for country codes instead. After a code is chosen, onCountryCodeSelected
     * calls this method again.
     */
    fun checkGopayLinkStatus() {
        if (samplePreference.sharedPreferences.getBoolean("top_up_gopay_tokenisation_linked",
                false)) {
            val gopayTopUpLinkRequest = GopayTopUpLinkRequest()
            gopayTopUpLinkRequest.paymentType = "gopay"
            if (samplePreference.getMyCountryCode().equals("", ignoreCase = true) && (samplePreference.getMyCountryCode()
                    .isEmpty())) {
                viewModel.getCountryCode()
            } else if (!samplePreference.getMyPhoneNumber().startsWith("+") &&
                !samplePreference.getMyPhoneNumber().startsWith("0")) {
                gopayTopUpLinkRequest.gopayPartner = (
                    GopayPartner(samplePreference.getMyCountryCode(),
                        "exampleapp://go-pay",
                        samplePreference.getMyPhoneNumber()
                            .substring(samplePreference.getMyCountryCode().length)))
                viewModel.checkGopayLink(gopayTopUpLinkRequest)
            } else {
                // Phones starting with "0" drop that digit. Phones starting with "+" drop the plus
                // and the country code, so "+6281234" with "62" gives "81234".
                gopayTopUpLinkRequest.gopayPartner = (GopayPartner(samplePreference.getMyCountryCode(),
                    "exampleapp://go-pay",
                    if (samplePreference.getMyPhoneNumber().startsWith("0"))
                        samplePreference.getMyPhoneNumber().substring(1)
                    else samplePreference.getMyPhoneNumber()
                        .substring(samplePreference.getMyCountryCode().length + 1)))
                viewModel.checkGopayLink(gopayTopUpLinkRequest)
            }
        }
    }

    override fun onCountryCodeSelected(position: Int) {
        if (countryCodes[position].code != null) {
            // Stores the code without its first character, so "+62" is saved as "62", then repeats
            // the link check with it.
            sharedPreferenceHelper.samplePreference.setMyCountryCode(countryCodes[position].code!!.substring(1))
            checkGopayLinkStatus()
        }
        // The dialog is dismissed even when the chosen entry has no code, and in that case nothing
        // is stored.
        fullScreenDialog.dismiss()
    }

    fun showVoucherDialog() {
        if (!isFinishing) {
            voucherDialog =
                BottomSheetDialog(
                    this,
                    R.style.DialogStyle
                )
            voucherDialog.setContentView(R.layout.bottom_dialog_for_voucher)
            voucherCodeEditText = voucherDialog.findViewById(R.id.voucher_code_et)!!
            voucherOkButton = voucherDialog.findViewById(R.id.ok_btn)!!
            // A missing timestamp reads as 0, so the difference is very large and the voucher
            // stays unblocked.
            val voucherBlockTime = sharedPreferenceHelper.samplePreference.sharedPreferences.getLong(
                "voucher_block_user_time", 0L)
            // Integer division gives whole minutes. A block stored 59.9 minutes ago yields 59,
            // which is not above 60, so the OK button is hidden and the input disabled.
            val diffTime = (Date().time - voucherBlockTime) / (1000 * 60)
            if (diffTime > voucherBlockMinutes) {
                voucherOkButton.isClickable = true
                voucherOkButton.isActivated = true
            } else {
                voucherOkButton.isClickable = false
                voucherOkButton.isActivated = false
                voucherOkButton.visibility = View.GONE
                voucherCodeEditText.requestFocus()
                voucherCodeEditText.hint = getString(R.string.blocked_voucher_text)
                voucherCodeEditText.isEnabled = false
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            // Whatever branch ran above, the OK button starts disabled. Only the text listener
            // below enables it.
            voucherOkButton.isActivated = false
            voucherOkButton.isEnabled = false
            voucherOkButton.isClickable = false
            voucherOkButton.setOnClickListener(TopUpClickListener(this, 2))
            voucherCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Enables the button only while the trimmed code is non-empty, so a code made only
                // of spaces keeps it disabled.
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    if (voucherCodeEditText.text != null) {
                        val codeLength = voucherCodeEditText.text.toString().trim().length
                        if (codeLength > 0) {
                            voucherOkButton.isActivated = true
                            voucherOkButton.isClickable = true
                            voucherOkButton.isEnabled = true
                        } else {
                            voucherOkButton.isActivated = false
                            voucherOkButton.isClickable = false
                            voucherOkButton.isEnabled = false
                        }
                    }
                }
            })
            voucherDialog.show()
        }
        // The click is logged even if the activity is finishing and no dialog was shown.
        logTopUpMethodClicked("Voucher", "Voucher Balance", "voucher")
    }

    /**
     * Turns the throwable into an ErrorModel and always hides the loader first. The voucher views
     * are touched only behind isInitialized checks, because they exist only after
     * showVoucherDialog has run.
     */
    fun handleVoucherError(e: Throwable) {
        val error: ErrorModel = ErrorHelper.fromThrowable(e)
        hideLoadingView()
        if (!isFinishing) {
            when (error.errorCode) {
                "0310" -> {
                    if (this::voucherOkButton.isInitialized) {
                        voucherOkButton.visibility = View.GONE
                    }
                    if (this::voucherCodeEditText.isInitialized) {
                        voucherCodeEditText.isEnabled = false
                    }
                    // Stores the current time under the key showVoucherDialog reads, which locks
                    // the voucher entry for the next voucherBlockMinutes.
                    val helper: SharedPreferenceHelper? = sharedPreferenceHelper
                    if (helper != null) {
                        val blockTime = Date().time
                        val preference = helper.samplePreference
                        val editor = preference.sharedPreferences.edit()
                        preference.editor = editor
                        editor.putLong("voucher_block_user_time", blockTime)
                        editor.apply()
                    }
                    val imageWithButtonDialog: BaseImageWithButtonDialog =
                        BaseImageWithButtonDialog(this)
                    if (!isFinishing) {
                        imageWithButtonDialog.showImageWithButton(this,
                            getString(R.string.oops_message),
                            getString(R.string.too_many_attempts),
                            getString(R.string.ok_text))
                        val buttonTV: View =
                            imageWithButtonDialog.findViewById<View>(R.id.button)!!
                        buttonTV.setOnClickListener(
                            TopUpClickHandler(
                                18,
                                this,
                                imageWithButtonDialog
                            )

                        )
                    }
                }
                "4103", "4107", "4104", "1113" ->
                {
                    // The dialog is shown again with cleared text. The button ends disabled, so
                    // the user must type a new code before submitting.
                    if (this::voucherOkButton.isInitialized) {
                        voucherOkButton.isClickable = true
                        voucherOkButton.isActivated = true
                    }
                    if (this::voucherDialog.isInitialized) {
                        voucherDialog.show()
                    }
                    if (this::voucherCodeEditText.isInitialized) {
                        voucherCodeEditText.setText("")
                    }
                    if (this::voucherOkButton.isInitialized) {
                        voucherOkButton.isClickable = false
                        voucherOkButton.isActivated = false
                        voucherOkButton.isEnabled = false
                    }
                    // Uses getErrorMessage for the toast, while the "1168" branch below uses the
                    // raw message field.
                    showLongToast(this, error.getErrorMessage())
                }
                "1168" -> {
                    showErrorDialog(getString(R.string.shopee_pay_error_1168_dialog_title),
                        error.message)
                }
                else -> {
                    // Once the voucher views exist, the error is shown as a short toast. Before
                    // that, the list area keeps its shimmer visible but stopped, with a bottom
                    // toast. A statusCode of 0 shows no message in either case.
                    if (this::voucherOkButton.isInitialized) {
                        voucherOkButton.isClickable = true
                        voucherOkButton.isActivated = true
                        if (error.statusCode != 0) {
                            Toast.makeText(this, error.getErrorMessage(), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activityBinding.listShimmerLayout.visibility = View.VISIBLE
                        activityBinding.recyclerView.visibility = View.GONE
                        activityBinding.listShimmerLayout.stopShimmer()
                        if (error.statusCode != 0) {
                            showToastBottom(this, error.getErrorMessage())
                        }
                    }
                }
            }
        }
    }

    /**
     * Every returned result hides the loader. An error dialog appears only for request 501 with
     * RESULT_OK and a "shopeeErrorMessage" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideLoadingView()
        if ((requestCode == 501) &&
            (resultCode == Activity.RESULT_OK) && (data != null) &&
            (data.getStringExtra("shopeeErrorMessage") != null)) {
            showErrorDialog(getString(R.string.shopee_pay_error_1168_dialog_title),
                data.getStringExtra("shopeeErrorMessage")!!)
        }
    }

    /**
     * The primary button only closes the sheet. The secondary button's click goes to
     * TopUpClickHandler with the sheet.
     */
    fun showKycDialog() {
        if (!isFinishing) {
            val baseOnlyTwoButtonBottomSheetDialog: BaseTwoButtonBottomSheetDialog =
                BaseTwoButtonBottomSheetDialog(this,
                    kycPopUpInfo!!.title,
                    kycPopUpInfo!!.description,
                    kycPopUpInfo!!.secondaryButtonText,
                    kycPopUpInfo!!.primaryButtonText)
            val primaryButton: AppCompatButton? = baseOnlyTwoButtonBottomSheetDialog
                .findViewById(R.id.first_btn)
            val secondaryButton: AppCompatButton? = baseOnlyTwoButtonBottomSheetDialog
                .findViewById(R.id.second_btn)
            if (primaryButton != null) {
                primaryButton.setOnClickListener {
                    baseOnlyTwoButtonBottomSheetDialog.dismiss()
                }
            }
            if (secondaryButton != null) {
                secondaryButton.setOnClickListener(
                    TopUpClickHandler(
                        19, this,
                        baseOnlyTwoButtonBottomSheetDialog
                    )
                )
            }
            baseOnlyTwoButtonBottomSheetDialog.show()
        }
    }

    fun showErrorDialog(title: String, description: String) {
        val baseSingleButtonBottomSheetDialog: BaseSingleButtonBottomSheetDialog =
            BaseSingleButtonBottomSheetDialog(
                this,
                title,
                description, "")
        baseSingleButtonBottomSheetDialog.show()
    }

    fun logTopUpMethodClicked(
        topUpType: String,
        topUpMethod: String,
        topUpProvider: String
    ) {
        // The same three values are sent twice, as a map and as a Bundle, under the event
        // "topup_method_clicked".
        val properties = HashMap<String, Any>()
        properties["top_up_type"] = topUpType
        properties["top_up_method"] = topUpMethod
        properties["top_up_provider"] = topUpProvider
        val firebaseProperties = Bundle()
        firebaseProperties.putString("top_up_type", topUpType)
        firebaseProperties.putString("top_up_method", topUpMethod)
        firebaseProperties.putString("top_up_provider", topUpProvider)
        analyticsHelper.logEvent("topup_method_clicked", properties, firebaseProperties)
    }

    companion object {
        const val defaultIndex = 0
        @JvmStatic
        fun createIntent(activity: Activity?): Intent {
            val intent: Intent = Intent(activity, TopUpActivity::class.java)
            // The "mode" extra here is what onCreate requires before it looks at any ShopeePay
            // extras.
            intent.putExtra("mode", "CASH_BALANCE")
            return intent
        }
    }
}
