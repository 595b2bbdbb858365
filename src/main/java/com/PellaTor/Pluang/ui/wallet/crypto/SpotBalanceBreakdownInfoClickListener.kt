/*
 * Handles a tap on a spot balance breakdown info icon by reading the info block of a
 * SpotBalanceBreakDownResponse and showing it as a bottom sheet. The kind value fixed at
 * construction decides how target is read: 14 treats it as an ElnoLixDialog fragment and takes its
 * context from that fragment, while 15 treats it as a SpotAccountDetailActivity. In both cases
 * info.type picks the sheet. NORMAL gives a single-button sheet with title and description.
 * BREAKDOWN inflates a buying-power popup layout, fills its heading, appends one inflated row view
 * per entry and then shows it. The two branches repeat the same row-building steps, so a change to
 * how rows look must be made in both to keep the sheets alike.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.topup.click.ShopeePayLinkClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ActivityBankAndWalletListBinding
import com.PellaTor.databinding.BottomPocketBuyingPowerPopupsBinding
import com.PellaTor.databinding.ItemAssetTransactionDetailBinding
import com.PellaTor.databinding.ItemInvoiceDetailViewChipAndStrikeBinding
import com.PellaTor.databinding.ItemInvoiceDetailViewSubHeaderWithoutChildBinding
import com.PellaTor.databinding.ItemPocketBuyingPowerPopupBinding
import com.PellaTor.databinding.ItemTopUpBankWithoutVaBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseImageWithButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.showOneButtonBottomDialog
import com.pellator.Pluang.ui.wallet.BankAndWalletListActivity
import com.pellator.Pluang.ui.wallet.BankAndWalletListAdapter
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpListItemsAdapter
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity
import com.pellator.Pluang.ui.wallet.usd.UsdBuySellConfirmationActivity
import com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.applyFontMedium
import com.pellator.Pluang.utils.copyToClipboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.domain.model.assets.stock.globalStock.CardSubElements
import com.pellator.domain.model.assets.stock.globalStock.HeaderInfo
import com.pellator.domain.model.accountBalance.BuyingPowerInfo
import com.pellator.domain.model.pocket.ChipDetails
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.wallet.crypto.BalanceBreakDownInfoPopupState
import com.pellator.domain.model.wallet.crypto.SpotBalanceBreakDownResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaAccountDetails
import com.pellator.domain.model.wallet.topUp.virtualAccount.DirectTransfer
import com.pellator.domain.model.wallet.topUp.virtualAccount.PaymentDetails
import com.pellator.domain.model.wallet.topUp.virtualAccount.TransferBankItem
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.KycFlowType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.HashMap

/**
 * The info icon of a spot balance breakdown row (ElnoLixDialog, kind 14; SpotAccountDetailActivity,
 * kind 15): cases 14 and 15 of the merged app.wallet.click.WalletClickHandler, whose other cases
 * stay there.
 */
