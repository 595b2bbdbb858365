package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.mutualFunds.FundSellScreenResponse
import com.google.gson.Gson

/**
 * The fund page's sell ("withdraw") button: action 5 of FundsHomeClickListener, which cannot come in
 * whole yet (its other actions open the switch, KYC and bank screens that are out). Lines unchanged but
 * the names the page and the sell screen hold them by: the page's default-bank flag for isRegistered,
 * the sell screen's FundSellScreenResponse fields, the EDD dialog of KycCommonDialogs.
 */
class FundsHomeSellClickListener(
    val activity: FundsHomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
                        // Selling needs assetConstData to be loaded. If it is null, the click does
                        // nothing.
                        activity.assetConstData?.let { assetData ->

                            when (assetData.enableSell) {
                                true -> {

                                    activity.eventHelper.run {
                                        // The sell event is recorded before any eligibility check,
                                        // so it also counts clicks that end in a dialog.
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
                                        // The order of these checks decides the outcome. A
                                        // non-rejected bank in register_to_ksei gets the
                                        // bank-rejected dialog first. A user whose EDD status is
                                        // REQUESTED or PENDING gets the KYC dialog next, so that
                                        // user never reaches the sell page. Only
                                        // registered_in_ksei with a non-rejected registration
                                        // opens selling. Every other status gets the add-bank
                                        // dialog.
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
                                                activity.showBankRejectedDialog()
                                            } else if (activity.user?.eddStatus != null && (activity.user?.eddStatus.equals(
                                                    "REQUESTED",
                                                    true
                                                ) || activity.user?.eddStatus.equals("PENDING", true))
                                            ) {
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
                                                    val sellIntent =
                                                        Intent(
                                                            this,
                                                            FundsSellAmountActivity::class.java
                                                        )
                                                    // The sell screen gets the NAV, cut-off times and
                                                    // minimum redemption as JSON under the "PARTIAL"
                                                    // extra. minRedemption is converted through Long
                                                    // before becoming a Double.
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
                                        // This branch covers users who are not registered and
                                        // users whose lastStatus or registrationStatus is null.
                                        false -> {
                                            // Not registered for MF or status unknown, hence check user bank accounts
                                            val userAccounts = activity.userBankAccount

                                            if (userAccounts != null) {

                                                //user bank exists
                                                val lastBank =
                                                    isNotEmpty(userAccounts.userBanks)

                                                when (lastBank) {
                                                    true -> {

                                                        userAccounts.userBanks?.forEach {
                                                            // a bank that is being registered to KSEI and not rejected
                                                            if (it.kseiStatus != null) {
                                                                // Only a bank that is registering to KSEI, whose
                                                                // status is not REJECTED, marks the account as
                                                                // bank-linked.
                                                                if (it.kseiStatus.equals(
                                                                        "register_to_ksei",
                                                                        true
                                                                    ) && !it.status.equals(
                                                                        "REJECTED",
                                                                        true
                                                                    )
                                                                ) {
                                                                    // isBankLinked is an activity field that this
                                                                    // listener only ever sets to true. A true value from
                                                                    // an earlier click therefore still applies on the
                                                                    // next one.
                                                                    activity.isBankLinked = true
                                                                }
                                                            }
                                                        }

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


                                                                        userAccounts.userBanks?.forEach {

                                                                            if (it.status.equals("PENDING_VERIFICATION", true) || it.status.equals("VERIFIED", true)) {
                                                                                // isSwitching, like isBankLinked, is only set to
                                                                                // true here and never cleared. Any single bank in
                                                                                // PENDING_VERIFICATION or VERIFIED is enough to
                                                                                // switch the dialog to choosing another bank.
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
                                                    // An empty bank list gets the same add-bank dialog
                                                    // as a null account list below.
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
                                // Sell disabled: no event, no dialog.
                                false -> {
                                }
                            }
                        }
    }
}
