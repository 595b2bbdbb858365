/*
 * Lets the user enter an amount to buy a mutual fund, shows how many units that amount buys at the
 * fund's NAV, and sends a buy review request on continue. The fund's details arrive as intent
 * extras built by createIntent, and onCreate copies them into the mutable fields at the bottom
 * before it wires a text watcher, the preset amount buttons and the continue button. Every amount
 * change, typed or preset, ends in updateUnitsText, which recomputes the estimate and either
 * enables continue or resets it through updateMinimumOrderText. A cut-off time sheet opens on
 * start unless a stored flag, set by its own checkbox, is true.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundBuyAmountBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior

import analytics.ReferralCodeProvider
import app.click.FundsBuyAmountObserver

import java.math.RoundingMode

import javax.inject.Inject

class FundsBuyAmountActivity : BaseActivity<FundsBuyAmountViewModel>() {

    /**
     * Assigned in onCreate before any other use, so every method reading it relies on onCreate
     * having run first.
     */
    lateinit var binding: com.PellaTor.databinding.ActivityFundBuyAmountBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained from viewModelFactory in onCreate, so it exists only after injection has set that
     * factory.
     */
    lateinit var buyViewModel: FundsBuyAmountViewModel

    /**
     * One shared listener for the back arrow, the presets and continue, so every click reaches
     * onClick, which tells the buttons apart by view id.
     */
    private val clickListener = View.OnClickListener { onClick(it) }

    /**
     * A null view or an id not listed falls through the when and does nothing.
     */
    fun onClick(view: View?) {
        when (view?.id) {
            // Each preset goes through setAmount, so the field, the unit estimate and the continue
            // button update just as they would for typed input.
            R.id.btn_100rb -> setAmount(100000)
            R.id.btn_200rb -> setAmount(200000)
            R.id.btn_300rb -> setAmount(300000)
            R.id.btn_15000usd -> setAmount(15000)
            R.id.btn_20000usd -> setAmount(20000)
            R.id.btn_25000usd -> setAmount(25000)
            R.id.btn_continue -> {
                // The amount is parsed again from the raw field text here, while analytics below
                // reports getInputAmount, which trims the text and drops the fraction.
                val request = FundBuyReviewRequest()
                request.fundCode = fundCode
                request.amount =
                    NumberFormatHelper.parseLocalizedDouble(binding.etRupiahValue.text.toString())
                request.currency = currency
                // Loading is shown before the review call, and the observer on fundBuyReviewState
                // set up at the end of onCreate receives the result.
                showLoading()
                buyViewModel.fundBuyReview(request)
                val map = HashMap<String, Any>()
                val bundle = Bundle()
                map["idr_total"] = getInputAmount()
                bundle.putLong("idr_total", getInputAmount())
                // Reports the review step under the "Mutual Funds" asset type with the whole input
                // amount as a string; the other arguments are fixed values.
                eventHelper.trackTransactionReview(
                    true,
                    fundName,
                    fundCode,
                    "Mutual Funds",
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null,
                    getInputAmount().toString(),
                    null
                )
            }
            R.id.back_iv -> finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            com.PellaTor.databinding.ActivityFundBuyAmountBinding.inflate(
                layoutInflater
            )
        val view: View = binding.root
        setContentView(view)

        (applicationContext as MainApplication).component.inject(this)
        buyViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(FundsBuyAmountViewModel::class.java)
        initBaseViews()

        kotlin.with(binding) {
            // The field gets focus and the estimate starts as a zero placeholder until an amount
            // exists.
            etRupiahValue.requestFocus()
            tvEstimatedValue.text = String.format(
                getString(R.string.units_text_tv),
                NumberFormatHelper.formatAmountWithSeparator("000", LanguageHelper.useEnglish)
            )
        }

        // All extras, the text watcher, the cut-off sheet and the currency layout are set up only
        // when a fundCode extra exists; without one, the fields keep their defaults and typing
        // does not update the estimate.
        if (intent != null && intent.getStringExtra("fundCode") != null) {
            fundCode = intent.getStringExtra("fundCode")
            currency = intent.getStringExtra("mode")
            fundName = intent.getStringExtra("fundName")
            kotlin.with(binding.headerLayout) {
                headerText.text = getString(R.string.buy_text)
            }
            // Missing minInvestment or nav extras default to 0; a zero nav later makes
            // updateUnitsText skip the estimate entirely.
            minInvestment = intent.getLongExtra("minInvestment", 0)
            sameDayCutOff = intent.getStringExtra("sameDay")
            nextDayCutOff = intent.getStringExtra("nextDay")
            fundSheet = intent.getStringExtra("funSheet")
            prospectusUrl = intent.getStringExtra("procpectus")
            nav = intent.getDoubleExtra("nav", 0.0)
            fundLogo = intent.getStringExtra("fundLogo")
            val textWatcher =
                AssetDecimalTextWatcher(binding.etRupiahValue, 0)
            binding.etRupiahValue.addTextChangedListener(textWatcher)
            val textWatcherObserver = textWatcher.editableValue
            // Recalculate the estimated units whenever the typed amount changes
            textWatcherObserver.observe(
                this,
                Observer {
                    updateUnitsText()
                })

            // The flag is read from the shared preferences that the checkbox below writes, so once
            // the box is ticked the sheet no longer opens on later starts.
            if (!ReferralCodeProvider.preferences.getBoolean("mf_buy_cut_of_dialog_dont_show_checked", false)) {
                val bottomNavigationDialog = BaseBottomSheetDialog(
                    this,
                    R.layout.bottom_dialog_for_cut_of_time
                )
                val bottomSheetInternal =
                    bottomNavigationDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    val behavior: BottomSheetBehavior<*> =
                        BottomSheetBehavior.from(bottomSheetInternal)
                    // The sheet is forced fully expanded so its whole content shows at once rather
                    // than at the default peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                val cancelIv: AppCompatImageView? =
                    bottomNavigationDialog.findViewById<AppCompatImageView>(R.id.cancel_iv)
                val cutOfTime: AppCompatTextView? =
                    bottomNavigationDialog.findViewById<AppCompatTextView>(R.id.cut_of_time_tv)
                val checkBox: CheckBox? =
                    bottomNavigationDialog.findViewById(R.id.check_box)
                val transaction_first_text_tv: AppCompatTextView? = bottomNavigationDialog.findViewById(R.id.transaction_first_text_tv)
                val transaction_second_text_tv: AppCompatTextView? = bottomNavigationDialog.findViewById(R.id.transaction_second_text_tv)
                val understand_button: AppCompatButton? =
                    bottomNavigationDialog.findViewById<AppCompatButton>(R.id.understand_button)
                cutOfTime?.text =
                    getString(R.string.cut_of_time)
                // The first line shows the next-day cut-off and the second the same-day one, both
                // through the same format string.
                transaction_first_text_tv?.text =
                    String.format(
                        getString(R.string.mutual_funds_transactions_wib),
                        nextDayCutOff
                    )
                transaction_second_text_tv?.text =
                    String.format(
                        getString(R.string.mutual_funds_transactions_wib),
                        sameDayCutOff
                    )
                // Each toggle writes the current state, so unticking the box before dismissing
                // clears the flag again.
                checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                    var devicePreferences = ReferralCodeProvider.preferences
                    devicePreferences.edit {
                        putBoolean(
                            "mf_buy_cut_of_dialog_dont_show_checked",
                            isChecked
                        )
                    }
                }

                cancelIv?.setOnClickListener { bottomNavigationDialog.dismiss() }
                understand_button?.setOnClickListener {
                    bottomNavigationDialog.dismiss()
                }
                bottomNavigationDialog.show()
            }

            val amountStringSuffix: String
            val info: String
            // A null currency compares as not equal, so it takes the non-IDR branch and shows the
            // dollar layout.
            val isIdrCurrency = currency.equals("idr", ignoreCase = true)
            kotlin.with(binding) {
                if (isIdrCurrency) {
                    llAddByDollar.hideView()
                    tvRupiah.text = getString(R.string.rupiah_sign)
                    amountStringSuffix = getString(R.string.rupiah_balance_format)
                    // NAV is cut, not rounded, to two decimals: a nav of 1234.5678 prints as
                    // 1234.56.
                    info = "≈ " + String.format(
                        amountStringSuffix,
                        NumberFormatHelper.formatBigDecimalAmount(
                            nav.toBigDecimal()
                                .setScale(2, RoundingMode.DOWN)
                        )
                    )
                    tvTodayPrice.text = info
                } else {
                    // The other currency's preset buttons are hidden so only presets matching this
                    // fund's currency remain.
                    llAddByRupiah.hideView()
                    tvRupiah.text = getString(R.string.dollar_sign)
                    amountStringSuffix = getString(R.string.usd_balance_format)
                    info = "≈ " + java.lang.String.format(
                        amountStringSuffix,
                        NumberFormatHelper.formatBigDecimalAmount(
                            nav.toBigDecimal()
                                .setScale(
                                    2,
                                    RoundingMode.DOWN
                                )
                        )
                    )
                    tvTodayPrice.text = info
                }

                tvOneUnitFund.text =
                    String.format("%s%s%s", "1 ", fundName, " ")
                ImageHelper.loadImage(this@FundsBuyAmountActivity, fundLogo, ivLogo, R.color.graycc)
            }
        }

        kotlin.with(binding.headerLayout) {
            backIv.setOnClickListener(clickListener)
        }
        kotlin.with(binding) {
            btnContinue.setOnClickListener(clickListener)
            btn100rb.setOnClickListener(clickListener)
            btn200rb.setOnClickListener(clickListener)
            btn300rb.setOnClickListener(clickListener)
            btn20000usd.setOnClickListener(clickListener)
            btn25000usd.setOnClickListener(clickListener)
            btn15000usd.setOnClickListener(clickListener)
        }

        // Called after the listeners are set so continue starts disabled and labelled with the
        // minimum order.
        updateMinimumOrderText()
        // The review's result opens the confirmation, with the amount typed here.
        buyViewModel.fundBuyReviewState.observe(this, FundsBuyAmountObserver(this, 0))
    }

    private fun updateMinimumOrderText() {
        // Disables and deactivates continue and labels it with the minimum; updateUnitsText calls
        // it whenever the amount is empty, zero or under minInvestment.
        kotlin.with(binding.btnContinue) {
            isEnabled = false
            isActivated = false
            // Only a currency equal to "idr", ignoring case, picks the IDR wording; null or any
            // other value picks the USD one.
            text = if (currency?.equals("idr", ignoreCase = true) == true) {
                String.format(
                    getString(R.string.minimum_order),
                    NumberFormatHelper.formatAmountForLocale(minInvestment.toString())
                )
            } else {
                String.format(
                    getString(R.string.minimum_order_usd),
                    NumberFormatHelper.formatAmountForLocale(minInvestment.toString())
                )
            }
        }
    }

    /**
     * Blank or whitespace-only input gives 0, and so does text that fails to parse; otherwise the
     * fraction is dropped, so a parsed 1500.9 becomes 1500.
     */
    fun getInputAmount(): Long {
        return try {
            if (binding.etRupiahValue.text.toString().trim { it <= ' ' } == "") {
                return 0
            }
            NumberFormatHelper.parseLocalizedDouble(
                binding.etRupiahValue.text.toString().trim { it <= ' ' }
            ).toLong()
        } catch (e: NumberFormatException) {
            0
        }
    }

    private fun setAmount(amount: Long) {
        // Values above this cap are ignored without any change; every preset in onClick is far
        // below it.
        if (amount <= 999999999999) {
            kotlin.with(binding.etRupiahValue) {
                val format = NumberFormatHelper.formatLongForLocale(amount)
                setText(format)
                // The cursor goes to the end of the new formatted text so further typing appends
                // to it.
                setSelection(format.length)
            }
            updateUnitsText()
        }
    }

    /**
     * Works from getInputAmount, so the estimate and the minimum check both use the trimmed
     * whole-number amount.
     */
    fun updateUnitsText() {
        val inputAmount = getInputAmount()
        kotlin.with(binding) {
            // Both an empty field and a zero amount take the else branch, which restores the
            // placeholder and the disabled button.
            if (etRupiahValue.text.toString() != "" && inputAmount != 0L) {
                // Without a NAV the unit estimate cannot be computed, so the view is left as is
                if (nav == 0.0) {
                    return
                }
                // Whole amount divided by NAV, then cut to two decimals: 100000 at a nav of 3000.0
                // gives 33.333…, shown as 33.33.
                val units = inputAmount / nav
                tvEstimatedValue.text = String.format(
                    getString(R.string.units_text_tv),
                    NumberFormatHelper.formatBigDecimalAmount(
                        units.toBigDecimal()
                            .setScale(2, RoundingMode.DOWN)
                    )
                )
                // The minimum is inclusive: with minInvestment 100000, an amount of exactly 100000
                // enables continue.
                if (inputAmount >= minInvestment) {
                    kotlin.with(btnContinue) {
                        isEnabled = true
                        isActivated = true
                        text = getString(R.string.review_order)
                    }

                } else {
                    updateMinimumOrderText()
                }
            } else {
                tvEstimatedValue.text = String.format(
                    getString(R.string.units_text_tv),
                    NumberFormatHelper.formatAmountWithSeparator(
                        "000",
                        LanguageHelper.useEnglish
                    )
                )
                updateMinimumOrderText()
            }
        }
    }

    companion object {
        /**
         * The extra keys here, including "funSheet", "procpectus" and "mode", must match the keys
         * onCreate reads, or those values arrive as null or defaults.
         */
        fun createIntent(
            activity: BaseActivity<*>,
            fundCode: String?,
            minInvestment: Long,
            sameDayCutOff: String?,
            nextDayCutOff: String?,
            fundSheet: String?,
            prospectusUrl: String?,
            fundName: String?,
            currency: String?,
            fundLogo: String?,
            nav: Double
        ): Intent {
            val intent = Intent(
                activity,
                FundsBuyAmountActivity::class.java
            )
            intent.putExtra("minInvestment", minInvestment)
            intent.putExtra("fundCode", fundCode)
            intent.putExtra("sameDay", sameDayCutOff)
            intent.putExtra("nextDay", nextDayCutOff)
            intent.putExtra("fundName", fundName)
            intent.putExtra("funSheet", fundSheet)
            intent.putExtra("procpectus", prospectusUrl)
            intent.putExtra("mode", currency)
            intent.putExtra("fundLogo", fundLogo)
            intent.putExtra("nav", nav)
            return intent
        }
    }

    /**
     * Filled from intent extras in onCreate; until then these defaults apply, and getStringExtra
     * can set the nullable fields to null.
     */
    var minInvestment: Long = 0
    var nav: Double = 0.0
    var sameDayCutOff: String? = ""
    var nextDayCutOff: String? = ""
    var fundSheet: String? = ""
    var prospectusUrl: String? = ""
    var fundName: String? = ""
    var fundLogo: String? = ""
    /**
     * Default fund code and currency stay in effect only when onCreate finds no fundCode extra.
     */
    var fundCode: String? = "DNI"
    var currency: String? = "IDR"
}
