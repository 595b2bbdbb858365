/*
 * Routes clicks on the mutual fund home screen to their actions. One FundsHomeClickListener is
 * built per clickable view, with an integer action code fixed at construction. onClick ignores the
 * clicked View and switches on that code to open dialogs and bottom sheets, start other
 * activities, fire analytics events and call watchlist methods, all through the FundsHomeActivity
 * it holds. Most inputs are state already loaded on the activity, such as fund code, NAV, user,
 * KYC and bank data, so the richer branches only act once the activity has filled them. The sell
 * path also writes two flags, isBankLinked and isSwitching, back onto the activity.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.mutualfunds.home.FundGraphTypeCheckedListener
import app.mapper.ViewUtils
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.mutualFunds.FundSellScreenResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchHomeData
import com.pellator.domain.utils.KycFlowType
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * Holds a strong reference to the activity and reads its fields at click time rather than at
 * construction, so values loaded after the listener is attached are still seen. The action code is
 * the only thing that tells one instance from another.
 */
class FundsHomeClickListener(
    val activity: FundsHomeActivity,
    val action: Int
) : View.OnClickListener {


    /**
     * The view argument is never read, so behaviour depends only on the code given at
     * construction. The outer when handles codes 0, 1, 3, 4 and 6 to 11 directly; every other
     * value falls into the else branch at the bottom.
     */
    override fun onClick(view: View) {
        // action tells which view of the fund home screen was clicked

        when (action) {
            // Code 4 hands off to the activity's own back handling, so any override of
            // onBackPressed there also applies to this button.
            4 -> activity.onBackPressed()
            6 -> {
                // The deeplink is built only when fundCode, fundName and mode are all non-null. If
                // any of them is null the nested lets stop and the click does nothing, with no
                // message shown. mode is sent as the currency parameter, and assetClass is always
                // fund.
                val params = hashMapOf<String, String>()
                activity.fundCode?.let { fundCode ->
                    params["symbol"] = fundCode
                    activity.fundName?.let { fundName ->
                        params["name"] = fundName
                        activity.mode?.let { mode ->
                            params["currency"] = mode
                            params["assetClass"] = "fund"

                            // The activity's event and remote config helpers are passed in with
                            // the parameters; building and sharing the link happens inside
                            // DeeplinkGenerator.
                            DeeplinkGenerator.generateDeeplink(
                                activity,
                                "fund_home",
                                activity.eventHelper,
                                activity.remoteConfigHelper,
                                params
                            )
                        }
                    }
                }
            }
            0 -> {
                // A new bottom sheet is built on every click, so its radio state is always set
                // fresh from the activity's current graph mode.
                val bottomSheet =
                    BaseBottomSheetDialog(activity, R.layout.dialog_mf_graph_aum_nav_selector)

                // findViewById on the dialog can return null when the layout lacks an id, hence
                // the safe calls below. A missing button just leaves neither option checked.
                val radioGroup = bottomSheet.findViewById<RadioGroup>(R.id.radio_group)
                val navButton = bottomSheet.findViewById<RadioButton>(R.id.rb_nav)
                val aumButton = bottomSheet.findViewById<RadioButton>(R.id.rb_aum)

                // The button is checked before the change listener is attached, so this initial
                // selection is not delivered to FundGraphTypeCheckedListener as if the user had
                // picked it. Moving the listener above this block would report the current mode as
                // a new choice.
                when (activity.isNavMode()) {
                    true -> {
                        navButton?.isChecked = true
                    }
                    false -> {

                        aumButton?.isChecked = true
                    }
                }

                // The listener gets the bottom sheet as well as the activity, so the sheet that
                // produced the choice is available to it.
                radioGroup?.apply {

                    //setting listener
                    this.setOnCheckedChangeListener(FundGraphTypeCheckedListener(activity, bottomSheet))

                }

                bottomSheet.show()
            }
            7 -> {
                // Inside this apply, layoutHeaderIcon resolves through the activity's view
                // binding.
                activity.binding.apply {

                    // Guests get the login-required dialog instead of any watchlist call.
                    when (activity.isLoggedIn()) {
                        true -> {

                            // hasPendingRequest picks the direction: false runs the add path and
                            // true runs the remove path. This listener never changes
                            // hasPendingRequest itself.
                            when (activity.hasPendingRequest) {
                                false -> {

                                    // The add call is made only when bankName is set. The star
                                    // below switches to its added state only then.
                                    if (activity.bankName != null) {
                                        // The icon swap follows the add call directly in this
                                        // method, and the call's outcome is not checked here.
                                        activity.callAddAssetToWatchlistApi()

                                        //show the watchlist star in its added state
                                        layoutHeaderIcon.ivStar.hideView()
                                        layoutHeaderIcon.animStar.showView()
                                    }
                                }

                                true -> {
                                    // The remove call runs in the activity's lifecycleScope, so
                                    // the coroutine is cancelled if the activity is destroyed
                                    // before it completes. The star icons are not touched in this
                                    // branch.
                                    activity.lifecycleScope.launch {
                                        activity.callRemoveAssetFromWatchlistApi()
                                    }
                                }
                            }
                        }
                        false -> {
                            activity.showLoginRequiredDialog()
                        }
                    }
                }

            }
            8 -> {
                // The same two values go into a map and a Bundle, and both are handed to
                // trackEventWithParamsAndBundle. A null fundCode becomes an empty string in the
                // map but is stored as null in the Bundle.
                val productAnalyticsMap = hashMapOf<String, Any>().apply {
                    put(EventTracker.CT_SOURCE, "Mutual Funds")
                    put("product_symbol", activity.fundCode ?: "")
                }

                val fbBundle = Bundle().apply {
                    putString(EventTracker.CT_SOURCE, "Mutual Funds")
                    putString("product_symbol", activity.fundCode)
                }

                activity.eventHelper.trackEventWithParamsAndBundle(
                    "transactions_button_clicked",
                    productAnalyticsMap,
                    fbBundle
                )
                // fundCode is passed as is and may be null. fundName.toString() turns a null name
                // into the text null, so the transaction screen always receives a non-null name
                // string.
                activity.startActivity(
                    NewTransactionActivity.createIntent(
                        activity,
                        "fund",
                        activity.fundCode,
                        activity.fundName.toString()
                    )
                )
            }
            1 -> {
                // Code 1 here and code 2 in the inner when both lead to onBuyClicked.
                activity.onBuyClicked()
            }
            9 -> {
                // Codes 9 and 10 both open the login screen with a plain intent and no extras.
                // This screen is not finished, so it stays on the back stack.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            10 -> {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            3 -> {
                val switchHomeDataModel: SwitchHomeData = activity.accountBalance.let { accountBalance ->
                    val userBalance =
                        accountBalance?.balance.toDoubleOrZero() * activity.currentNav - accountBalance?.pendingSell.toDoubleOrZero()

                    val assetConstData = activity.assetConstData

                    // An absent minimum investment counts as 0.0, and so does an absent redemption
                    // limit below. A fund with no asset data therefore gets a switching minimum of
                    // 0.0 and fails the check further down.
                    val minInvestment = assetConstData?.minInvestment?.toDouble()
                        ?: 0.0
                    // Only the larger of the two redemption limits is compared against the
                    // investment-based minimum.
                    val minRedemptionOrAfterWithdrawalMax = Math.max(
                        assetConstData?.minRedemption?.toDouble() ?: 0.0,
                        assetConstData?.minAfterWithdrawal?.toDouble() ?: 0.0
                    )

                    // Example for minAmountForSwitching: with minInvestment 100000, minRedemption
                    // 50000 and minAfterWithdrawal 200000, the candidates are 105000 and 200000,
                    // so the result is 200000. With minAfterWithdrawal 0 the result would be
                    // 105000. Note that header comes from fundSource and type from fundSymbol.
                    SwitchHomeData(
                        header = activity.fundSource,
                        icon = assetConstData?.assetIcon,
                        title = activity.fundName,
                        type = activity.fundSymbol,
                        balance = userBalance,
                        fundCode = activity.fundCode,
                        fundFactSheet = assetConstData?.fundSheet,
                        prospectus = assetConstData?.prospectus,
                        currentNav = activity.currentNav,
                        // minimum buy is 5% above the minimum investment, or the redemption limits if higher
                        minAmountForSwitching = Math.max(
                            minInvestment * 0.05 + minInvestment,
                            minRedemptionOrAfterWithdrawalMax
                        ),
                        assetHomeConstData = assetConstData
                    )
                }
                // The switch screen opens only when the minimum and the balance are non-zero and
                // both the asset data and the icon are present; otherwise the click shows nothing.
                // Only an exact 0.0 balance is rejected, so a negative balance, where pending sell
                // exceeds holdings, passes this test.
                if (switchHomeDataModel.minAmountForSwitching != 0.0 && switchHomeDataModel.balance != 0.0 && switchHomeDataModel.assetHomeConstData != null && switchHomeDataModel.icon != null) {
                    Intent(activity, SwitchMutualFundsHomeActivity::class.java).also {
                        // The whole model goes to the next screen as JSON under switch_home_data,
                        // so the receiving activity must parse the same SwitchHomeData shape. With
                        // Gson, renaming an unannotated field changes its JSON key.
                        it.putExtra(
                            "switch_home_data",
                            Gson().toJson(switchHomeDataModel)
                        )
                        activity.startActivity(it)
                    }
                }
                // This event is tracked after the check, so it is recorded whether or not the
                // switch screen opened.
                activity.eventHelper.trackEvent("switchin_product_selected")
            }
            11 -> {
                // Kotlin's ignoreCase equals on a null fundCode returns false here, so a missing
                // code lands in the generic mf_opening_clicked branch.
                if (activity.fundCode.equals("DRH", true)) {
                    activity.eventHelper.trackEvent("mf_drh_opening_clicked")
                } else if (activity.fundCode.equals("DNI", true)) {
                    activity.eventHelper.trackEvent("mf_dni_opening_clicked")
                } else {
                    activity.trackBuyClicked("mf_opening_clicked")
                }
                // Only USD mode, matched in any case, goes through the user, KYC and bank checks
                // below. A null or any other mode skips straight to the KYC screen in the final
                // else.
                if (activity.mode != null && activity.mode.equals("usd", ignoreCase = true)) {
                    // A user not yet loaded, or one without an ojkKycStatus, is sent to KYC level
                    // one. The return ends onClick early, which matches what skipping the rest of
                    // this branch would do, since nothing follows the when.
                    if (activity.user == null || activity.user?.ojkKycStatus == null) {
                        activity.startActivity(
                            KycLevelOneActivity.newIntent(
                                activity,
                                KycFlowType.MUTUAL_FUND,
                                false,
                                false,
                                source = "ADP"
                            )
                        )
                        return
                    }

                    val kycUserDetail = activity.user
                    val userKycDetails = activity.userKyc

                    // Besides requiring a name and a KYC status of APPROVED in any case, the null
                    // checks let the compiler treat kycUserDetail and userKycDetails as non-null
                    // afterwards. That is why later lines reach kycUserDetail with plain dots.
                    if (kycUserDetail?.name == null || userKycDetails?.status == null || !userKycDetails.status.equals(
                            "APPROVED",
                            ignoreCase = true
                        )
                    ) {
                        activity.startActivity(
                            KycLevelOneActivity.newIntent(
                                activity,
                                KycFlowType.MUTUAL_FUND,
                                false,
                                false,
                                source = "ADP"
                            )
                        )
                        return
                    }

                    // isPent decides between the two bank screens. When it is false,
                    // AddBankAccountActivity opens in add mode with no bank bundle and an empty
                    // account name. When it is true, the existing userBank is edited.
                    val isPent = activity.isUsdFlow
                    if (!isPent) {
                        val kycStatus = kycUserDetail.ojkKycStatus
                        val kycNameOnIdCard = kycUserDetail.kycDocument?.nameOnIdentityCard
                        // The KYC status and the name on the identity card come from the user
                        // record. A null kycDocument passes a null name to the bank screen.
                        activity.startActivity(
                            AddBankAccountActivity.newIntent(
                                activity,
                                "add",
                                null,
                                kycStatus,
                                "",
                                kycNameOnIdCard,
                                "usd"
                            )
                        )
                    } else {
                        // When isPent is true but no userBank is loaded, neither bank screen
                        // starts and the click ends without feedback.
                        val userBank = activity.userBank
                        val bundle: Bundle
                        if (userBank != null) {
                            // The bundle copies the bank record field by field for the edit
                            // screen. bankId and id pass through toLongOrZero before being stored
                            // as longs.
                            bundle = Bundle()
                            bundle.putLong(
                                "bankId",
                                userBank.bankId.toLongOrZero()
                            )
                            bundle.putLong(
                                "userBankId",
                                userBank.id.toLongOrZero()
                            )
                            bundle.putString("accountName", userBank.accountName)
                            bundle.putString(
                                "accountNumber",
                                userBank.accountNumber
                            )
                            bundle.putString("status", userBank.status)
                            bundle.putBoolean(
                                "isDefaultBank",
                                userBank.defaultUserBank
                            )
                            bundle.putString(
                                "rejectionReason",
                                userBank.rejectionReason
                            )
                            bundle.putString(
                                "kseiStatus",
                                userBank.kseiStatus
                            )

                            val kycStatus = kycUserDetail.ojkKycStatus
                            val accountName = userBank.accountName
                            val kycNameOnIdCard =
                                kycUserDetail.kycDocument?.nameOnIdentityCard
                            // The edit screen receives the account name twice: inside the bundle
                            // and as a separate argument.
                            activity.startActivity(
                                AddBankAccountActivity.newIntent(
                                    activity,
                                    "edit",
                                    bundle,
                                    kycStatus,
                                    accountName,
                                    kycNameOnIdCard,
                                    "usd"
                                )
                            )
                        }
                    }
                } else {

                    // Outside USD mode, KYC level one opens with the same arguments as the two USD
                    // gates above, without looking at the user's KYC state first.
                    val kycInActivity: Intent =
                        KycLevelOneActivity.newIntent(
                            activity,
                            KycFlowType.MUTUAL_FUND,
                            false,
                            false,
                            source = "ADP"
                        )


                    kycInActivity.let { intent ->
                        activity.startActivity(intent)
                    }
                }

            }
            else -> {

                // A second when on the same action covers the codes left over: 2 buys, 5 sells,
                // and any other value opens the price alert flow.
                when (action) {

                    2 -> {
                        activity.onBuyClicked()
                    }
                    5 -> {
                        // Code 5 does nothing until asset constants are loaded. When enableSell is
                        // false, the click is ignored with no message.
                        activity.assetConstData?.let { assetData ->

                            when (assetData.enableSell) {
                                true -> {

                                    activity.eventHelper.run {
                                        // The order-click event is sent before any eligibility
                                        // checks, so it is recorded even when the user ends at a
                                        // dialog instead of the sell screen.
                                        this.trackOrderClicked(
                                            false,
                                            null,
                                            true,
                                            activity.fundName,
                                            activity.fundCode,
                                            "Mutual Funds", null, null
                                        )
                                    }

                                    //sell clicked
                                    // check if registered and last status is registered in KSEI then redirect to sell page

                                    when (activity.hasDefaultBank && activity.lastStatus != null && activity.registrationStatus != null) {
                                        // This branch needs a default bank and both statuses
                                        // known. Its checks run in order. First, a
                                        // register_to_ksei last status on a non-REJECTED
                                        // registration shows the bank dialog. Next, a REQUESTED or
                                        // PENDING eddStatus shows the due diligence dialog. Then
                                        // registered_in_ksei on a non-REJECTED registration opens
                                        // the sell screen. Anything else asks for a new bank. For
                                        // example, registrationStatus APPROVED with lastStatus
                                        // registered_in_ksei and eddStatus PENDING stops at the
                                        // due diligence dialog.
                                        true -> {

                                            // Registered with bank account for MF
                                            // → check KSEI or Bank account
                                            if ((!activity.registrationStatus.equals(
                                                    "REJECTED",
                                                    ignoreCase = true
                                                )) &&
                                                (activity.lastStatus.equals(
                                                    "register_to_ksei",
                                                    true
                                                ))
                                            ) {
                                                // showBankRejectedDialog is what a register_to_ksei
                                                // last status reaches here. The no-default-bank
                                                // branch below reuses the same dialog for a bank
                                                // that is still being registered.
                                                activity.showBankRejectedDialog()
                                            } else if (activity.user?.eddStatus != null && (activity.user?.eddStatus.equals(
                                                    "REQUESTED",
                                                    true
                                                ) || activity.user?.eddStatus.equals("PENDING", true))
                                            ) {
                                                // The activity fills both of the first two
                                                // parameters of the dialog helper, followed by the
                                                // shared preference helper.
                                                KycCommonDialogs.showEnhancedDueDiligenceDialog(
                                                    activity,
                                                    activity,
                                                    activity.sharedPreferenceHelper
                                                )
                                            } else if (!activity.registrationStatus.equals(
                                                    "REJECTED",
                                                    ignoreCase = true
                                                ) && activity.lastStatus.equals(
                                                    "registered_in_ksei",
                                                    ignoreCase = true
                                                )
                                            ) {
                                                // If User is registered with KSEI
                                                activity.run {
                                                    // Inside run, this and bare names such as
                                                    // currentNav, fundCode and mode refer to the
                                                    // activity, while assetData is the loaded asset
                                                    // constants.
                                                    val sellIntent =
                                                        Intent(
                                                            this,
                                                            FundsSellAmountActivity::class.java
                                                        )
                                                    // The sell screen receives NAV, symbol, cut-off
                                                    // times, name, mode and minimum redemption as one
                                                    // JSON string under the PARTIAL key. The cut-off
                                                    // fields stay null when the asset has no sell
                                                    // cut-off data.
                                                    val response = FundSellScreenResponse(
                                                        currentNav = currentNav,
                                                        fundSymbol = fundCode,
                                                        sameDay = assetData.cutOffTime?.sell?.sameDay,
                                                        nextDay = assetData.cutOffTime?.sell?.nextDay,
                                                        fundName = assetData.fundName,
                                                        mode = mode,
                                                        minRedemption = assetData.minRedemption.toLongOrZero().toDouble()
                                                    )
                                                    sellIntent.putExtra(
                                                        "PARTIAL",
                                                        Gson().toJson(response)
                                                    )
                                                    this.startActivity(sellIntent)
                                                }
                                            } else {
                                                // A default bank with known statuses that fits none
                                                // of the cases above, including any REJECTED
                                                // registration without a pending due diligence
                                                // status, ends with the add-new-bank dialog.
                                                val btnName =
                                                    activity.getString(R.string.add_new_bank)
                                                val title =
                                                    activity.getString(R.string.add_a_new_bank_account)
                                                val message =
                                                    activity.getString(R.string.please_add_a_new_bank_account)

                                                activity.showSingleButtonDialog(
                                                    title,
                                                    message,
                                                    btnName
                                                )
                                            }

                                        }
                                        false -> {
                                            // Not registered for MF or status unknown, hence check user bank accounts
                                            val userAccounts = activity.userBankAccount

                                            if (userAccounts != null) {

                                                //user bank exists
                                                val lastBank =
                                                    isNotEmpty(userAccounts.userBanks)

                                                when (lastBank) {
                                                    true -> {

                                                        // Every bank is scanned, and one with kseiStatus
                                                        // register_to_ksei and a status other than REJECTED
                                                        // sets isBankLinked on the activity. The flag lives
                                                        // on the activity and this loop only sets it to
                                                        // true, so its value from before this click also
                                                        // counts.
                                                        userAccounts.userBanks?.forEach {
                                                            // a bank that is being registered to KSEI and not rejected
                                                            if (it.kseiStatus != null) {
                                                                if (it.kseiStatus.equals(
                                                                        "register_to_ksei",
                                                                        true
                                                                    ) && !it.status.equals(
                                                                        "REJECTED",
                                                                        true
                                                                    )
                                                                ) {
                                                                    activity.isBankLinked = true
                                                                }
                                                            }
                                                        }

                                                        // A linked bank gets the same dialog as the
                                                        // register_to_ksei case in the default-bank branch.
                                                        when (activity.isBankLinked) {
                                                            true -> {

                                                                //Bank is linked with KSEI
                                                                activity.showBankRejectedDialog()

                                                            }
                                                            false -> {

                                                                //Bank not linked with KSEI
                                                                val atLast =
                                                                    ((userAccounts.userBanks?.size ?: 0) > 0)


                                                                when (atLast) {
                                                                    true -> {


                                                                        // Any bank with status PENDING_VERIFICATION or
                                                                        // VERIFIED, in any case, sets isSwitching, which
                                                                        // leads to the choose-another-bank dialog. Like
                                                                        // isBankLinked, this flag is only raised by this
                                                                        // loop and keeps any earlier true value.
                                                                        userAccounts.userBanks?.forEach {

                                                                            if (it.status.equals("PENDING_VERIFICATION", true) || it.status.equals("VERIFIED", true)) {
                                                                                activity.isSwitching =
                                                                                    true
                                                                            }
                                                                        }

                                                                        when (activity.isSwitching) {
                                                                            true -> {


                                                                                activity.showSingleButtonDialog(
                                                                                    activity.getString(
                                                                                        R.string.other_bank_acc_required
                                                                                    ),
                                                                                    activity.getString(
                                                                                        R.string.please_choose_another_bank_from_list
                                                                                    ),
                                                                                    activity.getString(
                                                                                        R.string.choose_other_bank_account
                                                                                    )
                                                                                )
                                                                            }
                                                                            // No linked bank and no pending or verified bank
                                                                            // means every listed bank has some other status, so
                                                                            // the user is asked to add a new one.
                                                                            false -> {


                                                                                val btnName =
                                                                                    activity.getString(
                                                                                        R.string.add_new_bank
                                                                                    )
                                                                                val title =
                                                                                    activity.getString(
                                                                                        R.string.add_a_new_bank_account
                                                                                    )
                                                                                val message =
                                                                                    activity.getString(
                                                                                        R.string.please_add_a_new_bank_account
                                                                                    )

                                                                                activity.showSingleButtonDialog(
                                                                                    title,
                                                                                    message,
                                                                                    btnName
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                    // atLast is always true here: the list was seen non-empty above.
                                                                    false -> {
                                                                    }
                                                                }


                                                            }
                                                        }

                                                    }
                                                    // An empty bank list here and a null userBankAccount
                                                    // below both end in the same add-new-bank dialog as
                                                    // the fall-through cases above.
                                                    false -> {
                                                        // if user bank is empty
                                                        val btnName =
                                                            activity.getString(R.string.add_new_bank)
                                                        val title =
                                                            activity.getString(R.string.add_a_new_bank_account)
                                                        val message =
                                                            activity.getString(R.string.please_add_a_new_bank_account)

                                                        activity.showSingleButtonDialog(
                                                            title,
                                                            message,
                                                            btnName
                                                        )
                                                    }
                                                }
                                            } else {
                                                val btnName =
                                                    activity.getString(R.string.add_new_bank)
                                                val title =
                                                    activity.getString(R.string.add_a_new_bank_account)
                                                val message =
                                                    activity.getString(R.string.please_add_a_new_bank_account)

                                                activity.showSingleButtonDialog(
                                                    title,
                                                    message,
                                                    btnName
                                                )
                                            }

                                        }
                                    }

                                }
                                false -> {
                                }
                            }
                        }
                    }
                    else -> {
                        // Price alerts need a signed-in user. Guests get the login-required dialog
                        // instead, and the entry event is not tracked.
                        when (activity.isLoggedIn()) {
                            true -> {
                                PriceAlertHelper.trackPriceAlertEntry(
                                    activity.eventHelper, activity.fundCode, activity.fundName,
                                    "Mutual Funds", null
                                )
                                var lastPriceValue = 0.0
                                activity.formattedNav?.let {
                                    try {
                                        lastPriceValue =
                                            NumberFormatHelper.normalizeDecimalInput(it).toDouble()
                                    } catch (e: java.lang.Exception) {
                                        ErrorLogger.log(e)
                                    }
                                }

                                // A mode of usd in any case gives USD; any other mode, including
                                // null, gives IDR. The uppercase calls turn the literals into USD,
                                // IDR and FUND.
                                val priceCurrency = if (activity.mode?.equals(
                                        "usd",
                                        ignoreCase = true
                                    ) == true
                                ) {
                                    "usd".uppercase()
                                } else {
                                    "IDR".uppercase()
                                }

                                // Two currency values are passed: activity.currency exactly as the
                                // activity holds it, and the priceCurrency derived above from
                                // mode.
                                PriceAlertHelper.showAlertTypeDialog(
                                    activity,
                                    "fund".uppercase(),
                                    null,
                                    lastPriceValue,
                                    activity.fundCode,
                                    activity.fundName,
                                    activity.currency,
                                    priceCurrency,
                                    null,
                                    "Mutual Funds",
                                    null,
                                    null,
                                    activity.eventHelper
                                )
                            }
                            false -> {
                                activity.showLoginRequiredDialog()
                            }
                        }
                    }
                }
            }
        }
    }
}
