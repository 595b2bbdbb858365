/*
 * Routes LiveData emissions from TopUpAmountActivity to UI and navigation steps, with the
 * constructor's type code choosing which emission shape is expected. Each observer instance
 * handles one kind of value: an error model, a redirect URL, UIState results for the top-up form,
 * LinkAja, DANA, BCA creation and BCA review, or the typed amount text. Results flow back into the
 * activity's binding, loading state and navigation, so the activity must have its views bound
 * before any emission arrives. The form branch wires chips, a text watcher and a type-7 instance
 * of this class, which then gates the continue button.
 */
package app.topup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.PellaTor.R
import com.PellaTor.databinding.DialogBcaTopUpInfoBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity
import app.crypto.overview.CheckedChangeDispatcher
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountChipClickListener
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountInputObserver
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NavigationHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.model.wallet.topUp.TopUpInputResponse
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse

import app.crypto.overview.ViewUtils
import app.draverel.DismissDialogClickListener

/**
 * Because the value is cast according to type, each instance must only observe LiveData of the
 * matching shape. A non-generic mismatch fails at the cast with ClassCastException. Generic casts
 * check only that the value is a UIState.
 */
class TopUpAmountObserver(
    val activity: TopUpAmountActivity,
    val type: Int
) : Observer<Any?> {
    /**
     * The casts below use `it as ...` as a statement, so Kotlin smart-casts `it` for the rest of
     * each branch.
     */
    override fun onChanged(it: Any?) {
        // Codes 0 through 6 have explicit branches; 7 and any other value fall into the final
        // else, which treats the value as the amount text.
        when (type) {
            0 -> {
                // A value that is not an ErrorModel throws here, before handleError runs.
                it as ErrorModel
                with(activity) {
                    handleError(it)
                }
            }
            // Handles a nullable URL string and ends the activity in both outcomes.
            1 -> {
                it as String?
                with(activity) {
                    // Loading is hidden first so the spinner never outlives the activity.
                    hideLoading()
                    // Null and "" are treated alike: the caller receives RESULT_OK with an empty
                    // "shopeeErrorMessage" extra instead of a web page.
                    if (it.isNullOrEmpty()) {
                        val intent1 = Intent()
                        intent1.putExtra("shopeeErrorMessage", "")
                        setResult(Activity.RESULT_OK, intent1)
                    } else {
                        // A non-empty value is opened as a URL in WebViewActivity, with the header
                        // flag set to true.
                        startActivity(WebViewActivity.createHeaderIntent(this, it, true))
                    }
                    // finish() runs after either path, so the result set above is delivered to the
                    // caller.
                    finish()
                }
            }
            // Drives the top-up form. Loading hides the form, and Success fills it from
            // TopUpInputResponse. Error and any other state are passed on or ignored.
            2 -> {
                it as UIState<TopUpInputResponse>
                with(activity) {
                    when (it) {
                        is UIState.Error<*> -> activity.handleError(ErrorHelper.fromThrowable(it.error))
                        is UIState.Loading<*> -> {
                            // While loading, the main and bottom layouts are hidden so only the
                            // shimmer area is visible.
                            ViewUtils.checkAndStopShimmer(activity.binding.topUpShimmerLayout, activity.binding.topUpShimmerLayout, "topUpShimmerLayout", activity.binding.topUpShimmerLayout)
                            activity.binding.mainLayout.hideView()
                            activity.binding.bottomLayout.hideView()
                        }
                        is UIState.Success<*> -> {
                            // A Success with a null value skips all setup and falls through to
                            // showMainContent() via the elvis at the end.
                            it.value?.let { response ->
                                com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(activity.binding.topUpShimmerLayout, activity.binding.topUpShimmerLayout, "topUpShimmerLayout", activity.binding.topUpShimmerLayout)
                                activity.binding.mainLayout.showView()
                                activity.binding.bottomLayout.showView()
                                with(activity) {

                                    binding.apply {
                                        // The response's limits and formatted limits are copied
                                        // into fields reached through binding.apply or the
                                        // enclosing activity. Note that maxTopUpAmount here
                                        // receives the minimum amount.
                                        lastUpdatedTime = response.maximumTopupAmount
                                        headerLayout.tvHeader.text = response.title
                                        maxTopUpAmount = response.minimumTopupAmount
                                        pendingReference = response.minimumTopupAmountFormatted
                                        pendingStatus = response.maximumTopupAmountFormatted
                                        // chipDetails may be null. In that case previously added
                                        // chips are left in place, because removeAllViews only
                                        // runs when the list exists.
                                        val chips = response.chipDetails
                                        if (chips != null) {
                                            // Clearing first keeps a repeated Success from
                                            // appending a second row of chips.
                                            containerLayout.removeAllViews()
                                            if (chips.isNotEmpty()) {
                                                // One chip is inflated per entry. Entries may be
                                                // null, which leaves that chip's text null.
                                                for (i in 0..chips.size - 1) {
                                                    val chip = layoutInflater.inflate(R.layout.item_amount_chip, null, false)
                                                    chip.findViewById<TextView>(R.id.tv_amount)
                                                        .let {
                                                            // Only formattedValue is shown; the click listener
                                                            // receives the whole list and index i to look up the
                                                            // value itself.
                                                            it.text = chips[i]?.formattedValue

                                                            // Each chip gets its own listener carrying the
                                                            // binding, the chip list, its index and the
                                                            // activity, plus the code 3.
                                                            chip.setOnClickListener(
                                                                TopUpAmountChipClickListener(
                                                                    binding,
                                                                    chips,
                                                                    i,
                                                                    this@with,
                                                                    3
                                                                )
                                                            )
                                                            // Width 0 with weight 1 gives each tv_amount an
                                                            // equal share of the row's width.
                                                            it.layoutParams =
                                                                LinearLayout.LayoutParams(
                                                                    0,
                                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    1f
                                                                ).apply {
                                                                    // Margins are 40dp on inner edges only. The first
                                                                    // chip gets a right margin, the last a left one, and
                                                                    // middle chips both. With a single chip, i == 0
                                                                    // wins, so it gets only a right margin.
                                                                    if (i == 0) {
                                                                        val margin =
                                                                            40f.dpToPxApp()
                                                                        setMargins(0, 0, margin, 0)
                                                                    } else if (i == chips.size - 1) {
                                                                        val margin =
                                                                            40f.dpToPxApp()
                                                                        setMargins(margin, 0, 0, 0)

                                                                    } else {
                                                                        val margin =
                                                                            40f.dpToPxApp()
                                                                        setMargins(margin, 0, margin, 0)

                                                                    }
                                                                }

                                                        }

                                                    // The inflated root is added to containerLayout in
                                                    // list order.
                                                    binding.containerLayout.addView(chip)
                                                }
                                            }
                                        }
                                        // Focus and the soft keyboard are requested so the user
                                        // can type immediately once the form appears.
                                        binding.etTopUpAmount.requestFocus()
                                        showSoftKeyboard(activity, binding.etTopUpAmount)
                                        // The min_hint string is formatted with the minimum amount
                                        // text, e.g. a "%s"-style placeholder filled with
                                        // minimumTopupAmountFormatted.
                                        binding.etTopUpAmount.hint =
                                            activity.getString(R.string.min_hint)
                                                .format(response.minimumTopupAmountFormatted)
                                        binding.tvCurrency.hideView()
                                        // This padding pairs with the 36sp text size set by the
                                        // else branch for empty input, so the field starts in its
                                        // empty-state layout.
                                        binding.etTopUpAmount.setPadding(0, 14, 0, 14)
                                        // The watcher exposes editableValue and textValue
                                        // LiveData, which are observed next with this activity as
                                        // lifecycle owner.
                                        val assetDecimalTextWatcher = AssetDecimalTextWatcher(
                                            binding.etTopUpAmount,
                                            0,
                                            0
                                        )
                                        binding.etTopUpAmount.addTextChangedListener(assetDecimalTextWatcher)
                                        // Editable changes go to TopUpAmountInputObserver with
                                        // code 6.
                                        assetDecimalTextWatcher.editableValue.observe(
                                            this@with,
                                            TopUpAmountInputObserver(6, binding, this@with)
                                        )
                                        // Text changes come back into this class with code 7,
                                        // reaching the final else branch that resizes the field
                                        // and gates the continue button.
                                        assetDecimalTextWatcher.textValue.observe(
                                            this@with,
                                            TopUpAmountObserver(this@with, 7)
                                        )
                                        // The continue button stays disabled until the type-7
                                        // branch sees an amount that passes its threshold check.
                                        binding.btnContinue.isClickable = false
                                        binding.btnContinue.isActivated = false
                                        binding.btnContinue.isEnabled = false
                                    }
                                }
                            } ?: activity.showMainContent()

                        }
                        else -> {}
                    }
                }
            }
            // Handles the LinkAja request. Loading shows a spinner; Success tries to open the
            // returned URL in an external app.
            3 -> {
                with(activity) {
                    it as UIState<LinkAjaTopUpResponseData>
                    when (it) {
                        is UIState.Error<*> -> {
                            activity.handleError(ErrorHelper.fromThrowable(it.error))
                        }
                        is UIState.Loading<*> -> {
                            activity.showLoading()
                        }
                        is UIState.Success<*> -> {
                            it.value?.let {
                                activity.hideLoading()
                                // openExternalApp returns whether the app could be opened. Only a
                                // successful open is tracked, and the activity is not finished on
                                // either outcome.
                                if (NavigationHelper.openExternalApp(this@with, this@with.minTopUpAmount, Uri.parse(it.url))) {
                                    eventHelper.trackEventWithFlag("voucher_top_up_via_linkaja_user_redirect", false)
                                } else {
                                    // If the app cannot be opened, the user sees a short toast and
                                    // stays on this screen.
                                    Toast.makeText(this@with, getString(R.string.linkaja_not_installed), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Handles the DANA request. Success opens the returned URL in a WebView and closes
            // this screen.
            4 -> {
                with(activity) {
                    it as UIState<DanaTopUpResponseData>
                    when (it) {
                        is UIState.Error<*> -> {
                            activity.handleError(ErrorHelper.fromThrowable(it.error))
                        }
                        is UIState.Loading<*> -> {
                            activity.showLoading()
                        }
                        is UIState.Success<*> -> {
                            it.value?.let {
                                activity.hideLoading()
                                // A null or empty URL hides the loading indicator but performs no
                                // navigation, leaving the user on this screen.
                                if(!it.url.isNullOrEmpty()){
                                    eventHelper.trackEvent("voucher_top_up_via_dana_user_redirect")
                                    // The event is tracked before navigating, and finish() removes
                                    // this activity from the back stack.
                                    val intent = WebViewActivity.createIntent(this@with,it.url,"")
                                    startActivity(intent)
                                    finish()}
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Handles BCA top-up creation. Success navigates based on the returned status.
            5 -> {
                with(activity) {
                    it as UIState<CreateBcaTopUpResponse>
                    when (it) {
                        is UIState.Error<*> -> {
                            activity.handleError(ErrorHelper.fromThrowable(it.error))
                        }
                        is UIState.Loading<*> -> {
                            showLoading()
                        }
                        is UIState.Success<*> -> {
                            it.value?.let {
                                hideLoading()
                                // id is converted to Long for the intents. A null id hides loading
                                // and stays here without navigating.
                                val id = it.id?.toLong()
                                if (id != null) {
                                    // A status equal to "success", ignoring case, leads to the
                                    // cash-out state-transition screen with "wallet" and "bca"
                                    // arguments. Any other status, including null, opens
                                    // TopUpDetailActivity for that id.
                                    val intent = if (it.status.equals("success", true)) {
                                        CashOutWithStateTransitionActivity.createIntent(this, null, "wallet", "bca", id, it.status, true)
                                    } else {
                                        TopUpDetailActivity.createIntent(this, id, true)
                                    }
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Handles the BCA review response by building and showing a bottom-sheet confirmation
            // dialog.
            6 -> {
                with(activity) {
                    it as UIState<BcaTopUpReviewResponse>
                    when (it) {
                        is UIState.Error<*> -> {
                            activity.handleError(ErrorHelper.fromThrowable(it.error))
                        }
                        is UIState.Loading<*> -> {
                            showLoading()
                        }
                        is UIState.Success<*> -> {
                            it.value?.let { response ->
                                hideLoading()
                                val inflater: LayoutInflater = LayoutInflater.from(this)
                                // The dialog layout is inflated without a parent;
                                // BaseBottomSheetDialog receives the binding and supplies the
                                // container.
                                val layout = DialogBcaTopUpInfoBinding.inflate(inflater, null, false)
                                val dialog = BaseBottomSheetDialog(this, layout)
                                layout.let { binding ->
                                    binding.firstBtn.text = getString(R.string.cancel_label)
                                    binding.secondBtn.text = getString(R.string.continue_button)
                                    // Cancel dismisses the dialog through
                                    // DismissDialogClickListener, with code 24.
                                    binding.firstBtn.setOnClickListener(
                                        DismissDialogClickListener(dialog, 24)
                                    )
                                    // Continue and the terms link, set further below, share
                                    // BcaTopUpClickListener with the same response; the last
                                    // argument, 0 here and 1 there, distinguishes them.
                                    binding.secondBtn.setOnClickListener(
                                        BcaTopUpClickListener(
                                            this@with,
                                            response,
                                            0
                                        )
                                    )
                                    binding.tvTitle.text = response.heading
                                    // An amount of exactly 0 leaves tvAmount at whatever the
                                    // layout provides.
                                    if (response.amount != 0L) {
                                        // The Long amount is formatted for the locale and then
                                        // inserted into the rupiah_balance_format resource.
                                        val balanceText = NumberFormatHelper.formatAmountForLocale(
                                            response.amount.toString()
                                        )
                                        val balanceFormatted = getString(
                                            R.string.rupiah_balance_format,
                                            balanceText
                                        )
                                        val span = SpannableStringBuilder()
                                        val sourceLength = balanceFormatted.length
                                        // Strings of six or more characters are split six
                                        // characters from the end. For example, "Rp 1.234.567" (12
                                        // characters) splits into "Rp 1.2" with the textColor
                                        // foreground and "34.567" with the greenCEFDark
                                        // background. A string of exactly six characters leaves
                                        // the first part empty and highlights all of it.
                                        if (sourceLength >= 6) {
                                            // Despite its name, this variable holds the leading
                                            // part, everything before the final six characters.
                                            val lastSixChars = balanceFormatted.substring(
                                                0,
                                                sourceLength - 6
                                            )
                                            val remainingChars =
                                                balanceFormatted.substring(
                                                    sourceLength - 6
                                                )
                                            val spanText = SpannableString(lastSixChars)
                                            spanText.setSpan(
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(
                                                        this@with,
                                                        R.color.textColor
                                                    )
                                                ),
                                                0, spanText.length, 0
                                            )
                                            span.append(spanText)
                                            val spanText1 = SpannableString(remainingChars)
                                            spanText1.setSpan(
                                                BackgroundColorSpan(ContextCompat.getColor(this@with, R.color.greenCEFDark)),
                                                0,
                                                spanText1.length,
                                                0
                                            )
                                            span.append(spanText1)
                                            // SPANNABLE buffer type keeps the spans attached when
                                            // the text is set.
                                            binding.tvAmount.setText(
                                                span,
                                                TextView.BufferType.SPANNABLE
                                            )
                                        } else {
                                            // Strings shorter than six characters are shown
                                            // without any spans.
                                            binding.tvAmount.text = balanceFormatted
                                        }
                                    }
                                    // The two info lines are numbered "1.  " and "2.  " by
                                    // prefixing literal text to the response fields.
                                    binding.tvAmountInfo.text =
                                        ViewUtils.newBuilder("1.  ").append(response.amountInfo)
                                    val span = SpannableStringBuilder()
                                    val spanText = SpannableString(response.accountName)
                                    val bgColor =
                                        BackgroundColorSpan(
                                            ContextCompat.getColor(
                                                this@with,
                                                R.color.greenCEFDark
                                            )
                                        )
                                    // The whole account name gets the same green background used
                                    // for the trailing amount characters.
                                    spanText.setSpan(bgColor, 0, spanText.length, 0)
                                    span.append(spanText)
                                    binding.tvAccountName.setText(span, TextView.BufferType.SPANNABLE)

                                    binding.tvAccountNameInfo.text =
                                        "2.  ${response.accountNameInfo}"
                                    // The terms text comes from a separate string resource in dark
                                    // mode, then is rendered as HTML.
                                    val current = if (isDarkMode()) {
                                        getString(R.string.read_our_tnc_dark)
                                    } else {
                                        getString(R.string.read_our_tnc)

                                    }
                                    binding.tvTnc.setHtmlText(current)
                                    binding.tvTnc.setOnClickListener(
                                        BcaTopUpClickListener(
                                            this@with,
                                            response,
                                            1
                                        )
                                    )
                                    // Continue starts disabled and not activated. The checkbox
                                    // listener attached next receives the dialog binding with code
                                    // 17.
                                    binding.secondBtn.setButtonEnabled(false)
                                    binding.secondBtn.isActivated = false
                                    binding.cbCheck.text = getString(R.string.bca_checkbox_tnc)
                                    binding.cbCheck.setOnCheckedChangeListener(
                                        CheckedChangeDispatcher(
                                            binding,
                                            17
                                        )
                                    )
                                    // The dialog is shown only after every view and listener is
                                    // set up.
                                    dialog.show()
                                }
                            }
                        }
                        else -> {}
                    }


                }
            }

        else -> {
                // Handles the amount text emitted by the watcher, for type 7 or any other unlisted
                // code. The text size and padding follow the text length, and the continue button
                // follows the amount threshold.
                var charSequence=it as String?
                with(activity) {
                    try {
                        // Elvis binds tighter than <=, so a null value counts as length 0 and
                        // takes this branch.
                        if (charSequence?.length ?: 0 <= 7) {
                            // Empty or null input uses 36sp with 14px vertical padding, matching
                            // the initial state set in the form branch.
                            if (charSequence.isNullOrEmpty()) {
                                binding.etTopUpAmount.setPadding(0, 14, 0, 14)
                                binding.etTopUpAmount.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    36f
                                )

                            } else {
                                // One to seven characters, e.g. "50000", are shown at 64sp with no
                                // padding.
                                binding.etTopUpAmount.setPadding(0, 0, 0, 0)
                                binding.etTopUpAmount.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    64f
                                )

                            }
                        } else {
                            // Longer text, e.g. "12345678" (8 characters), drops back to 36sp with
                            // padding so it fits.
                            binding.etTopUpAmount.setPadding(0, 14, 0, 14)
                            binding.etTopUpAmount.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                36f
                            )
                        }

                    } catch (e: NumberFormatException) {
                        // A NumberFormatException from this block is logged rather than rethrown,
                        // and the button update below still runs.
                        ErrorLogger.getInstance().logException(e)
                    }
                    // A null emission leaves the button state unchanged. Any non-null text,
                    // including "", re-evaluates it.
                    if (charSequence != null) {
                        // The button is enabled only when getAmount() is at least
                        // activity.maxTopUpAmount. All three flags are set together so appearance
                        // and clickability match.
                        if (activity.getAmount() >= activity.maxTopUpAmount) {
                            binding.btnContinue.isClickable = true
                            binding.btnContinue.isActivated = true
                            binding.btnContinue.isEnabled = true
                        } else {
                            // Below the threshold, all three flags are cleared, matching the
                            // disabled state set when the form loaded.
                            binding.btnContinue.isClickable = false
                            binding.btnContinue.isActivated = false
                            binding.btnContinue.isEnabled = false
                        }
                    }
                }
            }
        }
    }
}
