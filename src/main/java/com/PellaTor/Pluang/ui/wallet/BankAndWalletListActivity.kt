/*
 * Lists the user's bank accounts, and a GoPay wallet entry when the mode allows it, then sends
 * each tap either to the cash-out amount screen or back to the caller as the chosen account.
 * onCreate reads the extras written by createIntent, sets the header and the list, and observes
 * the view model's bank account state. onResume posts Loading and asks the view model to fetch
 * again, so every return to the screen reloads the list. Each Success rebuilds the adapter through
 * setAdapterView, which wires taps to itemBankClickListener and itemGopayClick.
 */
package com.pellator.Pluang.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityBankAndWalletListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.User
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import app.wallet.listeners.BankAndWalletClickListener

@Instrumented
class BankAndWalletListActivity : BaseActivity<WalletViewModel>() {
    /**
     * Read right after the component's inject call in onCreate; that call must fill it before the
     * ViewModelProvider lookup, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var walletViewModel: WalletViewModel
    lateinit var binding: ActivityBankAndWalletListBinding
    var appSettings: AppSettings? = null
    /**
     * Both amounts come from the launch extras and default to 0 when absent; itemGopayClick treats
     * 0 as its own case for each of them.
     */
    var goPayLimit: Long = 0L
    var cashBalance: Long = 0L
    var user: User? = null
    /**
     * Holds the last non-null list delivered by a Success state.
     */
    var userBanks: List<UserBank>? = emptyList()
    /**
     * When true, the header reads bank accounts and setAdapterView receives it as hideWallet, so
     * the adapter is told not to show the wallet entry.
     */
    var mode = false
    /**
     * When true, tapping a verified bank returns that account to the caller instead of opening
     * cash-out.
     */
    var setData = false

    companion object{
        /**
         * User and settings travel as Gson JSON strings and are parsed back in onCreate; every key
         * here must match the key onCreate reads.
         */
        @JvmStatic
        fun createIntent(
            activity: Activity,
            mode: Boolean,
            user: User?,
            appSettings: AppSettings?,
            goPayLimit: Long?,
            cashBalance: Long?,
            setData: Boolean
        ): Intent {
            val intent = Intent(activity, BankAndWalletListActivity::class.java)
            intent.putExtra("mode", mode)
            intent.putExtra("user", Gson().toJson(user))
            intent.putExtra("app_setting", Gson().toJson(appSettings))
            intent.putExtra("go_pay_limit", goPayLimit)
            intent.putExtra("cash_balance", cashBalance)
            intent.putExtra("set_data", setData)
            return intent
        }
    }


    /**
     * A new adapter replaces the old one on each call rather than updating it; hideWallet is
     * negated because the adapter's first argument is a show flag.
     */
    fun setAdapterView(hideWallet: Boolean, showEmptyBox: Boolean, users: List<UserBank>?) {
        binding.mainLayout.show()
        binding.rvBankList.adapter = BankAndWalletListAdapter(
            !hideWallet,
            user,
            users,
            ::itemBankClickListener,
            ::itemGopayClick
        )
        if (showEmptyBox) {
            binding.tvAddBank.show()
        } else {
            binding.tvAddBank.hide()
        }

    }

    /**
     * The same two values go to analytics twice, once as a map and once as a Bundle, and the
     * wallet type is always IDR.
     */
    fun logCashoutMethodClicked(params: String) {
        val currency = "IDR"
        val hmap = hashMapOf<String, Any>()
        val bundle = Bundle()
        hmap["wallet_type"] = currency
        hmap["cashout_method"] = params
        bundle.putString("wallet_type", currency)
        bundle.putString("cashout_method", params)
        analyticsHelper.logEvent("cashout_method_clicked", hmap, bundle)
    }

