/*
 * Routes clicks from several wallet, top-up and transaction-detail screens through one
 * View.OnClickListener, where the integer kind picks a branch in onClick. Each branch casts target
 * and payload to the exact types it expects, so a caller must pair each kind with matching objects
 * or the cast throws ClassCastException when the view is clicked. Branches show a dialog built
 * from the payload, copy a value to the clipboard, start another activity from an intent built
 * from the payload, or dismiss a dialog before acting. Some branches chain: kind 12 builds a
 * bottom sheet and attaches a new handler of kind 13 to its description text. No branch exists for
 * 21 to 23, so a click with those kinds, or any other unmatched kind, does nothing.
 */
package app.wallet.click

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
import app.click.OptionClickListener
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
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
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
 * Click listener shared by several wallet screens: [kind] selects the action,
 * [target] and [payload] carry the objects that action works on.
 */
class WalletClickHandler(val kind: Int, val target: Any?, val payload: Any?) :
    View.OnClickListener {

    /**
     * Convenience constructor for kind 2. The order is swapped on purpose: the binding becomes
     * target and the popup becomes payload, which is the order the casts in branch 2 expect.
     */
    constructor(popup: InfoPopup, binding: ItemInvoiceDetailViewSubHeaderWithoutChildBinding) : this(2, binding, popup)

    /**
     * Dispatches on kind through a when with no else branch. The clicked view v is never read, so
     * every branch works only from target and payload.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0: target is a chip-and-strike item binding, used only for its root view's
            // context. Payload supplies the title and description shown in a one-button bottom
            // dialog.
            0 -> {
                val binding = target as ItemInvoiceDetailViewChipAndStrikeBinding
                val infoPopup = payload as InfoPopup
                showOneButtonBottomDialog(
                    binding.root.context,
                    infoPopup.title,
                    infoPopup.description
                )
            }
            // Kind 1: the target invoice detail's value is copied through the shared
            // copyToClipboard helper. Payload can be any Context and only supplies the localized
            // confirmation text.
            1 -> {
                val invoiceOrderDetail = target as InvoiceDetail
                val activity = payload as Context
                copyToClipboard(
                    invoiceOrderDetail.value,
                    activity.getString(R.string.order_no_copied_text)
                )
            }
            // Kind 2: a popup whose rows are null or empty falls back to the plain one-button
            // dialog, so both cases behave the same. With at least one row, the buying-power popup
            // helper renders the whole popup instead.
            2 -> {
                val infoPopup = payload as InfoPopup
                val binding = target as ItemInvoiceDetailViewSubHeaderWithoutChildBinding
                if (infoPopup.rows.isNullOrEmpty()) {
                    showOneButtonBottomDialog(
                        binding.root.context,
                        infoPopup.title,
                        infoPopup.description
                    )
                } else {
                    GlobalStockBuySellDialogHelper(binding.root.context)
                        .showBuyingPowerPopup(infoPopup)
                }
            }
            // Kind 3: target must be a Context that can start activities. The chip's url opens in
            // the web view with an empty string as the title argument.
            3 -> {
                val context = target as Context
                val headerInfo = payload as ChipDetails
                context.startActivity(WebViewActivity.createContextIntent(context, headerInfo.url, ""))
            }
            // Kind 4 copies through ClipboardManager directly rather than through the helper used
            // by kinds 1 and 20. The LinearLayoutCompat target only supplies a context for the
            // system service, the string and the toast.
            4 -> {
                val binding = target as LinearLayoutCompat
                val invoiceOrderDetail = payload as InvoiceDetail
                val clipboard =
                    binding.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is fixed, and only the invoice value becomes the clipboard text.
                val clip = ClipData.newPlainText("label", invoiceOrderDetail.value)
                clipboard.setPrimaryClip(clip)
                // After the clip is set, the same confirmation text as kind 1 is toasted, with 0
                // passed to showToast as its first argument.
                binding.context.showToast(
                    0,
                    binding.context.getString(R.string.order_no_copied_text)
                )
            }
            // Kind 5 toggles an expandable transaction row. The model's isExpanded flag is flipped
            // first, and the view then follows the new value. For example, a collapsed row (false)
            // becomes true, so the arrow rotates to 180 and the sub-asset layout shows. A null
            // target skips the flip and always ends in the collapsed branch.
            5 -> {
                val invoiceDetail = target as InvoiceDetail?
                val binding = payload as ItemAssetTransactionDetailBinding
                invoiceDetail?.let { it.isExpanded = !it.isExpanded }
                if (invoiceDetail?.isExpanded == true) {
                    binding.arrowIcon.rotation = 180f
                    binding.llSubAsset.showView()
                } else {
                    binding.arrowIcon.rotation = 0f
                    binding.llSubAsset.hideView()
                }
            }
            // Kind 6 opens the add-bank-account screen in "add" mode for IDR, passing the user's
            // KYC status and ID-card name. Both stay null when user is null. The empty-state
            // layout is hidden right after the screen is started.
            6 -> {
                val activity = target as BankAndWalletListActivity
                val binding = payload as ActivityBankAndWalletListBinding
                activity.startActivity(
                    AddBankAccountActivity.newIntent(
                        activity,
                        "add",
                        null,
                        activity.user?.ojkKycStatus,
                        "",
                        activity.user?.kycDocument?.nameOnIdentityCard,
                        "IDR"
                    )
                )
                binding.noLayout.hideView()
            }
            // Kind 7 dismisses the bottom sheet first, then starts the cash-out amount screen. The
            // bundle carries the mode string under CASHOUT_MODE and the activity's remaining limit
            // as a long.
            7 -> {
                val bottomSheetDialog = target as BaseSingleButtonBottomSheetDialog
                val activity = payload as BankAndWalletListActivity
                bottomSheetDialog.dismiss()
                val mIntent = Intent(activity, CashOutAmountActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putString("CASHOUT_MODE", "GOPAY_ACCOUNT")
                        putLong("go_pay_limit_left", activity.goPayLimitLeft)
                    }
                    putExtras(bundle)
                }
                activity.startActivity(mIntent)
            }
            // Kind 8 hands the payload bank to the adapter's own bank-click handling. Payload must
            // be a non-null UserBank, or the cast throws.
            8 -> {
                val adapter = target as BankAndWalletListAdapter
                adapter.onBankClick(payload as UserBank)
            }
            // Kind 9 opens a help-centre web view for a URL string target. An empty string does
            // nothing. A null target fails the cast, because the cast is to non-null String.
            9 -> {
                val url = target as String
                val activity = payload as IdrMarginConversionActivity
                if (url.isNotEmpty()) activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        url,
                        activity.getString(R.string.help_centre_text)
                    )
                )
            }
            // Kind 10 dismisses the dialog, then asks the wallet fragment's view model to refresh.
            // The bare cast smart-casts payload, so the next line can use it as a
            // BaseBottomSheetDialog.
            10 -> {
                val fragment = target as MasterWalletFragment
                payload as BaseBottomSheetDialog
                val dialog = payload
                dialog.dismiss()
                fragment.viewModel.refresh()
            }
            // Kind 11 joins the description and the link text with two HTML line breaks. It passes
            // both trailing flags as true to the fragment's info dialog.
            11 -> {
                val info = target as BuyingPowerInfo
                val binding = payload as WalletBalanceFragment
                binding.showInfoDialog(
                    info.title,
                    "${info.description} <br> <br> ${info.link?.text}",
                    true,
                    true
                )
            }
            // Kind 12 builds the same joined text as kind 11, but shows it in a single-button
            // bottom sheet owned by the cash activity.
            12 -> {
                val warning = target as BuyingPowerInfo
                val activity = payload as WalletCashActivity
                val dialog = BaseSingleButtonBottomSheetDialog(
                    activity,
                    warning.title,
                    "${warning.description} <br> <br> ${warning.link?.text}",
                    true
                )
                // A tap on the description view runs kind 13 with this activity and this dialog,
                // which makes the description act as a link. The safe call means a missing desc_tv
                // view leaves the text without a listener instead of throwing.
                dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
                    ?.setOnClickListener(WalletClickHandler(13, activity, dialog))
                dialog.show()
            }
            // Kind 13 is reached from the sheet built in kind 12. It starts the onboarding screen
            // on its FAQ screen type with source "banner_balance", then dismisses that sheet.
            13 -> {
                val activity = target as WalletCashActivity
                payload as BaseSingleButtonBottomSheetDialog
                val dialog = payload
                activity.startActivity(
                    UsdYieldOnBoardingActivity.createIntent(
                        activity,
                        UsdYieldOnBoardingScreenTypes.USD_YIELD_FAQ.name,
                        "banner_balance"
                    )
                )
                dialog.dismiss()
            }
            // Kind 14 shows a balance breakdown popup from a dialog fragment. A null response or
            // null info does nothing. The type string chooses between a plain text sheet (NORMAL)
            // and a row-by-row sheet (BREAKDOWN). Any other type shows nothing.
            14 -> {
                val fragment = target as ElnoLixDialog

                val breakdownResponse = payload as SpotBalanceBreakDownResponse?

                breakdownResponse?.info?.let { info ->
                    if (!fragment.isAdded) {
                        // Returns from onClick entirely when the fragment is detached. The steps
                        // below need its activity and requireContext, and requireContext throws
                        // IllegalStateException when the fragment is not attached.
                        return
                    }
                    if (info.type == BalanceBreakDownInfoPopupState.NORMAL.name) {
                        // The NORMAL type shows only the title and description, with an empty
                        // string passed as the last constructor argument.
                        BaseSingleButtonBottomSheetDialog(
                            fragment.activity,
                            info.title,
                            info.description,
                            ""
                        ).show()
                    } else if (info.type == BalanceBreakDownInfoPopupState.BREAKDOWN.name && fragment.isAdded) {
                        // The sheet layout is inflated with no parent, so its binding can be
                        // handed to the dialog as the content.
                        val buyingPowerPopupsBinding =
                            BottomPocketBuyingPowerPopupsBinding.inflate(
                                LayoutInflater.from(fragment.activity)
                            )
                        // fragment.activity is nullable. When it is null, dialog stays null and
                        // the final show call is skipped.
                        val dialog = fragment.activity?.let {
                            BaseBottomSheetDialog(
                                it,
                                buyingPowerPopupsBinding
                            )
                        }

                        // A null title or description leaves the layout's existing text in place
                        // rather than clearing it.
                        info.title?.let { buyingPowerPopupsBinding.headingText.text = it }
                        info.description?.let { buyingPowerPopupsBinding.descText.text = it }
                        // One row view is inflated and appended for each row, in list order. A
                        // null rows list gives a sheet with only the heading and the description.
                        info.rows?.forEach { row ->
                            val itemPopupsBinding =
                                ItemPocketBuyingPowerPopupBinding.inflate(
                                    LayoutInflater.from(fragment.requireContext())
                                )
                            // An empty or null key or value hides its column through setInvisible,
                            // while the other column still gets its text.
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
                            // Bold rows switch both the key and the value to the medium font.
                            // Other rows keep the layout's default font.
                            if (row.isBold) {
                                itemPopupsBinding.tvOne.applyFontMedium(fragment.requireContext())
                                itemPopupsBinding.tvTwo.applyFontMedium(fragment.requireContext())
                            }
                            // The third and fourth text columns are not used in this popup and are
                            // always hidden with hideView.
                            itemPopupsBinding.tvThree.hideView()
                            itemPopupsBinding.tvFour.hideView()
                            // A row with an icon loads it with a transparent placeholder and shows
                            // the image view. The elvis branch hides the image view when valueIcon
                            // is null.
                            row.valueIcon?.let {
                                itemPopupsBinding.ivSymbol.loadImage(
                                    it,
                                    android.R.color.transparent
                                )
                                itemPopupsBinding.ivSymbol.showView()
                            } ?: itemPopupsBinding.ivSymbol.hideView()

                            // The separator view is shown or hidden for each row, so rows render
                            // correctly whatever the layout's default visibility is.
                            if (row.showSeparator) {
                                itemPopupsBinding.view.showView()
                            } else {
                                itemPopupsBinding.view.hideView()
                            }
                            // Each row is added to itemsLayout before show is called, so the sheet
                            // opens already filled.
                            buyingPowerPopupsBinding.itemsLayout.addView(itemPopupsBinding.root)
                        }

                        dialog?.show()
                    }
                }
            }
            // Kind 15 builds the same two popup types as kind 14, but from an activity instead of
            // a fragment. It needs no attachment check, and its dialog is never null.
            15 -> {
                val activity = target as SpotAccountDetailActivity

                val breakdownResponse = payload as SpotBalanceBreakDownResponse?

                breakdownResponse?.info?.let { info ->
                    if (info.type == BalanceBreakDownInfoPopupState.NORMAL.name) {
                        BaseSingleButtonBottomSheetDialog(
                            activity,
                            info.title,
                            info.description,
                            ""
                        ).show()
                    } else if (info.type == BalanceBreakDownInfoPopupState.BREAKDOWN.name) {
                        // The sheet binding is inflated from the activity's LayoutInflater and
                        // becomes the content of the BaseBottomSheetDialog created next.
                        val buyingPowerPopupsBinding =
                            BottomPocketBuyingPowerPopupsBinding.inflate(
                                LayoutInflater.from(activity)
                            )
                        val dialog = BaseBottomSheetDialog(
                            activity,
                            buyingPowerPopupsBinding
                        )

                        info.title?.let { buyingPowerPopupsBinding.headingText.text = it }
                        info.description?.let { buyingPowerPopupsBinding.descText.text = it }
                        // Rows render exactly as in kind 14: key and value columns, optional bold
                        // font, icon and separator. The activity is the context for inflation and
                        // fonts.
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

                        // show runs only after every row has been added to itemsLayout.
                        dialog.show()
                    }
                }
            }
            // Kind 16 clears the screen's errors and dismisses the two-button sheet. It then asks
            // the view model to fetch the account name for the transfer note, the selected bank id
            // (null when no bank is selected) and false.
            16 -> {
                val activity = target as BcaTopUpPaymentConfirmationActivity
                activity.clearErrors()
                payload as BaseTwoButtonBottomSheetDialog
                val dialog = payload
                dialog.dismiss()
                // The trim predicate drops every leading and trailing character with a code of 32
                // or less. For example, "  1234\n" is sent as "1234".
                activity.getWalletViewModel().getFetchedAccountName(
                    activity.binding.transferNote.text.toString().trim { it <= ' ' },
                    activity.selectedBank?.bankId,
                    false
                )
            }
            // Kind 17 dismisses the sheet and rebuilds the activity's permission list from
            // scratch, starting with the camera. Because the list is recreated on each click, no
            // permission is added twice.
            17 -> {
                val dialog = target as BaseBottomSheetDialog
                val activity = payload as BcaTopUpPaymentConfirmationActivity
                dialog.dismiss()
                activity.permissions = ArrayList<String>().apply { add("android.permission.CAMERA") }
                // Storage permissions are only requested on Android 10 and lower
                if (BaseAppCompatActivity.isAndroidVerEqualOrLess10()) {
                    activity.permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    activity.permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                }
                // The permissions are checked or requested with request code 1. When this call
                // returns false, the click ends here without showing the picker.
                if (activity.checkAndRequestPermissions(1)) {
                    try {
                        // Camera permission is checked again through the package manager before
                        // the picker is built. Without it, a short toast asks for permissions
                        // instead.
                        if (activity.packageManager.checkPermission(
                                "android.permission.CAMERA",
                                activity.packageName
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The three labels are shown in an AlertDialog. The builder passes the
                            // tapped index to OptionClickListener, which is created with the same
                            // labels, the activity and 3.
                            val options = arrayOf<CharSequence>(
                                activity.getString(R.string.take_photo),
                                activity.getString(R.string.choose_from_gallery),
                                activity.getString(R.string.cancel_text)
                            )
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(activity.getString(R.string.select_option))
                            builder.setItems(options, OptionClickListener(options, activity, 3))
                            builder.show()
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.permissions_needed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        // Any exception is logged, shown as the same permissions toast and
                        // printed, so it does not propagate out of onClick.
                        ErrorLogger.getInstance().logException(e)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.permissions_needed),
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
            }
            // Kind 18 dismisses the image dialog, then finishes the top-up activity.
            18 -> {
                val activity = target as TopUpActivity
                payload as BaseImageWithButtonDialog
                val dialog = payload
                dialog.dismiss()
                activity.finish()
            }
            // Kind 19 dismisses the two-button sheet and starts KYC level one in basic
            // verification mode, with the flags false, false, true and source "Wallet" as given.
            19 -> {
                val activity = target as TopUpActivity
                payload as BaseTwoButtonBottomSheetDialog
                val dialog = payload
                dialog.dismiss()
                activity.startActivity(
                    KycLevelOneActivity.createIntent(
                        activity,
                        KycFlowType.BASIC_VERIFICATION,
                        false,
                        false,
                        true,
                        "Wallet"
                    )
                )
            }
            // Kind 20 copies the transfer item's virtual account number. The binding's copy button
            // only supplies the context for the confirmation text.
            20 -> {
                val transferBankItem = target as TransferBankItem
                val binding = payload as ItemTopUpBankWithoutVaBinding
                copyToClipboard(
                    transferBankItem.virtualAccountNumber,
                    binding.btnCopy.context.getString(R.string.virtual_account_number_copied_text)
                )
            }
            // Kind 24 handles the direct transfer row. The adapter's itemClickListener must be the
            // TopUpActivity, which starts screens and receives the logging calls. A direct
            // transfer with an existing top-up resumes it. Otherwise, including when payload is
            // null, a new amount screen starts.
            24 -> {
                val adapter = target as TopUpListItemsAdapter
                val direct = payload as DirectTransfer?
                val listener = adapter.itemClickListener as TopUpActivity
                // A topupId of null or 0 means there is no existing top-up. For example, id 0
                // starts a new amount flow, while id 42 with status "UNPAID" opens the detail
                // screen for 42, because the status is compared ignoring case.
                if (direct?.topupId != null && direct.topupId != 0L) {
                    if (direct.status.equals("unpaid", ignoreCase = true)) {
                        listener.startActivity(
                            TopUpDetailActivity.createIntent(
                                listener,
                                direct.topupId,
                                true
                            )
                        )
                    } else {
                        // Any status other than unpaid opens the state-transition screen. The !!
                        // cannot fail here, because the outer condition has already proved topupId
                        // non-null.
                        listener.startActivity(
                            CashOutWithStateTransitionActivity.createIntent(
                                listener,
                                null,
                                "wallet",
                                "bca",
                                direct.topupId!!,
                                direct.status,
                                true
                            )
                        )
                    }
                } else {
                    listener.startActivity(TopUpAmountActivity.createIntentFromTopUp(listener, "BCA"))
                }

                // Logging and analytics run once per click, after whichever screen was started.
                // The same channel value goes into both the event map and the bundle passed to
                // trackEvent.
                listener.logTopUpMethodClicked("BCA".lowercase(), "Direct", "bca")
                val event = HashMap<String, Any>()
                event["channel"] = "direct_bca"
                val bundle = Bundle()
                bundle.putString("channel", "direct_bca")
                listener.analyticsHelper.trackEvent("topup_channel_select", event, bundle)
            }
            // Kind 25 handles a bank or e-wallet row. A non-empty transferFromBanks list marks a
            // bank row, which logs a bank code and then opens either the KYC dialog or the detail
            // screen. A null or empty list sends the row down the e-wallet path.
            25 -> {
                val adapter = target as TopUpListItemsAdapter
                val direct = payload as BankAndEWalletItem
                val listener = adapter.itemClickListener as TopUpActivity
                if (direct.transferFromBanks?.isNotEmpty() == true) {
                    // Bank names are matched ignoring case against a fixed set. A name outside the
                    // set, or a null name, logs nothing but still goes on to the KYC check and the
                    // detail screen.
                    direct.name?.let {
                        if (it.equals("Bank BCA", ignoreCase = true)) {
                            listener.logTopUpMethodClicked("Cash Balance", "VA", "bca")
                        } else if (it.equals("Bank BNI", ignoreCase = true)) {
                            listener.logTopUpMethodClicked("Cash Balance", "VA", "bni")
                        } else if (it.equals("Bank Mandiri", ignoreCase = true)) {
                            listener.logTopUpMethodClicked("Cash Balance", "VA", "mandiri")
                        } else if (it.equals("Other Bank", ignoreCase = true)) {
                            listener.logTopUpMethodClicked("Cash Balance", "VA", "other")
                        } else if (it.equals("Bank Permata", ignoreCase = true)) {
                            listener.logTopUpMethodClicked(
                                "Cash Balance",
                                "VA",
                                "permata"
                            )
                        } else if (it.equals("Bank Rakyat Indonesia", ignoreCase = true)) {
                            listener.logTopUpMethodClicked("Cash Balance", "VA", "bri")
                        }
                    }
                    // KYC still pending: show the KYC prompt instead of the top-up screen
                    if (listener.kycNeededForBankTopUp && listener.kycDialogData != null) {
                        listener.showKycDialog()
                    } else {
                        // The whole item is passed under the "data" extra. Because putExtra
                        // accepts it, the item type must be Parcelable or Serializable.
                        val topUpDetailIntent =
                            Intent(listener, TopUpDetailActivity::class.java).apply {
                                putExtra("data", direct)
                            }
                        listener.startActivity(topUpDetailIntent)
                    }
                } else {
                    // E-wallet rows use their own KYC flag but the same null check on
                    // kycDialogData. The KYC dialog replaces the flow only when both conditions
                    // hold.
                    if (listener.kycNeededForEWalletTopUp && listener.kycDialogData != null) {
                        listener.showKycDialog()
                    } else {
                        // The e-wallet name picks the flow, ignoring case. An unmatched or null
                        // name does nothing and logs nothing.
                        direct.name?.let {
                            if (it.equals("gopay", ignoreCase = true)) {
                                listener.logTopUpMethodClicked("Cash Balance", "EWallet", "GoPay")
                                // A linked account goes straight to the amount screen with the
                                // cached balance. An unlinked account gets a link-prompt sheet
                                // built from the voucher success layout.
                                val hasGoPay = listener.isGoPayLinked
                                if (hasGoPay) {
                                    listener.startActivity(
                                        TopUpAmountActivity.createIntentWithGopay(
                                            listener,
                                            "GoPay",
                                            listener.goPayBalance,
                                            hasGoPay
                                        )
                                    )
                                } else {
                                    val dialog =
                                        BaseBottomSheetDialog(listener, R.layout.dialog_voucher_success)
                                    // window!! assumes the dialog already has a window. The bottom
                                    // sheet container's background is set to transparent.
                                    dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                                        .setBackgroundResource(
                                            android.R.color.transparent
                                        )

                                    // The sheet is expanded before it is shown, so the whole
                                    // prompt is visible without dragging. A missing container
                                    // leaves the default state.
                                    val frameLayout: FrameLayout? =
                                        dialog.findViewById(R.id.design_bottom_sheet)
                                    if (frameLayout != null) {
                                        BottomSheetBehavior.from(frameLayout).state =
                                            BottomSheetBehavior.STATE_EXPANDED
                                    }
                                    // Each lookup is nullable, so a layout that lacks one of these
                                    // ids skips that assignment instead of throwing.
                                    val button: AppCompatButton? = dialog.findViewById(R.id.button)
                                    val imageView: AppCompatImageView? =
                                        dialog.findViewById(R.id.iv)
                                    val textViewOne: AppCompatTextView? = dialog.findViewById(R.id.tv_one)
                                    val textViewTwo: AppCompatTextView? = dialog.findViewById(R.id.tv_two)
                                    imageView?.setImageResource(R.drawable.ic_link_gopay)
                                    textViewOne?.text = listener.getString(R.string.connect_your_gopay)
                                    textViewTwo?.text = listener.getString(R.string.connect_gopay_desc)
                                    button?.text = listener.getString(R.string.continue_button)
                                    // The continue button gets a link listener built from the
                                    // activity, this dialog and 1.
                                    button?.setOnClickListener(ShopeePayLinkClickListener(listener, dialog, 1))
                                    dialog.show()
                                }
                            } else if (it.equals("ShopeePay", ignoreCase = true)) {
                                // No screen starts in this branch. It shows loading and requests
                                // the account link status from the view model, then logs the
                                // click.
                                listener.showLoading()
                                listener.viewModel.getShopeePayAccountLinkStatus()
                                listener.logTopUpMethodClicked(
                                    "Cash Balance",
                                    "EWallet",
                                    "ShopeePay"
                                )
                            } else if (it.equals("Dana", ignoreCase = true)) {
                                // This e-wallet and the next one skip any link check. Each starts
                                // the amount screen with its own channel name, then logs it.
                                listener.startActivity(
                                    TopUpAmountActivity.createIntentFromTopUp(
                                        listener,
                                        "DANA"
                                    )
                                )
                                listener.logTopUpMethodClicked(
                                    "Cash Balance",
                                    "EWallet",
                                    "DANA"
                                )
                            } else if (it.equals("LinkAja", ignoreCase = true)) {
                                listener.startActivity(
                                    TopUpAmountActivity.createIntentFromTopUp(
                                        listener,
                                        "LinkAja"
                                    )
                                )
                                listener.logTopUpMethodClicked("Cash Balance", "EWallet", "LinkAja")
                            }
                        }
                    }
                }
            }
            // Kind 26 opens the leverage screen's info dialog with the calculation element's
            // infoDetails.
            26 -> {
                val activity = target as LeverageWalletDetailsActivity
                val calcElements = payload as CardSubElements
                activity.showInfoDialog(calcElements.infoDetails)
            }
            // Kind 27 uses the same info dialog as kind 26, but fills it from the header's
            // freeMarginInfo.
            27 -> {
                val activity = target as LeverageWalletDetailsActivity
                val headerInfo = payload as HeaderInfo
                activity.showInfoDialog(headerInfo.freeMarginInfo)
            }
            // Kind 28 works like kind 9, but for the buy-sell confirmation screen: an empty URL
            // does nothing, and any other URL opens the help-centre web view.
            28 -> {
                val url = target as String
                val activity = payload as UsdBuySellConfirmationActivity
                if (url.isNotEmpty()) activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        url,
                        activity.getString(R.string.help_centre_text)
                    )
                )
            }
        }
    }
}