class SpotBalanceBreakdownInfoClickListener(val kind: Int, val target: Any?, val payload: Any?) :
    View.OnClickListener {
    /**
     * The clicked view is not used, because everything comes from kind, target and payload, which
     * are fixed at construction. A kind other than 14 or 15 matches no branch, and the click does
     * nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            14 -> {
                // The cast throws ClassCastException if the listener was built with a kind that
                // does not match the target's type, for example kind 14 with an activity. The
                // payload cast below is to a nullable type, so a null payload passes and is
                // handled by the safe call.
                val fragment = target as ElnoLixDialog

                // A null payload or a null info skips the whole branch, so no view is inflated and
                // no sheet is shown.
                val breakdownResponse = payload as SpotBalanceBreakDownResponse?

                breakdownResponse?.info?.let { info ->
                    if (!fragment.isAdded) {
                        // This returns from onClick itself, because let is inline. A detached
                        // fragment would make requireContext throw IllegalStateException in the
                        // row loop, so the check has to come before any inflation. The isAdded
                        // test in the BREAKDOWN condition repeats it.
                        return
                    }
                    // The type string is compared with enum names. A type matching neither NORMAL
                    // nor BREAKDOWN shows nothing.
                    if (info.type == BalanceBreakDownInfoPopupState.NORMAL.name) {
                        // For NORMAL only the title and description reach the sheet, and any rows
                        // in info are ignored.
                        BaseSingleButtonBottomSheetDialog(
                            fragment.activity,
                            info.title,
                            info.description,
                            ""
                        ).show()
                    } else if (info.type == BalanceBreakDownInfoPopupState.BREAKDOWN.name && fragment.isAdded) {
                        // A fresh layout is inflated on each click, so rows from an earlier tap
                        // never pile up in itemsLayout. Tapping twice builds two separate sheets.
                        val buyingPowerPopupsBinding =
                            BottomPocketBuyingPowerPopupsBinding.inflate(
                                LayoutInflater.from(fragment.activity)
                            )
                        // With no activity the dialog is null, so the rows below are still
                        // inflated but nothing is shown.
                        val dialog = fragment.activity?.let {
                            // The dialog is created around the binding before its texts and rows
                            // are filled. Because it keeps that same binding, everything set
                            // afterwards is visible once show runs at the end.
                            BaseBottomSheetDialog(
                                it,
                                buyingPowerPopupsBinding
                            )
                        }

                        // A null title or description leaves that view with whatever text the
                        // layout gives it, rather than clearing it.
                        info.title?.let { buyingPowerPopupsBinding.headingText.text = it }
                        info.description?.let { buyingPowerPopupsBinding.descText.text = it }
                        // One row view is appended per entry, in list order. Null rows leave only
                        // the heading and description.
                        info.rows?.forEach { row ->
                            val itemPopupsBinding =
                                ItemPocketBuyingPowerPopupBinding.inflate(
                                    LayoutInflater.from(fragment.requireContext())
                                )
                            // A null or empty key or value is cleared with setInvisible, unlike
                            // tvThree and tvFour, which hideView always removes, because these
                            // sheets use only two text columns.
                            if (!row.key.isNullOrEmpty()) {
                                // The key goes to tvOne and the value to tvTwo, the first two
                                // columns of the row layout.
                                itemPopupsBinding.tvOne.text = row.key
                            } else {
                                itemPopupsBinding.tvOne.setInvisible()
                            }
                            if (!row.value.isNullOrEmpty()) {
                                itemPopupsBinding.tvTwo.text = row.value
                            } else {
                                itemPopupsBinding.tvTwo.setInvisible()
                            }
                            // isBold switches both columns of the row to the medium font together.
                            // A false value leaves the layout's own font, so bold rows can be
                            // mixed with plain ones, for example a bold total under two plain
                            // lines.
                            if (row.isBold) {
                                itemPopupsBinding.tvOne.applyFontMedium(fragment.requireContext())
                                itemPopupsBinding.tvTwo.applyFontMedium(fragment.requireContext())
                            }
                            itemPopupsBinding.tvThree.hideView()
                            itemPopupsBinding.tvFour.hideView()
                            // The icon shows only when valueIcon is non-null, with a transparent
                            // placeholder while it loads. Otherwise the symbol is hidden.
                            row.valueIcon?.let {
                                itemPopupsBinding.ivSymbol.loadImage(
                                    it,
                                    android.R.color.transparent
                                )
                                itemPopupsBinding.ivSymbol.showView()
                            } ?: itemPopupsBinding.ivSymbol.hideView()

                            // The separator is per row, so the last row can still draw one if its
                            // data asks for it.
                            if (row.showSeparator) {
                                // Both outcomes set visibility explicitly, so the result does not
                                // depend on the separator's default visibility in the row layout.
                                itemPopupsBinding.view.showView()
                            } else {
                                itemPopupsBinding.view.hideView()
                            }
                            // Rows are added as children of itemsLayout in the order of info.rows.
                            // With three rows A, B and C, the sheet lists A, then B, then C under
                            // the description.
                            buyingPowerPopupsBinding.itemsLayout.addView(itemPopupsBinding.root)
                        }

                        // show comes last, after every row is attached, so the sheet opens already
                        // complete.
                        dialog?.show()
                    }
                }
            }
            // Same breakdown sheet as kind 14, built from an activity. There is no attachment
            // check, and for BREAKDOWN the dialog is always created and shown.
            15 -> {
                // Here the activity is the context for inflation, fonts and the dialog, in place
                // of the fragment's activity and requireContext used by kind 14.
                val activity = target as SpotAccountDetailActivity

                // As in kind 14, a null payload or a null info shows nothing.
                val breakdownResponse = payload as SpotBalanceBreakDownResponse?

                breakdownResponse?.info?.let { info ->
                    if (info.type == BalanceBreakDownInfoPopupState.NORMAL.name) {
                        // The NORMAL sheet is built on the activity itself, with the same title
                        // and description arguments as in kind 14.
                        BaseSingleButtonBottomSheetDialog(
                            activity,
                            info.title,
                            info.description,
                            ""
                        ).show()
                    } else if (info.type == BalanceBreakDownInfoPopupState.BREAKDOWN.name) {
                        val buyingPowerPopupsBinding =
                            BottomPocketBuyingPowerPopupsBinding.inflate(
                                LayoutInflater.from(activity)
                            )
                        // The activity is non-null here, so dialog is not nullable, and show is
                        // called on it directly at the end instead of through a safe call.
                        val dialog = BaseBottomSheetDialog(
                            activity,
                            buyingPowerPopupsBinding
                        )

                        info.title?.let { buyingPowerPopupsBinding.headingText.text = it }
                        info.description?.let { buyingPowerPopupsBinding.descText.text = it }
                        // The row loop matches kind 14 step for step. Key and value become
                        // invisible when null or empty, the third and fourth columns are hidden,
                        // and the icon and separator follow valueIcon and showSeparator.
                        info.rows?.forEach { row ->
                            val itemPopupsBinding =
                                ItemPocketBuyingPowerPopupBinding.inflate(
                                    LayoutInflater.from(activity)
                                )
                            if (!row.key.isNullOrEmpty()) {
                                itemPopupsBinding.tvOne.text = row.key
                            } else {
                                itemPopupsBinding.tvOne.setInvisible()
                            }
                            if (!row.value.isNullOrEmpty()) {
                                itemPopupsBinding.tvTwo.text = row.value
                            } else {
                                itemPopupsBinding.tvTwo.setInvisible()
                            }
                            if (row.isBold) {
                                itemPopupsBinding.tvOne.applyFontMedium(activity)
                                itemPopupsBinding.tvTwo.applyFontMedium(activity)
                            }
                            itemPopupsBinding.tvThree.hideView()
                            itemPopupsBinding.tvFour.hideView()
                            row.valueIcon?.let {
                                itemPopupsBinding.ivSymbol.loadImage(
                                    it,
                                    android.R.color.transparent
                                )
                                itemPopupsBinding.ivSymbol.showView()
                            } ?: itemPopupsBinding.ivSymbol.hideView()

                            if (row.showSeparator) {
                                itemPopupsBinding.view.showView()
                            } else {
                                itemPopupsBinding.view.hideView()
                            }
                            buyingPowerPopupsBinding.itemsLayout.addView(itemPopupsBinding.root)
                        }

                        // The dialog is shown only after all rows are added. A type other than
                        // NORMAL or BREAKDOWN reaches neither branch and shows nothing.
                        dialog.show()
                    }
                }
            }
        }
    }
}