    /**
     * Does nothing when appSettings is null, and the branch order decides the outcome. For
     * example, with a minimum of 10,000 and a limit of 100,000, a balance of 50,000 opens the
     * confirm dialog, while 5,000 falls through to the final not-enough-balance toast. With a
     * minimum of 20,000 and a limit of 15,000, a balance of 50,000 shows the limit-exceeded
     * dialog.
     */
    private fun itemGopayClick() {
        appSettings?.let { appSetting ->
            logCashoutMethodClicked("GoPay")
            val gopayPhoneNumber = sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
            // A zero balance is checked before the limit. The toast names the minimum when one is
            // set, and otherwise shows a generic message.
            if (cashBalance == 0L) {
                if (appSetting.minimumGopayCashOut != 0L) {
                    val message =
                        String.format(
                            getString(R.string.not_enough_balance),
                            NumberFormatHelper.formatLongForLocale(appSetting.minimumGopayCashOut)
                        )
                    showToast(this@BankAndWalletListActivity, 0, message)
                } else {
                    val message = getString(R.string.not_enough_cash_balance)
                    showToast(this@BankAndWalletListActivity, 0, message)
                }
            } else if (goPayLimit == 0L) {
                // A zero GoPay limit gets an informational dialog with an empty button label,
                // whatever the balance.
                val dialog = BaseSingleButtonBottomSheetDialog(
                    this@BankAndWalletListActivity,
                    getString(R.string.code_5004_dialog_title),
                    getString(R.string.code_5004),
                    ""
                )
                dialog.show()
            } else if (cashBalance >= appSetting.minimumGopayCashOut && appSetting.minimumGopayCashOut <= goPayLimit) {
                val title = getString(R.string.dialog_gopay_cashout_title)
                val message =
                    String.format(
                        getString(R.string.dialog_gopay_cashout_desc),
                        gopayPhoneNumber,
                        gopayPhoneNumber
                    )
                val buttonText = getString(R.string.confirm_text)

                val dialog = BaseSingleButtonBottomSheetDialog(
                    this@BankAndWalletListActivity,
                    title,
                    message,
                    buttonText
                )
                // This click handler is set on the dialog's ok_btn before the dialog is shown. It
                // closes the dialog and opens cash-out in GOPAY mode.
                dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent(this@BankAndWalletListActivity, CashOutAmountActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("CASHOUT_MODE", "GOPAY")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                dialog.show()

            } else if (appSetting.minimumGopayCashOut > goPayLimit) {
                val title = getString(R.string.cashout_limit_exceed)
                val message = String.format(
                    getString(R.string.cashout_limit_exceed_desc),
                    NumberFormatHelper.formatLongForLocale(
                        appSetting.minimumGopayCashOut
                    ),
                    NumberFormatHelper.formatLongForLocale(goPayLimit)
                )
                val dialog = BaseSingleButtonBottomSheetDialog(
                    this@BankAndWalletListActivity, title, message, ""
                )
                dialog.show()
            } else {
                // The remaining case is a positive balance below the minimum while the minimum is
                // still within the limit.
                val message =
                    String.format(
                        getString(R.string.not_enough_balance),
                        NumberFormatHelper.formatLongForLocale(appSetting.minimumGopayCashOut)
                    )
                showToast(this@BankAndWalletListActivity, 0, message)
            }
        }
    }

    /**
     * Status is compared without regard to case. A null item or a null status matches none of the
     * three checks, and neither does any other status, so the tap is ignored.
     */
    private fun itemBankClickListener(bankItem: UserBank?) {
        if (bankItem?.status.equals("PENDING_VERIFICATION", true)) {
            showToast(
                this@BankAndWalletListActivity, 0,
                getString(R.string.bank_under_process)
            )
        } else if (bankItem?.status.equals("REJECTED", true)) {
            showToast(this@BankAndWalletListActivity, 0, getString(R.string.bank_rejected))
        } else if (bankItem?.status.equals("VERIFIED", true)) {
            if (!setData) {
                // Without a parsed user, a tap on a verified bank does nothing.
                if (user != null) {
                    // The analytics event is logged only when the bank has a name, but navigation
                    // goes ahead either way.
                    bankItem?.bank?.name?.let { logCashoutMethodClicked(it) }
                    val intent = Intent(this@BankAndWalletListActivity, CashOutAmountActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("CASHOUT_MODE", "BANK_ACCOUNT")
                    bundle.putSerializable("BANK_ACCOUNT", bankItem)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else {
                // Selection mode returns the account to whoever started this screen for a result,
                // instead of opening cash-out.
                val data = Intent()
                try {
                    // The bank meta is JSON with escaped backslashes; strip them before parsing
                    val meta = bankItem?.bank?.meta?.replace("\\\\", "")?.let { JSONObject(it) }
                    data.putExtra("userBankId", bankItem?.id.toString())
                    data.putExtra("bankName", meta?.getString("displayName"))
                    data.putExtra("bankNumber", bankItem?.accountNumber)
                    // The caller is expected to check for result code 3 to read userBankId,
                    // bankName and bankNumber.
                    setResult(3, data)
                    finish()
                } catch (exp: Exception) {
                    // A malformed meta string, or a missing displayName (getString throws), is
                    // only logged; the screen stays open and no result is set.
                    ErrorLogger.log(exp)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        walletViewModel =
            ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
        binding =
            ActivityBankAndWalletListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras that are missing leave the field defaults: null user and settings, zero amounts
        // and both flags false.
        intent?.let {
            if (it.getStringExtra("user") != null) {
                user =
                    Gson().fromJson(it.getStringExtra("user"), User::class.java)
            }
            if (it.getStringExtra("app_setting") != null) {
                appSettings =
                    Gson().fromJson(
                        it.getStringExtra("app_setting"),
                        AppSettings::class.java
                    )
            }
            goPayLimit = it.getLongExtra("go_pay_limit", 0)
            cashBalance = it.getLongExtra("cash_balance", 0)
            mode = it.getBooleanExtra("mode", false)
            setData = it.getBooleanExtra("set_data", false)
        }

        binding.clHeader.headerText.run {
            if (mode) {
                text = getString(R.string.bank_accounts_text)
            } else {
                text = getString(R.string.e_wallet)
            }
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvBankList.layoutManager = layoutManager
        binding.rvBankList.itemAnimator = DefaultItemAnimator()
        binding.clHeader.backButton.setOnClickListener { finish() }
        // Continue closes this screen; the add-bank link opens the new bank account form.
        binding.btnContinue.setOnClickListener { finish() }
        binding.tvAddBank.setOnClickListener(BankAndWalletClickListener(this, 1))
        // The observer is registered here, so the Loading state that onResume posts after onCreate
        // already reaches it.
        walletViewModel.userBankAccountsState.observe(this) { uiState ->
            when(uiState){
                is UIState.Error -> {
                    // The main layout is shown again, so whatever list was there before stays
                    // visible behind the error toast.
                    showErrorToast(uiState.error)
                    binding.bankShimmerLayout.hide()
                    binding.mainLayout.show()
                }
                is UIState.Loading -> {
                    binding.bankShimmerLayout.show()
                    binding.mainLayout.hide()
                }
                is UIState.Success<*> -> {
                    binding.bankShimmerLayout.hide()
                    // Null data is ignored, leaving the list from the
                    // last success in place.
                    val usersBank = uiState.data
                    if (usersBank != null) {
                        userBanks = usersBank
                        if (usersBank.isNotEmpty()) {
                            // The add-bank link shows when there are fewer than 5 accounts: 3
                            // accounts give true, 5 give false, and an empty list always shows it.
                            setAdapterView(mode, userBanks?.size!! < 5, userBanks)
                        } else setAdapterView(mode, true, userBanks)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        walletViewModel.run {
            // Loading is set directly so the shimmer appears before the fetch answers; this runs
            // on every resume, so the list refreshes after returning from cash-out or adding a
            // bank.
            userBankAccountsState.value = UIState.Loading()
            getUserBankAccount()
        }
    }

}
