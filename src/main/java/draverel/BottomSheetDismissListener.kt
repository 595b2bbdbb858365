/*
 * A click handler that closes a two-button bottom sheet, reused across many screens. The `index`
 * chosen at construction picks one branch, and each branch reads a static member of one screen
 * class before dismissing the same `dialog`. The listener keeps `dialog` for as long as it lives.
 * Only indices 25 and 26 check whether the sheet is still showing, and any index outside 0 to 28
 * takes the final branch.
 */
package draverel

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.community.community.CommunityDetailsFragment
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelectNationalityFragment
import com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity

/**
 * Several indices lead to identical branches: 0–3 all read AddBankAccountActivity, 4–5
 * BankAccountListActivity, 12–15 AddBankFragment, 19–20 ReferralActivity, 22–24 WalletCashActivity
 * and 25–26 CashOutAmountActivity. For those, the index changes nothing about what happens on a
 * click.
 */
class BottomSheetDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {
    /**
     * The clicked `view` is never read, so a null view behaves like any other click.
     */
    override fun onClick(view: View?) {
        // Each branch touches its owning screen's static member first, which initializes that class
        when (index) {
            0 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            1 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            2 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            3 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            4 -> {
                BankAccountListActivity.DEFAULT_INDEX
                dialog.dismiss()
            }

            5 -> {
                BankAccountListActivity.DEFAULT_INDEX
                dialog.dismiss()
            }

            6 -> {
                CommunityDetailsFragment.Companion
                dialog.dismiss()
            }

            7 -> {
                RecurringPlanDetailActivity.Companion
                dialog.dismiss()
            }

            8 -> {
                PriceAlertHelper
                dialog.dismiss()
            }

            9 -> {
                KycCommonDialogs
                dialog.dismiss()
            }

            10 -> {
                ProfileActivity.Companion
                dialog.dismiss()
            }

            11 -> {
                WebViewActivity.DEFAULT_INT
                dialog.dismiss()
            }

            12 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            13 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            14 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            15 -> {
                AddBankFragment.defaultIndex
                dialog.dismiss()
            }
            16 -> {
                KycPictureFragment.Companion
                dialog.dismiss()
            }
            17 -> {
                SelectNationalityFragment.Companion
                dialog.dismiss()
            }
            18 -> {
                PinPreferencesActivity.DEFAULT_CODE
                dialog.dismiss()
            }
            19 -> {
                ReferralActivity.Companion
                dialog.dismiss()
            }
            20 -> {
                ReferralActivity.Companion
                dialog.dismiss()
            }

            21 -> {
                WalletBalanceFragment.DEFAULT_POSITION
                dialog.dismiss()
            }
            22 -> {
                WalletCashActivity.Companion
                dialog.dismiss()
            }
            23 -> {
                WalletCashActivity.Companion
                dialog.dismiss()
            }
            24 -> {
                WalletCashActivity.Companion
                dialog.dismiss()
            }
            25 -> {
                CashOutAmountActivity.Companion
                // Unlike most branches, this one dismisses only while `isShowing` is true, so a
                // click that arrives after the sheet has already closed makes no call on the
                // dialog.
                if (dialog.isShowing) dialog.dismiss()
            }
            26 -> {
                CashOutAmountActivity.Companion
                if (dialog.isShowing) dialog.dismiss()
            }
            27 -> {
                BcaTopUpPaymentConfirmationActivity.Companion
                dialog.dismiss()
            }
            28 -> {
                TopUpActivity.defaultIndex
                dialog.dismiss()
            }
            else -> {
                // This branch covers index 29 and anything higher, as well as every negative
                // index. For example, an index of 40 or -1 reads TopUpDetailActivity.DEFAULT_FLAG
                // and then dismisses.
                TopUpDetailActivity.DEFAULT_FLAG
                dialog.dismiss()
            }
        }
    }
}
