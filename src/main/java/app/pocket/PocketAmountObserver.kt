/*
 * Observes one of three LiveData streams for a pocket one-time top-up amount screen and reacts to
 * each through its host fragment, with the constructor's kind value choosing the stream. For the
 * one-time input load, it toggles a shimmer placeholder, copies response values into fragment
 * fields, builds the amount chips, and attaches a decimal text watcher. That watcher's text stream
 * is observed by a second instance of this same class with kind 2. For a review result, it shows
 * one of several conversion or balance popups chosen by popup type, or opens confirmation. For
 * kind 2, it resizes the amount field and enables Continue once the entered amount reaches the
 * stored minimum.
 */
package app.pocket

import android.util.TypedValue
import android.view.Gravity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.home.AmountInputObserver
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.toPx
import com.pellator.domain.model.pocket.PocketOneTimeResponse
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.robinhood.ticker.TickerView
import listeners.PaymentCheckboxListener

// kind 0: one-time input data, 1: review result, otherwise: entered amount text
class PocketAmountObserver(val fragment: PocketOneTimeInputFragment, val kind: Int) : Observer<Any?> {
    /**
     * Branches on kind rather than on the runtime type of t, so the caller must pair each kind
     * with the matching stream; each branch casts t, and a value of another type would throw
     * ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast; the generic parameter is not checked at runtime, so only a
                // non-UIState value fails here.
                val it = t as UIState<PocketOneTimeResponse?>
                it.let {
                    when (it) {
                        is UIState.Loading -> {
                            // Leaves only the let block, so a detached fragment or missing
                            // activity skips the placeholder swap without touching the binding.
                            if (!fragment.isAdded || fragment.activity == null) return@let
                            // While loading, the real content and Continue are hidden and the
                            // shimmer is shown and animated in their place.
                            fragment.binding!!.apply {
                                mainLayout.apply { hideView(this) }
                                llAmount.apply { hideView(this) }
                                btnContinue.apply { hideView(this) }
                                pocketAmountShimmerLayout.apply {
                                    showView(this)
                                    startShimmer()
                                }
                            }
                        }
                        is UIState.Success -> {
                            val pocketOneTimeResponse = it.value
                            // A Success carrying a null value does nothing, so the shimmer from
                            // Loading keeps running.
                            pocketOneTimeResponse?.also { response ->
                                if (fragment.isAdded) {
                                    if (fragment.isAdded && fragment.activity != null) {
                                        fragment.binding!!.apply {
                                            // Reverses the Loading state: content and Continue
                                            // reappear and the shimmer is hidden and stopped.
                                            mainLayout.apply { showView(this) }
                                            llAmount.apply { showView(this) }
                                            btnContinue.apply { showView(this) }
                                            pocketAmountShimmerLayout.apply {
                                                hideView(this)
                                                stopShimmer()
                                            }
                                        }
                                    }

                                    // lastAmount takes the minimum buy amount; the kind-2 branch
                                    // later reads it as the threshold for enabling Continue.
                                    fragment.lastAmount = response.minimumBuyAmount
                                    response.minimumBuyAmountFormatted
                                    fragment.pocketId = response.totalIdrBalance
                                    fragment.parsedAmount = response.totalUsdBalance
                                    fragment.balance = response.maximumBuyAmount
                                    fragment.label = response.maximumBuyAmountFormatted
                                    fragment.amount = response.buyingPower
                                    fragment.amountValue = response.usdBalance
                                    fragment.buyingPowerPopup = response.buyingPowerPopup

                                    fragment.binding!!.apply {
                                        // contains is called with ignoreCase false, so only an
                                        // upper-case "USD" inside fragment.currency shows the
                                        // buying-power info icon.
                                        if (fragment.currency.contains("USD", false)) {
                                            ivInfoBuyingPower.apply { showView(this) }
                                        } else {
                                            ivInfoBuyingPower.apply { hideView(this) }
                                        }
                                        // The title is the buying_power_leverage resource filled
                                        // with the server's formatted buying power.
                                        titleText.text =
                                            String.format(
                                                fragment.getString(
                                                    R.string.buying_power_leverage,
                                                    response.buyingPowerFormatted
                                                )
                                            )
                                        tvCurrency.text = fragment.currencySign
                                        // The header joins the response title and the pocket name
                                        // with one space, and hides the subtitle and info icon.
                                        headerLayout.apply {
                                            headerText.text =
                                                response.title + " " + fragment.pocketName
                                            tvSubtitle.apply { hideView(this) }
                                            ivInfo.apply { hideView(this) }
                                        }
                                        // Focuses the amount field and raises the keyboard, but
                                        // only while an activity is attached.
                                        etPocketAmount.apply {
                                            requestFocus()
                                            fragment.activity?.let { act ->
                                                showSoftKeyboard(act, etPocketAmount)
                                            }
                                            // The hint is built from the min_hint resource and the
                                            // formatted minimum buy amount.
                                            hint = String.format(
                                                fragment.getString(
                                                    R.string.min_hint
                                                ), response.minimumBuyAmountFormatted
                                            )

                                        }

                                        // tvCurrency was given the currency sign above but is
                                        // hidden here, so the sign is stored on the view without
                                        // being displayed.
                                        tvCurrency.apply { hideView(this) }
                                    }
                                    // Chips are built only when the response has chip details and
                                    // the fragment is still added; a null list skips the block.
                                    response.chipDetails?.takeIf { fragment.isAdded }?.let { chipDetails ->
                                        val binding = fragment.binding!!
                                        // One item_amount_chip view is inflated per chip and
                                        // appended to llAmount in list order.
                                        for (i in 0 until chipDetails.size) {
                                            val inflate = fragment.layoutInflater.inflate(
                                                R.layout.item_amount_chip, null, false
                                            )
                                            val title = inflate.findViewById<AppCompatTextView>(
                                                R.id.tv_amount
                                            )
                                            title.text = chipDetails[i].formattedValue
                                            // Tapping a chip sets the field to the string
                                            // resource, appends the chip's raw value, and disables
                                            // Continue; the text watcher then revalidates through
                                            // the kind-2 observer.
                                            inflate.setOnClickListener {
                                                if (fragment.isAdded) {
                                                    binding.etPocketAmount.setText(fragment.getString(R.string.empty))
                                                    binding.etPocketAmount.append(chipDetails[i].value.toString())
                                                    fragment.disableContinueButton()
                                                }
                                            }
                                            // Width 0 with weight 1 and match-parent height; these
                                            // params go on the chip's inner text view, not on the
                                            // inflated chip root.
                                            val param = LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                1f
                                            )
                                            // Margins depend on position: for three chips, chip 0
                                            // gets only a right margin, chip 2 only a left one,
                                            // and chip 1 both; a single chip takes the i == 0
                                            // branch.
                                            if (i == 0) {
                                                param.setMargins(
                                                    0,
                                                    0,
                                                    40f.toPx().toInt(),
                                                    0
                                                )
                                            } else if (i == chipDetails.lastIndex) {
                                                param.setMargins(
                                                    40f.toPx().toInt(),
                                                    0,
                                                    0,
                                                    0
                                                )
                                            } else {
                                                param.setMargins(
                                                    40f.toPx().toInt(),
                                                    0,
                                                    40f.toPx().toInt(),
                                                    0
                                                )
                                            }
                                            title.layoutParams = param
                                            // Adding to llAmount places the chips alongside the
                                            // amount content shown or hidden by the loading
                                            // states.
                                            binding.llAmount.addView(inflate)
                                        }


                                    }
                                    // Continue starts disabled until the kind-2 observer sees an
                                    // amount at or above lastAmount.
                                    fragment.disableContinueButton()


                                    fragment.binding!!.apply {
                                        // The 14-unit vertical padding matches the empty-amount
                                        // style that the kind-2 branch applies.
                                        etPocketAmount.setPadding(0, 14, 0, 14)
                                        // The watcher is built with the fragment's decimal places
                                        // and 0, then stored on the fragment so its LiveData can
                                        // be observed next.
                                        etPocketAmount.addTextChangedListener(AssetDecimalTextWatcher(
                                            etPocketAmount,
                                            fragment.decimalPlaces,
                                            0
                                        ).also { fragment.textWatcher = it })
                                        // editableValue changes go to AmountInputObserver with
                                        // kind 1, which receives this binding, the fragment and
                                        // this response.
                                        fragment.textWatcher?.editableValue?.observe(
                                            fragment.viewLifecycleOwner,
                                            AmountInputObserver(this@apply, fragment, response, 1)
                                        )
                                        // textValue changes come back into this class as kind 2,
                                        // tied to the view lifecycle so they stop when the view is
                                        // destroyed.
                                        fragment.textWatcher?.textValue?.observe(
                                            fragment.viewLifecycleOwner,
                                            PocketAmountObserver(fragment, 2)
                                        )
                                    }

                                }


                            }
                        }
                        is UIState.Error -> {
                            // On error the content is hidden and the shimmer is started again, but
                            // only while the fragment is attached.
                            if (fragment.isAdded && fragment.activity != null) {
                                fragment.binding!!.apply {
                                    mainLayout.apply { hideView(this) }
                                    llAmount.apply { hideView(this) }
                                    btnContinue.apply { hideView(this) }
                                    pocketAmountShimmerLayout.apply {
                                        showView(this)
                                        startShimmer()
                                    }
                                }
                            }

                            // The error is shown even when the attachment check above failed.
                            fragment.showError(ErrorHelper.fromThrowable(it.error))

                        }
                    }
                }
            }
            1 -> {
                // Kind 1 carries the review result; the same unchecked-cast rule applies.
                val it = t as UIState<PocketReviewResponse?>
                when (it) {
                    is UIState.Error -> {
                        // The activity dialog is dismissed before the error is shown so both do
                        // not stay on screen.
                        fragment.dismissActivityDialog()
                        fragment.showError(ErrorHelper.fromThrowable(it.error))
                    }
                    is UIState.Loading -> {
                        // Loading resets the activity state instead of showing a placeholder.
                        fragment.resetActivityState()
                    }
                    is UIState.Success -> {
                        // Dismissed on every Success, before checking the value, so a null value
                        // or detached fragment still closes the dialog.
                        fragment.dismissActivityDialog()
                        val data = it.value
                        data?.also { response ->
                            if (fragment.isAdded && fragment.activity != null) {
                                // The review response is kept on the view model before any popup
                                // so later dialog actions can read it.
                                fragment.viewModel.response = response
                                // A popup object present selects a dialog by popupType; with no
                                // popup the flow goes straight to confirmation.
                                if (response.instantConversionPopup != null) {
                                    when (response.popupType) {
                                        "INSTANT_CONVERSION" -> {
                                            // Missing title or description falls back to an empty
                                            // literal, so the dialog still opens.
                                            val title = response.instantConversionPopup?.title ?: ""
                                            val description =
                                                response.instantConversionPopup?.description ?: ""
                                            if (fragment.isAdded) {
                                                val dialog = BaseBottomSheetDialog(
                                                    fragment.requireActivity(),
                                                    R.layout.bottom_dialog_for_balance_conversion
                                                )
                                                // design_bottom_sheet is the Material bottom-sheet
                                                // container; setting STATE_EXPANDED opens the sheet
                                                // at full height rather than collapsed.
                                                val bottomSheet =
                                                    dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                                                if (bottomSheet != null) {
                                                    BottomSheetBehavior.from(bottomSheet).state =
                                                        BottomSheetBehavior.STATE_EXPANDED
                                                }
                                                val checkBox =
                                                    dialog.findViewById<CheckBox?>(R.id.check_box)
                                                val btnFirst =
                                                    dialog.findViewById<AppCompatButton?>(R.id.btn_first)
                                                val btnSecond =
                                                    dialog.findViewById<AppCompatButton?>(R.id.btn_second)
                                                val tvTitle =
                                                    dialog.findViewById<AppCompatTextView?>(R.id.tv_title)

                                                val tvDesc =
                                                    dialog.findViewById<AppCompatTextView?>(R.id.tv_desc)

                                                tvTitle?.text = title
                                                tvDesc?.also { setHtmlText(it, description) }
                                                // The checkbox reports changes through
                                                // PaymentCheckboxListener with code 9.
                                                checkBox?.setOnCheckedChangeListener(
                                                    PaymentCheckboxListener(fragment, 9)
                                                )

                                                // Both buttons share one listener class and differ
                                                // only by index, 0 for the first and 1 for the
                                                // second.
                                                btnFirst?.setOnClickListener(
                                                    PocketDialogClickListener(
                                                        fragment,
                                                        dialog,
                                                        0
                                                    )
                                                )
                                                btnSecond?.setOnClickListener(
                                                    PocketDialogClickListener(
                                                        fragment,
                                                        dialog,
                                                        1
                                                    )
                                                )
                                                // The dialog is shown only after every view in it is
                                                // populated and wired.
                                                dialog.show()
                                            }

                                        }
                                        "MARKET_ORDER_BUFFER_CONVERSION" -> {
                                            val title: String? =
                                                response.instantConversionPopup?.title

                                            val description: String? =
                                                response.instantConversionPopup?.description

                                            // The IDR-to-USD rate goes through toIntOrZero before
                                            // formatting, so only its integer part is displayed.
                                            val conversionRate: Int =
                                                response.idrToUsdrate.toIntOrZero()

                                            if (fragment.isAdded) {
                                                // This return is inside inline lambdas, so it exits
                                                // onChanged entirely when the activity is gone or
                                                // finishing.
                                                if (fragment.activity == null || fragment.activity?.isFinishing == true) return
                                                // The activity is captured once for the dialog; if
                                                // it is null the elvis return also leaves onChanged.
                                                val dialog = fragment.activity?.let {
                                                    BaseBottomSheetDialog(
                                                        it,
                                                        R.layout.dialog_idr_to_usd_conversion, true
                                                    )
                                                } ?: return

                                                val tvTitle =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                                                val tvDesc =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_desc)
                                                val tvDescTwo =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_desc_two)
                                                val btnEdit =
                                                    dialog.findViewById<AppCompatButton>(R.id.btn_edit)
                                                val btnProceed =
                                                    dialog.findViewById<AppCompatButton>(R.id.btn_proceed)
                                                val tvIdrConverted =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_idr_converted)
                                                val tvConversionRateValue =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_conversion_rate_value)
                                                val tvIdrConvertedValue =
                                                    dialog.findViewById<TickerView>(R.id.tv_idr_converted_value)
                                                val tvMarginTextValue =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_margin_text)
                                                val tvMarginValue =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_margin_value)
                                                val tvConversionRate =
                                                    dialog.findViewById<AppCompatTextView>(R.id.tv_conversion_rate)

                                                // The conversion-rate label uses the usd_idr_buffer
                                                // text for this buffer popup.
                                                tvConversionRate?.text =
                                                    fragment.getString(R.string.usd_idr_buffer)

                                                // Margin and converted-amount rows are hidden,
                                                // leaving only title, description and conversion
                                                // rate visible.
                                                tvMarginTextValue?.apply { hideView(this) }
                                                tvMarginValue?.apply { hideView(this) }
                                                tvIdrConverted?.apply { hideView(this) }
                                                tvIdrConvertedValue?.apply { hideView(this) }

                                                // The description is left-aligned before its HTML
                                                // text is set.
                                                tvDesc?.also { it1 ->
                                                    it1.gravity = Gravity.START
                                                }

                                                tvTitle?.text = title

                                                tvDesc?.also { tvDesc ->
                                                    setHtmlText(
                                                        tvDesc, description
                                                    )
                                                }

                                                // The integer rate is turned back into a string,
                                                // formatted by NumberFormatHelper.formatBalance,
                                                // then placed in the rupiah_balance_format resource.
                                                tvConversionRateValue?.text =
                                                    String.format(
                                                        fragment.getString(R.string.rupiah_balance_format),
                                                        NumberFormatHelper.formatBalance(conversionRate.toString())
                                                    )

                                                // The second description and Edit are hidden, so
                                                // Proceed is the only action and the only button
                                                // given a listener.
                                                tvDescTwo?.apply { hideView(this) }
                                                btnEdit?.apply { hideView(this) }
                                                // Proceed uses the two-argument
                                                // PocketDialogClickListener constructor, with dialog
                                                // then fragment, unlike the index-based one above.
                                                btnProceed?.setOnClickListener(
                                                    PocketDialogClickListener(
                                                        dialog,
                                                        fragment
                                                    )
                                                )

                                                dialog.show()
                                            }

                                        }
                                        "INSUFFICIENT_BALANCE" -> {
                                            val title: String? =
                                                response.instantConversionPopup?.title

                                            val description: String? =
                                                response.instantConversionPopup?.description

                                            // Title and description are passed through even when
                                            // null; the fragment's two-button dialog receives them
                                            // as they are.
                                            fragment.showTwoButtonDialog(title, description)
                                        }
                                        else -> {
                                            // An unrecognized popupType is treated like having no
                                            // popup and opens confirmation.
                                            fragment.openConfirmation()
                                        }
                                    }
                                } else {
                                    // Reached when the popup object is null, whatever popupType
                                    // says.
                                    fragment.openConfirmation()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Kind 2 carries the watcher's text value, which may be null.
                val amount = t as String?
                amount.let {
                    try {
                        fragment.binding!!.apply {
                            // Short non-empty text gets the large style: "1234567" (7 chars) shows
                            // at 64sp with no padding, while "12345678" or an empty or null value
                            // falls back to 36sp with 14-unit padding.
                            if ((amount?.length ?: 0) <= 7) {
                                if (amount != null && amount != "") {
                                    etPocketAmount.setPadding(0, 0, 0, 0)
                                    etPocketAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64f)
                                } else {
                                    etPocketAmount.setPadding(0, 14, 0, 14)
                                    etPocketAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                                }
                            } else {
                                etPocketAmount.setPadding(0, 14, 0, 14)
                                etPocketAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // A NumberFormatException raised while restyling is logged and swallowed,
                        // so the Continue check below still runs.
                        ErrorLogger.getInstance().logException(e)
                    }
                    val minimumAmount = fragment.lastAmount
                    // When the text or the stored minimum is null, Continue keeps whatever state
                    // it had.
                    if (amount != null && minimumAmount != null) {
                        val lastAmount = minimumAmount.toDouble()
                        // Uses the fragment's parsed amount, not the raw text: with a minimum of
                        // 10000, an entered 15000 enables Continue and 9000 disables it.
                        if (fragment.getEnteredAmount() >= lastAmount) {
                            if (fragment.isAdded) {
                                fragment.binding!!.apply {
                                    btnContinue.apply {
                                        // Clickable, enabled and activated are all set, and the
                                        // label is restored to the continue_button string.
                                        isClickable = true
                                        isEnabled = true
                                        isActivated = true
                                        text = fragment.getString(R.string.continue_button)
                                    }
                                }

                            }
                        } else {
                            // Any amount below the minimum goes through the fragment's shared
                            // disabling path, the same one used at load and after a chip tap.
                            fragment.disableContinueButton()
                        }
                    }
                }
            }
        }
    }
}
