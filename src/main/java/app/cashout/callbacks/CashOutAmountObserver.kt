/*
 * Drives the cash-out amount screen from LiveData emissions, with observerType choosing the role.
 * Type 0 receives the screen's UIState and switches between the shimmer, the error state and the
 * content. On Success it copies the limit, minimum, fee and balance values into activity fields
 * that CashOutAmountClickListener later reads. Type 1 receives the watcher's text, resizes the
 * input font and enables Continue only when the typed amount reaches the minimum. The type-0
 * instance creates the text watcher and registers a type-1 instance on it, so both instances share
 * the same activity and binding.
 */
package app.cashout.callbacks

import app.crypto.overview.MultiActionClickListener
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.mapper.ViewUtils
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.pxToSp
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.cashout.CashOutActivityResponse

/**
 * Anonymous Observer implementations from CashOutAmountActivity
 */
internal class CashOutAmountObserver(
    private val activity: CashOutAmountActivity,
    private val observerType: Int
) : Observer<Any?> {
    /**
     * This is kept per instance so that repeated Success emissions to the same observer attach the
     * watcher and its two observers only once; otherwise every reload would stack another listener
     * on amountInput.
     */
    private var amountWatcher: AssetDecimalTextWatcher? = null

    override fun onChanged(result: Any?) {
        when (observerType) {
            0 -> {
                // UIState observer - handles loading states
                val uiResult = result as UIState<*>?
                if (uiResult is UIState.Error<*>) {
                    val errorModel = ErrorHelper.fromThrowable(uiResult.error)
                    // The toast appears only for a nonzero error code, but the shimmer, content
                    // and bottom layouts are hidden in every error case, so the screen shows none
                    // of them.
                    if (errorModel.code != 0) {
                        Toast.makeText(activity.application, errorModel.getMessage(), Toast.LENGTH_SHORT).show()
                    }
                    with(activity.binding) {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(cashOutShimmerLayout, cashOutShimmerLayout, "cashOutShimmerLayout", cashOutShimmerLayout)
                        mainLayout.hideView()
                        bottomLayout.hideView()
                    }
                } else if (uiResult is UIState.Loading<*>) {
                    with(activity.binding) {
                        cashOutShimmerLayout.startShimmer()
                        mainLayout.hideView()
                        bottomLayout.hideView()
                        cashOutShimmerLayout.showView()
                    }
                } else if (uiResult is UIState.Success<*>) {
                    val data = uiResult.value as CashOutActivityResponse?
                    if (data != null) {
                        with(activity.binding) {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(cashOutShimmerLayout, cashOutShimmerLayout, "cashOutShimmerLayout", cashOutShimmerLayout)
                            mainLayout.showView()
                            bottomLayout.showView()
                            // This falls back to 10000000 when the settings or the cap are absent.
                            // The click listener checks this cap only when the mode is not
                            // BANK_ACCOUNT.
                            activity.maxLimit = data.appSettings?.maxGopayCashout ?: 10000000L

                            val cashOutResponse = data.cashOutInputResponse
                            if (cashOutResponse != null) {
                                headerLayout.tvHeader.text = cashOutResponse.title
                                // BANK_ACCOUNT takes the server balance as it is. Other modes are
                                // capped by goPayLimitLeft, so a limit of 500000 with a balance of
                                // 2000000 gives 500000.
                                activity.withdrawableBalance = if (activity.cashOutMode == "BANK_ACCOUNT") {
                                    cashOutResponse.withdrawableBalance.toDouble()
                                } else {
                                    minOf(
                                        activity.goPayLimitLeft.toDouble(),
                                        cashOutResponse.withdrawableBalance.toDouble()
                                    )
                                }
                                // balanceAmount holds the minimum cash-out amount, not a balance.
                                // It gates Continue below and the min-cash-out dialog in the click
                                // listener.
                                activity.balanceAmount = cashOutResponse.minimumCashoutAmount.toDouble()
                                activity.minCashOutText = cashOutResponse.minimumCashoutAmountFormatted
                                activity.fee = cashOutResponse.withdrawableFee.toDouble()
                                activity.adjustedAmountText = cashOutResponse.withdrawableFeeFormatted
                                amountText.text = cashOutResponse.withdrawableBalanceFormatted

                                amountInput.requestFocus()
                                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(amountInput, InputMethodManager.SHOW_IMPLICIT)

                                val chips = cashOutResponse.chipDetails
                                if (chips != null) {
                                    // Old chips are removed before rebuilding, so a repeated
                                    // Success does not duplicate them. A null list skips this
                                    // block and leaves the existing chips in place.
                                    contentLayout.removeAllViews()
                                    if (chips.isNotEmpty()) {
                                        val lastIndex = chips.size - 1
                                        for (i in 0..lastIndex) {
                                            val chipLayout = activity.layoutInflater.inflate(R.layout.item_amount_chip, null, false)
                                            val tvAmount = chipLayout.findViewById<TextView>(R.id.tv_amount)
                                            val chipData = chips[i]
                                            tvAmount.text = chipData?.formattedValue

                                            // Each chip's listener gets the whole list and its own
                                            // index rather than a single value.
                                            chipLayout.setOnClickListener(
                                                MultiActionClickListener(activity.binding, chips, i, 17)
                                            )

                                            // Zero width with weight 1 splits the row equally. The
                                            // first chip gets only a right margin, the last only a
                                            // left margin, and middle chips get both. With three
                                            // chips that is right, both, left; a single chip takes
                                            // the i == 0 branch and gets a right margin only.
                                            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                                            if (i == 0) {
                                                val margin = 40f.pxToSp().toInt()
                                                layoutParams.setMargins(0, 0, margin, 0)
                                            } else if (i == lastIndex) {
                                                val margin = 40f.pxToSp().toInt()
                                                layoutParams.setMargins(margin, 0, 0, 0)
                                            } else {
                                                val margin = 40f.pxToSp().toInt()
                                                layoutParams.setMargins(margin, 0, margin, 0)
                                            }

                                            tvAmount.layoutParams = layoutParams
                                            contentLayout.addView(chipLayout)
                                        }
                                    }
                                }
                            }

                            amountInput.hint = String.format(activity.getString(R.string.min_hint), activity.minCashOutText)
                            tvCurrency.hideView()

                            if (amountWatcher == null) {
                                val decimalTextWatcher = AssetDecimalTextWatcher(amountInput, 0, 0)
                                amountWatcher = decimalTextWatcher
                                amountInput.addTextChangedListener(decimalTextWatcher)
                                // Two separate observers listen to the watcher: the editable value
                                // goes to CashOutAmountInputObserver, and the display text goes to
                                // a type-1 instance of this class.
                                decimalTextWatcher.editableValue.observe(activity, CashOutAmountInputObserver(5, activity.binding, activity))
                                val observer = CashOutAmountObserver(activity, 1)
                                decimalTextWatcher.textValue.observe(activity, observer)
                            }
                            // Continue starts disabled after each Success and is re-enabled only
                            // by the type-1 branch once the amount reaches the minimum.
                            btnContinue.isClickable = false
                            btnContinue.isActivated = false
                            btnContinue.isEnabled = false
                        }
                    }
                }
            }
            else -> {
                // TextObserver for text value
                val textValue = result as String?
                try {
                    with(activity.binding) {
                        // A non-empty value of at most 7 characters gets 64f. Null, empty or
                        // longer values get 36f, so an 8-character value drops back to the smaller
                        // size.
                        if ((textValue?.length ?: 0) <= 7) {
                            if (textValue == null || textValue == "") {
                                amountInput.textSize = 36f
                            } else {
                                amountInput.textSize = 64f
                            }
                        } else {
                            amountInput.textSize = 36f
                        }
                    }
                } catch (e: NumberFormatException) {
                    ErrorLogger.getInstance().logException(e)
                }

                // A null emission changes the font size but leaves the button state as it was.
                if (textValue != null) {
                    val amountValue: Long = try {
                        // The amount is parsed from the input field itself, not from textValue.
                        // Blank input counts as 0, and group separators are stripped before
                        // toLong. A parse failure is logged and also counts as 0.
                        val cashOutText = activity.binding.amountInput.text.toString()
                        val isBlank: Boolean = cashOutText.trim { it <= ' ' }.isEmpty()
                        if (isBlank) 0L else {
                            val cleanText = activity.binding.amountInput.text.toString().trim { it <= ' ' }
                            NumberFormatHelper.removeGroupSeparators(cleanText).toLong()
                        }
                    } catch (e: NumberFormatException) {
                        ErrorLogger.getInstance().logException(e)
                        0
                    }

                    // The comparison is inclusive: with a minimum of 10000, typing exactly 10000
                    // enables Continue and 9999 disables it.
                    if (amountValue >= activity.balanceAmount) {
                        with(activity.binding) {
                            btnContinue.isClickable = true
                            btnContinue.isActivated = true
                            btnContinue.isEnabled = true
                        }
                    } else {
                        with(activity.binding) {
                            btnContinue.isClickable = false
                            btnContinue.isActivated = false
                            btnContinue.isEnabled = false
                        }
                    }
                }
            }
        }
    }
}
