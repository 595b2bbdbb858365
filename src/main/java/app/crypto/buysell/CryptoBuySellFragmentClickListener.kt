/*
 * Handles clicks on the crypto buy/sell form through one listener class, with the constructor's
 * type choosing the action, such as chip selection, going back or continuing. Continue checks that
 * the typed amount or quantity is present and non-zero. For buy it passes a rupiah total to
 * onContinueClicked. Sell also checks rupiah limits and the crypto balance, then calls
 * submitAmount or opens an insufficient-units or sell-all dialog. Type 6 opens an info sheet whose
 * disclaimer reuses this class with type 7 to open a URL from remote config, then logs an
 * analytics event. Fragment values are all read at click time.
 */
package app.crypto.buysell

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText

/**
 * `type` picks the action: 0 to 3 select a chip, 4 continues, 5 goes back, 6 opens the
 * estimated-price sheet, and any other value opens the estimated-price web page.
 */
class CryptoBuySellFragmentClickListener(private val fragment: CryptoBuySellFragment,
                                  private val type: Int): View.OnClickListener {

    /**
     * The clicked view is never used. The action depends only on type and the fragment, so one
     * instance behaves the same on any view it is attached to.
     */
    override fun onClick(v: View?) {
        when(type) {
            // The chip index passed on equals `type`.
            0 -> fragment.onChipClicked(0)

            1 -> fragment.onChipClicked(1)

            2 -> fragment.onChipClicked(2)

            3 -> fragment.onChipClicked(3)

            4 -> {
                // getString and the binding need an attached fragment, so clicks that arrive after
                // detach do nothing.
                if (fragment.isAdded) {
                    // The binding is read only after the isAdded check. Its edit texts supply the
                    // raw text used for the empty-input tests below.
                    val binding = fragment.binding
                    // Four paths follow: buy or sell, each by amount or by quantity, chosen by
                    // isBuy() and isAmountInput().
                    if (fragment.isBuy()) {
                        if (fragment.isAmountInput()) {
                            // Text that parses to 0 also blocks continuing. That is why both the
                            // raw text and the parsed value are checked.
                            if (binding.amountEditText.text.toString() == "" ||
                                fragment.amountInputValue == 0L
                            ) {
                                // Empty text and a zero amount show the same please_add_amount
                                // toast, and nothing is passed on.
                                Toast.makeText(
                                    fragment.activity,
                                    fragment.getString(R.string.please_add_amount_to_continue_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Buy by amount passes the typed rupiah value unchanged, with no
                                // fee or limit check here.
                                fragment.onContinueClicked(fragment.amountInputValue)
                            }
                        } else {
                            // Buy by quantity compares the Double quantityInput with 0.0. Any
                            // non-zero quantity, however small, passes on to the total
                            // calculation.
                            if (binding.quantityEditText.text.toString() == "" ||
                                fragment.quantityInput == 0.0
                            ) {
                                Toast.makeText(
                                    fragment.activity,
                                    fragment.getString(R.string.please_add_amount_to_continue_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // For buy by quantity, the amount passed on is the gross amount
                                // for sellPrice and quantityInput, with the transaction fee and,
                                // when enabled, the taxation fee added.
                                val price = fragment.sellPrice
                                val quantity = fragment.quantityInput
                                // Both fee percentages and the taxation flag are read fresh on
                                // each click, so changes in the fragment apply at once.
                                val taxationFeePercentage = fragment.getTaxationFeePercentage()
                                val transactionFeePercentage = fragment.getTransactionFeePercentage()
                                val isTaxationFeeEnabled = fragment.isTaxationFeeEnabled()
                                fragment.onContinueClicked(
                                    CryptoHelper.calculateTotalAmount(
                                        price,
                                        quantity,
                                        taxationFeePercentage,
                                        transactionFeePercentage,
                                        isTaxationFeeEnabled
                                    )
                                )
                            }
                        }
                    } else {
                        // Selling adds limit and balance checks that the buy paths do not have.
                        if (fragment.isAmountInput()) {
                            if (binding.amountEditText.text.toString() == "" ||
                                fragment.amountInputValue == 0L
                            ) {
                                Toast.makeText(
                                    fragment.activity,
                                    fragment.getString(R.string.please_add_amount_to_continue_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // For sell by amount, the rupiah amount becomes a quantity at
                                // buyBackPrice and fragment.precision via formatRoundedUp. It is
                                // then parsed back to a Double for the balance check.
                                val amount: Long = fragment.amountInputValue
                                // Sell conversions use buyBackPrice, while buy by quantity above
                                // prices with sellPrice.
                                val price = fragment.buyBackPrice
                                val formattedQuantity =
                                    CryptoHelper.formatRoundedUp(
                                        price,
                                        fragment.precision,
                                        amount
                                    )
                                val gramValueToSell =
                                    NumberFormatHelper.parseLocalizedDouble(
                                        formattedQuantity
                                    )

                                // Limits are checked in order: minimum first, then maximum. A
                                // maxSellAmountIdr of 0 means no upper limit. The tracked event
                                // uses fixed English text, so its wording does not follow the
                                // device locale.
                                if (fragment.amountInputValue < fragment.minSellAmountIdr) {
                                    // Example: with minSellAmountIdr 10,000, an input of 5,000
                                    // lands here. With maxSellAmountIdr 0, an input of 900,000,000
                                    // skips the maximum check and goes to the balance test.
                                    Toast.makeText(
                                        fragment.activity,
                                        fragment.formatMinimumMessage(
                                            fragment.minSellAmountIdr,
                                            fragment.getString(R.string.minimum_sell)
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    fragment.trackEvent(
                                        fragment.formatMinimumMessage(
                                            fragment.minSellAmountIdr,
                                            "Minimum sell is"
                                        ),
                                        false
                                    )
                                } else if (fragment.maxSellAmountIdr != 0L &&
                                    fragment.amountInputValue > fragment.maxSellAmountIdr
                                ) {
                                    // formatMinimumMessage is reused for the maximum, with
                                    // maxSellAmountIdr and the maximum_sell_is prefix.
                                    Toast.makeText(
                                        fragment.activity,
                                        fragment.formatMinimumMessage(
                                            fragment.maxSellAmountIdr,
                                            fragment.getString(R.string.maximum_sell_is)
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    fragment.trackEvent(
                                        fragment.formatMinimumMessage(
                                            fragment.maxSellAmountIdr,
                                            "Maximum sell amount per transaction is "
                                        ),
                                        false
                                    )
                                } else {
                                    // The balance check only runs once both limits pass. A balance
                                    // equal to the quantity is enough.
                                    if (fragment.cryptoBalance >= gramValueToSell) {
                                        // submitAmount receives the rounded-up quantity parsed
                                        // back from text, not the rupiah amount the user typed.
                                        fragment.submitAmount(gramValueToSell)
                                    } else {
                                        // This dialog opens when the converted quantity exceeds
                                        // cryptoBalance.
                                        fragment.showInsufficientUnitsDialog()
                                    }
                                }
                            }
                        } else {
                            // isNullOrEmpty here has the same effect as the == "" check on the
                            // other paths.
                            if (binding.quantityEditText.text.isNullOrEmpty() ||
                                fragment.quantityInput == 0.0
                            ) {
                                Toast.makeText(
                                    fragment.activity,
                                    fragment.getString(R.string.please_add_amount_to_continue_text),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Selling by quantity checks quantityValueIdr against
                                // minSellWithFees, not against minSellAmountIdr as the amount path
                                // does.
                                if (fragment.quantityValueIdr < fragment.minSellWithFees) {
                                    // The limit here is minSellWithFees, formatted the same way as
                                    // on the amount path and tracked with fixed English text.
                                    Toast.makeText(
                                        fragment.activity,
                                        fragment.formatMinimumMessage(
                                            fragment.minSellWithFees,
                                            fragment.getString(R.string.minimum_sell)
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    fragment.trackEvent(
                                        fragment.formatMinimumMessage(
                                            fragment.minSellWithFees,
                                            "Minimum sell is"
                                        ),
                                        false
                                    )
                                } else if (fragment.maxSellAmountIdr != 0L &&
                                    fragment.quantityValueIdr > fragment.maxSellAmountIdr
                                ) {
                                    // The maximum check reuses maxSellAmountIdr against
                                    // quantityValueIdr. A value of 0 again disables it.
                                    Toast.makeText(
                                        fragment.activity,
                                        fragment.formatMinimumMessage(
                                            fragment.maxSellAmountIdr,
                                            fragment.getString(R.string.maximum_sell_is)
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    fragment.trackEvent(
                                        fragment.formatMinimumMessage(
                                            fragment.maxSellAmountIdr,
                                            "Maximum sell amount per transaction is "
                                        ),
                                        false
                                    )
                                } else {
                                    // The balance is compared with the raw quantityInput, so
                                    // selling exactly the whole balance passes.
                                    if (fragment.cryptoBalance >= fragment.quantityInput) {
                                        // The sale goes ahead if the remaining units are worth at
                                        // least minSellWithFees at buyBackPrice, or exactly zero.
                                        // For example, balance 2.0, quantity 1.5 and buyBackPrice
                                        // 10,000 leave 0.5 × 10,000 = 5,000. With minSellWithFees
                                        // at 10,000 that opens the dialog.
                                        if (((fragment.cryptoBalance -
                                                    fragment.quantityInput) *
                                                    fragment.buyBackPrice >=
                                                    fragment.minSellWithFees) ||
                                            ((fragment.cryptoBalance -
                                                    fragment.quantityInput) *
                                                    fragment.buyBackPrice == 0.0)
                                        ) {
                                            // Here the typed quantity is submitted unchanged.
                                            // Selling everything gives a remainder of 0.0, which
                                            // the == 0.0 test lets through.
                                            fragment.submitAmount(
                                                fragment.quantityInput
                                            )
                                        } else {
                                            // the rest would fall below the minimum, so offer to sell everything
                                            val quantity = fragment.quantityInput
                                            // getString below needs an attached fragment, so the
                                            // dialog is built only while isAdded holds.
                                            if (fragment.isAdded) {
                                                // The body nests three formats:
                                                // formatNumber(minSellWithFees) goes into
                                                // rupiah_balance_format, and that result goes into
                                                // recommend_to_sell_all.
                                                val dialog = BaseTwoButtonBottomSheetDialog(
                                                    fragment.activity,
                                                    fragment.getString(R.string.minimum_sell_text),
                                                    String.format(
                                                        fragment.getString(R.string.recommend_to_sell_all),
                                                        String.format(
                                                            fragment.getString(R.string.rupiah_balance_format),
                                                            NumberFormatHelper.formatNumber(fragment.minSellWithFees)
                                                        )
                                                    ),
                                                    fragment.getString(R.string.not_now),
                                                    fragment.getString(R.string.sell_all)
                                                )
                                                // first_btn keeps the typed quantity through
                                                // CryptoSellQuantityClickListener type 0. second_btn
                                                // sells the whole balance. A button missing from the
                                                // layout is skipped by the safe call.
                                                dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(
                                                    CryptoSellQuantityClickListener(fragment, quantity, dialog, 0)
                                                )
                                                dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
                                                    CryptoSellAllClickListener(fragment, dialog)
                                                )
                                                // show() is called after both buttons are wired, so
                                                // neither button can be tapped before its listener
                                                // is set.
                                                dialog.show()
                                            }
                                        }
                                    } else {
                                        // This dialog opens when quantityInput exceeds
                                        // cryptoBalance.
                                        fragment.showInsufficientUnitsDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // This does nothing when the fragment has no activity.
            5 -> {
                // This pops the activity's supportFragmentManager, not the fragment's child
                // manager, so the top entry of the activity's back stack is removed.
                fragment.activity
                    ?.supportFragmentManager
                    ?.popBackStack()
            }

            6 -> {
                // The sheet, its strings and the event all need an attached fragment. A detached
                // click does nothing at all, including no tracking.
                if (fragment.isAdded) {
                    val bottomSheetDialog =
                        BaseBottomSheetDialog(
                            fragment.activity,
                            R.layout.dialog_crypto_estimated_price,
                            true
                        )

                    // findViewById can return null, so the safe calls below skip the text, HTML
                    // and listener for any view missing from the layout without failing.
                    val tvDisclaimer = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_disclaimer)
                    val tvExplanation = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_desc)

                    // isDarkMode() picks the dark or light disclaimer string, and setHtmlText
                    // renders it as HTML.
                    if (isDarkMode()) {
                        tvDisclaimer?.setHtmlText(
                            fragment.getString(R.string.crypto_estimated_price_popup_desclaimer_dark)
                        )
                    } else {
                        tvDisclaimer?.setHtmlText(
                            fragment.getString(R.string.crypto_estimated_price_popup_desclaimer_light)
                        )
                    }
                    // If buySellData or its order-types response is null, the text shows "null" as
                    // the validity.
                    tvExplanation?.text =
                        fragment.getString(
                            R.string.crypto_estimated_price_popup,
                            fragment.buySellData?.cryptoOrderTypesResponse?.quoteValidity.toString()
                        )

                    // Type 7 falls through to the else branch, so tapping the disclaimer opens the
                    // estimated-price URL.
                    tvDisclaimer?.setOnClickListener(CryptoBuySellFragmentClickListener(
                        fragment, 7
                    ))

                    // The sheet is shown before the event is logged, so the event fires after each
                    // successful display.
                    bottomSheetDialog.show()

                    // The Bundle and the map carry the same keys. product_symbol is left out of
                    // both when cryptoCurrency is null.
                    val params =
                        Bundle().apply {
                            putString("product_category", "Crypto")
                            fragment.cryptoCurrency?.let { putString("product_symbol", it) }
                        }

                    // The map is HashMap<String, Any> with non-null values, so a null
                    // cryptoCurrency is skipped through let instead of being stored.
                    val eventValues = HashMap<String, Any>().apply {
                        fragment.cryptoCurrency?.let {
                            put("product_symbol", it)
                        }
                        put("product_category", "Crypto")
                    }

                    // Both the map and the bundle go to eventHelper.logEvent under
                    // estimated_price_info_clicked.
                    fragment.eventHelper.logEvent(
                        "estimated_price_info_clicked",
                        eventValues,
                        params
                    )
                }
            }

            else -> {
                // The URL is read from remote config on every click, so a config update takes
                // effect without a restart.
                fragment.startActivity(
                    WebViewActivity.createIntent(
                        fragment.activity,
                        fragment.remoteConfigHelper.remoteConfig.getString(
                            "CRYPTO_ESTIMATED_PRICE_URL"
                        ),
                        ""
                    )
                )
            }
        }
    }
}
