/*
 * Handles the top-up screen's clicks, with the branch chosen by `kind` and `target` and `payload`
 * cast to the types that branch expects. Kinds 18 and 19 dismiss a dialog and then either finish
 * the screen or start the basic-verification KYC flow. Kinds 24 and 25 come from the methods list:
 * each reaches the screen through the adapter's `itemClickListener`, which must be a
 * `TopUpActivity`. Kind 24 routes a direct transfer by its top-up id and status. Kind 25 routes a
 * bank or e-wallet item by its name, logging the chosen method and either showing the KYC dialog
 * or opening the next screen.
 */
package app.topup.click

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseImageWithButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpListItemsAdapter
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import com.pellator.domain.model.wallet.topUp.virtualAccount.DirectTransfer
import com.pellator.domain.utils.KycFlowType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.HashMap

/**
 * The top-up screen's clicks: kinds 18, 19, 24 and 25 of the merged app.wallet.click.WalletClickHandler,
 * lines unchanged but for the screens still out, opened by name, and the top-up screen's own
 * names for its KYC flags and GoPay state.
 */
class TopUpClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * A `target` or `payload` that does not match the kind's expected type throws
     * `ClassCastException` only when the click happens; a kind not listed here does nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            18 -> {
                val activity = target as TopUpActivity
                // The bare cast smart-casts `payload`, so the next line's `val` already has the
                // dialog type.
                payload as BaseImageWithButtonDialog
                val dialog = payload
                dialog.dismiss()
                activity.finish()
            }
            // The dialog is dismissed and the KYC screen is started without finishing this one, so
            // the top-up screen remains underneath it.
            19 -> {
                val activity = target as TopUpActivity
                payload as BaseTwoButtonBottomSheetDialog
                val dialog = payload
                dialog.dismiss()
                activity.startActivity(
                    KycLevelOneActivity.newIntent(
                        activity,
                        KycFlowType.BASIC_VERIFICATION,
                        false,
                        false,
                        true,
                        "Wallet"
                    )
                )
            }
            // `payload` may be null. A null item, a null id and an id of 0 are all treated as
            // having no existing top-up and go to the amount screen.
            24 -> {
                val adapter = target as TopUpListItemsAdapter
                val direct = payload as DirectTransfer?
                val listener = adapter.itemClickListener as TopUpActivity
                // Example: id 123 with status "UNPAID" opens the detail screen; id 123 with status
                // "paid" opens the state-transition screen; id 0 opens the amount screen.
                if (direct?.topupId != null && direct.topupId != 0L) {
                    // The match ignores case, so "Unpaid" and "UNPAID" both pass. A null status
                    // makes `equals` false, so it takes the else branch.
                    if (direct.status.equals("unpaid", ignoreCase = true)) {
                        listener.startActivity(
                            TopUpDetailActivity.createIntent(
                                listener,
                                direct.topupId,
                                true
                            )
                        )
                    } else {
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

                // The method log and the analytics event run after whichever of the three screens
                // was started; `lowercase()` turns the code string into its lower-case form.
                listener.logTopUpMethodClicked("BCA".lowercase(), "Direct", "bca")
                // The same channel key and value go into both the map and the `Bundle`, and
                // `trackEvent` receives both.
                val event = HashMap<String, Any>()
                event["channel"] = "direct_bca"
                val bundle = Bundle()
                bundle.putString("channel", "direct_bca")
                listener.analyticsHelper.trackEvent("topup_channel_select", event, bundle)
            }
            // Unlike kind 24, `payload` is cast non-null here, so a null item throws before any
            // routing happens.
            25 -> {
                val adapter = target as TopUpListItemsAdapter
                val direct = payload as BankAndEWalletItem
                val listener = adapter.itemClickListener as TopUpActivity
                // An item with a non-empty `transferFromBanks` list is treated as a
                // virtual-account bank. A null or empty list sends it to the e-wallet branch.
                if (direct.transferFromBanks?.isNotEmpty() == true) {
                    // The name is compared, ignoring case, against fixed bank names. A null or
                    // unmatched name logs nothing, but the KYC check and navigation below still
                    // run.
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
                    if (listener.isGopayLinkChecked && listener.kycPopUpInfo != null) {
                        listener.showKycDialog()
                    } else {
                        // `putExtra` accepts the item only because it is `Parcelable` or
                        // `Serializable`; the whole item travels under the "data" key.
                        val topUpDetailIntent =
                            Intent(listener, TopUpDetailActivity::class.java).apply {
                                putExtra("data", direct)
                            }
                        listener.startActivity(topUpDetailIntent)
                    }
                } else {
                    // This branch gates the KYC prompt on `isCountryCodeLoaded` together with the
                    // same `kycPopUpInfo` test.
                    if (listener.isCountryCodeLoaded && listener.kycPopUpInfo != null) {
                        listener.showKycDialog()
                    } else {
                        // Names are matched ignoring case. A null name or a name outside these
                        // four does nothing.
                        direct.name?.let {
                            if (it.equals("gopay", ignoreCase = true)) {
                                listener.logTopUpMethodClicked("Cash Balance", "EWallet", "GoPay")
                                // With the option flag set, the amount screen opens directly with
                                // the screen's current balance; otherwise a link prompt sheet is
                                // built and shown instead.
                                val hasGoPay = listener.hasGopayOption
                                if (hasGoPay) {
                                    listener.startActivity(
                                        TopUpAmountActivity.createIntentWithGopay(
                                            listener,
                                            "GoPay",
                                            listener.gopayBalance,
                                            hasGoPay
                                        )
                                    )
                                } else {
                                    val dialog =
                                        BaseBottomSheetDialog(listener, R.layout.dialog_voucher_success)
                                    // `window!!` throws if the dialog has no window. Making the
                                    // sheet container transparent lets the layout's own background
                                    // show.
                                    dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                                        .setBackgroundResource(
                                            android.R.color.transparent
                                        )

                                    val frameLayout: FrameLayout? =
                                        dialog.findViewById(R.id.design_bottom_sheet)
                                    if (frameLayout != null) {
                                        // Expanding the sheet shows its full content at once; the
                                        // null check skips this when the container id is not
                                        // found.
                                        BottomSheetBehavior.from(frameLayout).state =
                                            BottomSheetBehavior.STATE_EXPANDED
                                    }
                                    // Each view lookup is nullable, and every use below goes
                                    // through `?.`, so a view missing from the layout is skipped
                                    // rather than crashing.
                                    val button: AppCompatButton? = dialog.findViewById(R.id.button)
                                    val imageView: AppCompatImageView? =
                                        dialog.findViewById(R.id.iv)
                                    val textViewOne: AppCompatTextView? = dialog.findViewById(R.id.tv_one)
                                    val textViewTwo: AppCompatTextView? = dialog.findViewById(R.id.tv_two)
                                    imageView?.setImageResource(R.drawable.ic_link_gopay)
                                    textViewOne?.text = listener.getString(R.string.connect_your_gopay)
                                    textViewTwo?.text = listener.getString(R.string.connect_gopay_desc)
                                    button?.text = listener.getString(R.string.continue_button)
                                    // The continue button gets a listener built with the screen,
                                    // this dialog and kind 1; `show()` comes last, after the
                                    // content is set.
                                    button?.setOnClickListener(ShopeePayLinkClickListener(listener, dialog, 1))
                                    dialog.show()
                                }
                            } else if (it.equals("ShopeePay", ignoreCase = true)) {
                                // This branch starts no screen itself. It only shows loading, asks
                                // the view model for the account link status, and logs the method.
                                listener.showLoading()
                                listener.viewModel.getShopeePayAccountLinkStatus()
                                listener.logTopUpMethodClicked(
                                    "Cash Balance",
                                    "EWallet",
                                    "ShopeePay"
                                )
                            } else if (it.equals("Dana", ignoreCase = true)) {
                                // These two e-wallets open the amount screen straight away with
                                // their code string, and the method is logged after the screen
                                // starts.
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
        }
    }
}
