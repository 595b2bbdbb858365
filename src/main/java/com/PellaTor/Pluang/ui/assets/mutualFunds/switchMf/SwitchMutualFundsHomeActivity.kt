/*
 * Lets the user move money from one mutual fund into another. onCreate reads a SwitchHomeData JSON
 * extra with Gson into fields, fills the source-product views, wires the listeners and the
 * observers on two view-model states, then calls fetchSwitchableFunds. The user picks a target
 * product in a full-screen dialog, which calls onItemSelected and reveals the amount section. The
 * amount comes from typing in amountEt or from the percentage slider, and calculateUnits turns it
 * into units through currentNav. handleError maps server error codes to bottom-sheet dialogs.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.EditorActionListener
import app.mf.switching.FocusChangeHandler
import app.mf.switching.SwitchFundsClickListener
import app.mf.switching.SwitchObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivitySwitchHomeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.adapter.MfProductsAdapter
import com.pellator.Pluang.utils.IndicatorSeekBar
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchHomeData
import com.pellator.domain.model.explore.SubAssetItem
import com.google.gson.Gson
import java.math.RoundingMode
import javax.inject.Inject

class SwitchMutualFundsHomeActivity : BaseActivity<SwitchMutualFundsHomeViewModel>(),
    MfProductsAdapter.OnItemClick {

    /**
     * Filled by component.inject in onCreate, which must run before the ViewModelProvider call
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate. Any listener or observer that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var switchHomeViewModel: SwitchMutualFundsHomeViewModel

    lateinit var binding: ActivitySwitchHomeBinding

    /**
     * hideAmountInput clears it.
     */
    var isAmountInputShown: Boolean = false

    var header: String? = null
    var icon: String? = null
    private var title: String? = null
    private var type: String? = null
    /**
     * Copied from switchHomeData. It drives the balance label and the slider amount, and the
     * slider multiplies it directly.
     */
    var balance: Double? = null
    /**
     * Net asset value per unit, used as the divisor in calculateUnits. While null, the unit label
     * is not updated for non-empty input.
     */
    var currentNav: Double? = null
    var fundCode: String? = null
    var fundFactSheet: String? = null
    var prospectus: String? = null
    var fundListInfo: FundListInfoResponse? = null

    /**
     * Set in onItemSelected from the chosen item's info. It stays null when that info is absent.
     */
    var selectedAssetCode: String? = null
    var switchProductCode: String? = null

    private var switchHomeData: SwitchHomeData? = null

    companion object

    /**
     * Minimum switch amount. It feeds the amount hint and the btnSwitch activation check in the
     * first text watcher, which does nothing while this is null.
     */
    var minAmountForSwitching: Double? = null

    //AssetHomeConstData
    var assetHomeConstData: AssetHomeConstData? = null

    val currency = "IDR"

    /**
     * Created on first access and reused afterwards, so isShowing in onItemSelected refers to the
     * same instance each time.
     */
    val fullScreenDialog: BaseFullScreenDialog by lazy {
        BaseFullScreenDialog(this, R.layout.dialog_switching_product)
    }

    /**
     * Acts only while the product dialog is open: it closes the dialog, stores the asset code,
     * swaps the prompt for the target and amount groups, and focuses amountEt with the keyboard.
     * The tracking event fires on every call, even when the dialog is not showing.
     */
    override fun onItemSelected(item: SubAssetItem) {
        if (fullScreenDialog.isShowing) {
            fullScreenDialog.dismiss()
            selectedAssetCode = item?.info?.assetCode
            binding.apply {
                tvChooseSwitchingProductText.hideView()
                switchToProductGroup.showView()
                switchAmountGroup.showView()
                amountEt.requestFocus()
                showSoftKeyboard(
                    this@SwitchMutualFundsHomeActivity,
                    amountEt
                )
                tvProductToTitle.text = item?.info?.name
                tvProductToDesc.text = item?.info?.description
            }
        }
        eventTracker.trackEvent("switch_clicked")
    }

    /**
     * Requests the list only when fundCode is non-null. The view model's fundListState is observed
     * in onCreate.
     */
    override fun fetchSwitchableFunds() {
        super.fetchSwitchableFunds()
        showLoading()
        fundCode?.let { switchHomeViewModel.getList(it) }
    }

    /**
     * Units are the amount divided by NAV, rounded to 2 places HALF_EVEN. For example, 150000 /
     * 1234.5 = 121.5067, which becomes 121.51 and is then formatted for the locale. Empty text, or
     * an amount that parses as 0.0, shows "0".
     */
    fun calculateUnits() {
        val availableNav = currentNav
        if (binding.amountEt.text.toString() != "" && getAmountValue() != 0.0) {
            availableNav?.let {
                val units = getAmountValue() / it
                binding.unitSwitchAmountValueTv.text =
                    NumberFormatHelper.formatAmountForLocale(
                        units.toBigDecimal().setScale(2, RoundingMode.HALF_EVEN).toString()
                    )
            }
        } else {
            binding.unitSwitchAmountValueTv.text = "0"
        }
    }

    /**
     * The ok_btn only dismisses the sheet. The !! throws if the sheet's layout has no view with
     * that id.
     */
    fun showErrorDialog(message: String, title: String) {
        val dialog = BaseSingleButtonBottomSheetDialog(
            this, title,
            message,
            getString(R.string.ok_text)
        )
        dialog.findViewById<View>(R.id.ok_btn)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * When the amount field has focus, the first back press only closes the amount input, and a
     * second press leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.amountEt.hasFocus()) hideAmountInput()
        else super.onBackPressed()
    }

    /**
     * Focus moves to cvKeyboard after clearing amountEt. The switch button layout is shown again
     * once the slider is hidden.
     */
    fun hideAmountInput() {
        BaseAppCompatActivity.hideKeyboard(this)
        binding.llSlider.hideView()
        isAmountInputShown = false
        binding.amountEt.clearFocus()
        binding.cvKeyboard.requestFocus()
        binding.switchButtonLayout.showView()
    }

    /**
     * Any NumberFormatException from parsing the localized, grouped text becomes 0.0, so callers
     * treat unparsable input as zero.
     */
    fun getAmountValue(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble("${binding.amountEt.text}")
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * Each listed error code gets a titled dialog, and 6306 and 6310 share the same title. Any
     * other error shows a toast only when statusCode is non-zero, so a zero status produces no
     * feedback at all.
     */
    fun handleError(e: Throwable?) {
        val error = ErrorHelper.fromThrowable(e)

        if (error.errorCode == "6305") {
            showErrorDialog(error.getErrorMessage(), getString(R.string.remaining_balace_below_limit))
        } else if (error.errorCode == "6309") {
            val dialog = BaseTwoButtonBottomSheetDialog(
                this, getString(R.string.remaining_balace_below_limit),
                error.getErrorMessage(),
                getString(R.string.change_amount),
                getString(R.string.switch_all)
            )
            dialog.findViewById<View>(R.id.second_btn)!!.setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.first_btn)!!.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } else if (error.errorCode == "6308") {
            showErrorDialog(error.getErrorMessage(), getString(R.string.minimum_sell_limit))
        } else if (error.errorCode == "6306") {
            showErrorDialog(error.getErrorMessage(), getString(R.string.unable_to_switch))
        } else if (error.errorCode == "6310") {
            showErrorDialog(error.getErrorMessage(), getString(R.string.unable_to_switch))
        } else {
            if (error.statusCode != 0) {
                Toast.makeText(application, error.message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Order matters here: inject, then the view model and binding, before any listener or observer
     * can touch those lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)

        switchHomeViewModel = ViewModelProvider(this, viewModelFactory)[SwitchMutualFundsHomeViewModel::class.java]
        binding = ActivitySwitchHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeStatusBar()

        // The extra is a JSON string. Without it, switchHomeData stays null and every field copied
        // below is null.
        if (intent?.getStringExtra("switch_home_data") != null) {
            switchHomeData =
                    Gson().fromJson(
                        intent.getStringExtra("switch_home_data"),
                        SwitchHomeData::class.java
                    )
        }

        header = switchHomeData?.header
        title = switchHomeData?.title
        type = switchHomeData?.type
        fundFactSheet = switchHomeData?.fundFactSheet
        prospectus = switchHomeData?.prospectus
        balance = switchHomeData?.balance
        currentNav = switchHomeData?.currentNav
        icon = switchHomeData?.icon
        fundCode = switchHomeData?.fundCode
        minAmountForSwitching = switchHomeData?.minAmountForSwitching
        assetHomeConstData = switchHomeData?.assetHomeConstData

        binding.apply {
            headerLayout.headerText.text = getString(R.string.switch_product)

            // The minimum is truncated to a whole number before grouping, so 100000.0 becomes
            // "100000" before formatGroupedText.
            amountEt.hint =
                "Min. ${NumberFormatHelper.formatGroupedText(minAmountForSwitching?.toLong().toString())}"

            amountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs on every edit, including setText from the slider. With a minimum of 100000,
                // typing 99999 deactivates btnSwitch and typing 100000 activates it.
                override fun afterTextChanged(editable: Editable?) {
                    minAmountForSwitching?.let { min ->
                        btnSwitch.isActivated = getAmountValue() >= min.toDouble()
                    }
                }
            })

            // One listener class serves several views, each given its own integer: 0 for
            // cvKeyboard, 1 for btnSwitch, 2 for the info icon, 3 for the back button and 4 for
            // the target-product area.
            cvKeyboard.setOnClickListener(
                SwitchFundsClickListener(
                    this@SwitchMutualFundsHomeActivity,
                    0
                )
            )
            btnSwitch.setOnClickListener(
                SwitchFundsClickListener(
                    this@SwitchMutualFundsHomeActivity,
                    1
                )
            )
            // Focus changes and editor actions on amountEt also go to shared handler classes, each
            // given an integer.
            amountEt.onFocusChangeListener = FocusChangeHandler(0, this, this@SwitchMutualFundsHomeActivity)

            amountEt.setOnEditorActionListener(
                EditorActionListener(
                    this@SwitchMutualFundsHomeActivity,
                    1
                )
            )

            // The balance is truncated before grouping, so 2500000.75 displays from "2500000". A
            // null balance leaves the layout's default text.
            balance?.let {
                tvAvailableBalanceValue.text = String.format(
                    getString(R.string.balance_display_format),
                    NumberFormatHelper.formatGroupedText(it.toLong().toString())
                )
            }

            // Stays null when either currentNav or balance is null. Otherwise it is rounded to 2
            // places before locale formatting.
            val units = currentNav?.let {
                balance?.let { b -> safeDivide(it, b).toBigDecimal().setScale(2, RoundingMode.HALF_EVEN).toString() }
            }
            tvAvailableUnitValue.text = NumberFormatHelper.formatAmountForLocale(units)
            tvProductFromTitle.text = title
            tvProductFromDesc.text = type
            val productTo = getString(R.string.switch_text) + " " + header + " " + getString(R.string.product)
            tvSwitchProductText.text = productTo
            ImageHelper.loadImage(ivSwitchProduct.context, icon, ivSwitchProduct, R.color.graycc)
            icInfoIv.setOnClickListener(
                SwitchFundsClickListener(
                    this@SwitchMutualFundsHomeActivity,
                    2
                )
            )

            headerLayout.backButton.setOnClickListener(
                SwitchFundsClickListener(
                    this@SwitchMutualFundsHomeActivity,
                    3
                )
            )
        }

        // Both states use SwitchObserver with distinct integers and are tied to this activity's
        // lifecycle, so updates arrive only while it is active.
        switchHomeViewModel.fundListState.observe(
            this,
            SwitchObserver(this, 1)
        )
        switchHomeViewModel.fundSwitchReviewState.observe(
            this,
            SwitchObserver(this, 2)
        )
        binding.clProductToSwitch.setOnClickListener(
            SwitchFundsClickListener(
                this@SwitchMutualFundsHomeActivity,
                4
            )
        )

        // One LayoutParams object is captured once and reused. It is reassigned after each change
        // so the label is laid out again.
        val layoutParams = binding.tvIndicator.layoutParams as LinearLayout.LayoutParams
        binding.indicatorSeekBar.setOnSeekBarChangeListener(object :
            IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
            // The percentage label follows the thumb: its left margin is set to progressFloat,
            // truncated to an int.
            override fun onIndicatorProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                progressFloat: Float
            ) {
                binding.tvIndicator.text = "$progress%"
                layoutParams.leftMargin = progressFloat.toInt()
                binding.tvIndicator.layoutParams = layoutParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.tvIndicator.visibility = View.VISIBLE
            }

            // The amount is balance × progress / 100, rounded to 2 places and then truncated. For
            // example, a balance of 2,000,000 at 25 gives 500000.00 and then "500000" after
            // grouping. setText fires both text watchers, the cursor moves to the end, and
            // calculateUnits refreshes the unit label.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.tvIndicator.visibility = View.INVISIBLE
                val value = seekBar.progress.toDouble() / 100
                val amount =
                    (balance!! * value).toBigDecimal().setScale(2, RoundingMode.HALF_EVEN).toString()
                binding.amountEt.setText(NumberFormatHelper.formatGroupedText(amount.toDouble().toLong().toString()))
                binding.amountEt.setSelection(binding.amountEt.text?.toString()?.length ?: 0)
                calculateUnits()
            }
        })
        // Added after the activation watcher. Its editableValue is observed through SwitchObserver
        // with integer 0.
        val textWatcher = AssetDecimalTextWatcher(binding.amountEt, 0)
        binding.amountEt.addTextChangedListener(textWatcher)
        textWatcher.editableValue.observe(this, SwitchObserver(this, 0))
        // Called last, once the view model, binding and both observers are in place.
        fetchSwitchableFunds()
    }
}
