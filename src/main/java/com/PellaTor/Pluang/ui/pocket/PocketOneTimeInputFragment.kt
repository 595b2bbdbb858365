/*
 * Collects a one-time investment amount for a pocket and sends it for review before moving to
 * confirmation. onCreate reads the request JSON and display extras from the arguments and picks
 * USD or rupiah formatting. onViewCreated wires the input, clicks and observers, and asks
 * PocketViewModel for buying power through onDataRefresh. The oneTimeState observer fills in
 * buying power, enables Continue and installs the decimal watcher in setView. Continue builds a
 * review request from the typed amount, and a successful reviewState calls openConfirmation, which
 * swaps in the confirmation screen. The view model comes from the host activity's scope, so any
 * fragment that asks the same activity gets this instance.
 */
package com.pellator.Pluang.ui.pocket

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketAmountBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.pocket.BuyingPowerPopup
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketOneTimeResponse
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.google.gson.Gson

class PocketOneTimeInputFragment : BaseAndroidFragment() {

    /**
     * Read from the arguments; openConfirmation needs it non-null and returns early, without
     * navigating or clearing the input, when it is null.
     */
    private var buyType: String? = null
    lateinit var pocketViewModel: PocketViewModel

    /**
     * Parsed from the "pocketInputRequest" JSON argument; when it is null, neither the
     * buying-power load nor the review request is sent.
     */
    private var request: PocketInputRequest? = null
    internal var amount: Double = 0.0
    private var pocketName: String? = null
    private var pocketIcon: String? = null
    var currency: String? = null
    private var currencySign: String? = null
    /**
     * Digits after the decimal point, passed to the formatter and the text watcher: 2 for USD, 0
     * otherwise.
     */
    private var decimalPlaces = 0
    /**
     * Character cap for the amount field: 9 for USD and 15 otherwise. It is applied first in
     * setAmountTextWatcher and again in setView.
     */
    private var maxInputLength = 0
    private var assetType: AssetEnumType? = null
    /**
     * Set from the buying-power response; the info icon shows its title and description only when
     * both are non-null.
     */
    var buyingPowerPopup: BuyingPowerPopup? = null

    /**
     * Non-null from onCreateView until onDestroy; every view access uses !!, so it must not be
     * touched after onDestroy.
     */
    var binding: FragmentPocketAmountBinding? = null

    var balance: Double? = 0.0
    var amountValue: Double? = null
    var lastAmount: Double? = null
    var parsedAmount: Double? = null
    var label: String? = null
    var pocketId: Long? = null
    /**
     * Kept so the same watcher instance can be removed before a new one is added and when the view
     * is destroyed.
     */
    private var textWatcher: AssetDecimalTextWatcher? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist; without them request stays null and the screen never
        // loads buying power.
        arguments?.also {
            buyType = it.getString("buyType")
            val json = it.getString("pocketInputRequest")
            request = gson.fromJson(json, PocketInputRequest::class.java)
            pocketName = it.getString("pocketName")
            pocketIcon = it.getString("pocketIcon")
            assetType = it.getSerializable("assetEnumValue") as AssetEnumType?
            it.getString("pocketId")
            it.getString("pocketType")
            currency = request?.currency
            // String.equals on a nullable receiver returns false for null, so a missing currency
            // falls back to the rupiah sign, 0 decimals and 15 characters. The check is
            // case-sensitive, so "usd" is treated as rupiah too.
            currencySign =
                getString(if (currency.equals("USD", false)) R.string.dollar_sign else R.string.rupiah_sign)
            decimalPlaces = if (currency.equals("USD", false))  2 else  0

            maxInputLength = if (currency.equals("USD", false))  9 else  15 // 13 (digits) + (.) 1 char + symbol 1 char
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPocketAmountBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is still non-null here because it is cleared only in onDestroy, which runs after
        // this.
        textWatcher?.let { binding!!.etPocketAmount.removeTextChangedListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isAdded && activity!=null){
            // Scoped to the activity rather than the fragment, so any fragment that asks this same
            // activity gets this instance and its state.
            pocketViewModel = ViewModelProvider(requireActivity())[PocketViewModel::class.java]

            binding!!.headerLayout.ivInfo.hideView()
            setAmountTextWatcher()
            handleClicks()
            // Triggers the buying-power fetch before the observers attach; the result still
            // reaches this view because LiveData delivers its latest value when an observer
            // registers.
            onDataRefresh()

            // A fresh LiveData with no value is installed before observing, so a Success left over
            // from an earlier review is not replayed; a replay would call openConfirmation as soon
            // as the view appears.
            pocketViewModel.reviewState = MutableLiveData()
            pocketViewModel.oneTimeState.observe(viewLifecycleOwner, oneTimePocketObserver)

            pocketViewModel.reviewState.observe(viewLifecycleOwner, pocketReviewObserver)
        }
    }

    private fun setAmountTextWatcher() {
        if(isAdded && activity!=null){
            binding!!.etPocketAmount.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                // setView replaces these filters once buying power arrives.
                filters = arrayOf(InputFilter.LengthFilter(maxInputLength)) // Limit input to maxInputLength characters
            }
        }
    }

    private fun handleClicks() {
        if(isAdded && activity!=null){
            binding!! .apply {
                btnContinue.setOnClickListener { requestOneTimeReview() }
                headerLayout.backIcon.setOnClickListener { activity?.onBackPressed() }
                ivInfoBuyingPower.setOnClickListener {
                    // Both the description and the title must be non-null; otherwise the click
                    // does nothing.
                    val desc = buyingPowerPopup?.description ?: return@setOnClickListener
                    showTwoButtonDialog(buyingPowerPopup?.title ?: return@setOnClickListener, desc)
                }
            }
        }
    }

    override fun onDataRefresh() {
        // Sends the stored input request; the result comes back through oneTimeState.
        request?.apply { pocketViewModel.getOneTimeBuyInput(this) }
    }

    private fun enableContinueButton() {
        if(isAdded && activity!=null){
            binding!!.btnContinue.apply {
                isClickable = true
                isEnabled = true
                isActivated = true
                text = getString(R.string.continue_button)
            }
        }
    }

    /**
     * Called when loading buying power fails, so no review can be requested without it.
     */
    private fun disableContinueButton() {
        if (isAdded) {
            binding!!.btnContinue.apply {
                isClickable = false
                isEnabled = false
                isActivated = false
                text = getString(R.string.continue_button)
            }
        }
    }

    fun requestOneTimeReview() {
        // Inside apply the request is the nearest receiver, so weighingType, allocation, currency,
        // pocketType and pocketId come from it. pocketName and pocketIcon are qualified so they
        // take the fragment's argument values instead.
        request?.apply {
            val reviewRequest = PocketOneTimeReviewRequest(
                amount = getAmount(),
                weighingType = weighingType,
                pocketName = this@PocketOneTimeInputFragment.pocketName,
                pocketIcon = this@PocketOneTimeInputFragment.pocketIcon,
                allocation = allocation,
                currency = currency,
                pocketType = pocketType,
                pocketId = pocketId
            )
            // The outcome is delivered to pocketReviewObserver.
            pocketViewModel.getPocketOneTimeBuyReview(reviewRequest)
        }
    }

    fun getInputAmount(): Double = getAmount()

    /**
     * Trims every character at or below a space, then parses with the localized helper. A
     * NumberFormatException from unparseable text yields 0.0, so a review can go out with a zero
     * amount.
     */
    private fun getAmount(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding!!.etPocketAmount.text.toString().trim { it <= ' ' })
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * Loading starts the shimmer; Success stops and hides it and fills the screen; Error shows a
     * toast and disables Continue.
     */
    private val oneTimePocketObserver = Observer<UIState<PocketOneTimeResponse>> { state ->
        if(isAdded && activity!=null){
            when (state) {
                is UIState.Loading -> binding!!.pocketAmountShimmerLayout.startShimmer()
                is UIState.Success -> {
                    binding!!.pocketAmountShimmerLayout.stopShimmer()
                    binding!!.pocketAmountShimmerLayout.hideView()
                    state.data?.let { setView(it) }
                }
                is UIState.Error -> {

                    showError(ErrorHelper.fromThrowable(state.error))
                    disableContinueButton()
                }
            }
        }
    }

    private fun setView(data: PocketOneTimeResponse) {
        if(isAdded && activity!=null){
            // Stores the buying power and popup, and shows the formatted buying-power text, or a
            // not-available string when that text is null.
            amountValue = data.buyingPower
            buyingPowerPopup = data.buyingPowerPopup
            currencySign = if (currency.equals("USD", ignoreCase = false)) getString(R.string.dollar_sign) else getString(R.string.rupiah_sign)
            binding!!.tvBuyingPower.text = data.buyingPowerFormatted ?: resources.getString(R.string.na)
            enableContinueButton()
            // Removes the previous watcher first, so a repeated Success (for example after another
            // onDataRefresh) does not stack watchers on the field.
            textWatcher?.let { binding!!.etPocketAmount.removeTextChangedListener(it) }
            // Formats buying power with the currency's decimal places and attaches the new watcher
            // before writing the text, so the prefilled value also passes through the watcher.
            data.buyingPower.let { it ->
                val formattedInput = NumberFormatHelper.formatDouble(
                    availableAmount = it, decimalPlaces = decimalPlaces
                )
                val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxInputLength))
                binding!!.etPocketAmount.filters = filters
                textWatcher = AssetDecimalTextWatcher(binding!!.etPocketAmount, decimalPlaces)
                binding!!.etPocketAmount.addTextChangedListener(textWatcher)
                // lastAmount starts null, which is not equal to 0.0, so the field is prefilled
                // with the buying power unless lastAmount has been set to exactly 0.0.
                if (lastAmount != 0.0)
                    binding!!.etPocketAmount.setText(
                        formattedInput
                    )
            } ?: run {
                // Uses 13 characters for non-USD here instead of maxInputLength.
                val defaultMaxLength = if (currency == "USD") 9 else 13
                val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(defaultMaxLength))
                binding!!.etPocketAmount.filters = filters
                textWatcher = AssetDecimalTextWatcher(binding!!.etPocketAmount, decimalPlaces)
                binding!!.etPocketAmount.addTextChangedListener(textWatcher)
            }
            binding!!.etPocketAmount.requestFocus()
        }
    }

    fun showTwoButtonDialog(title: String, desc: String) {
        if(isAdded && activity!=null){
            BaseTwoButtonBottomSheetDialog(
                activity,
                title,
                desc,
                resources.getString(R.string.cancel_text),
                resources.getString(R.string.topup)
            ).apply {
                // Left-aligns the description, and both buttons only dismiss the sheet.
                findViewById<View>(R.id.desc_tv)?.apply {
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }

                findViewById<View>(R.id.first_btn)?.setOnClickListener { dismiss() }

                findViewById<View>(R.id.second_btn)?.setOnClickListener { dismiss() }
                show()
            }
        }
    }

    fun openConfirmation() {
        if (isAdded) {
            eventHelper.trackEvent("review_onetime")
            // When assetType is null, nothing beyond the tracked event happens.
            assetType?.apply {
                // If the host is not OneTimePocketBuyActivty, the run block is skipped and
                // only the input clearing below runs.
                (activity as? OneTimePocketBuyActivty)?.run {
                    // The amount is read from the field while the arguments are built, before the
                    // clear below empties it. If buyType is null, the return leaves
                    // openConfirmation entirely and skips both the navigation and the clear.
                    replaceFragment(
                        receiver = this,
                        container = R.id.pocket_container,
                        fragment = PocketConfirmationFragment.newOneTimeInstance(
                            buyType ?: return,
                            request,
                            pocketName,
                            pocketIcon,
                            frequency = null,
                            startTime = null,
                            duration = null,
                            amount = getAmount(),
                            assetEnumValue = this@apply,
                            priceRange = null,
                            orderFillType = null,
                            investedQuantity = null
                        ),
                        tag = "PocketSwipeFragment",
                        addToBackStack = true
                    )
                }

                binding!!.etPocketAmount.text?.clear()
            }
        }
    }

    private fun showError(errorModel: ErrorModel) {
        // A statusCode of 0 suppresses the toast.
        if(isAdded && activity!=null && errorModel.statusCode!=0){
            activity?.apply { showCustomToast(250, this, errorModel.errorMessage) }
        }

    }

    /**
     * Only Success acts, by opening confirmation. Loading is ignored, and Error shows a toast
     * while Continue stays enabled.
     */
    private val pocketReviewObserver = Observer<UIState<PocketReviewResponse>> { state ->
        if(isAdded && activity!=null){
            when (state) {
                is UIState.Loading -> {}
                is UIState.Success -> {
                    openConfirmation()
                }
                is UIState.Error -> {
                    showError(ErrorHelper.fromThrowable(state.error))
                }
            }
        }
    }

    companion object {
        /**
         * Shared by this fragment's argument parsing and by PocketRecurringBuyActivity when it
         * serializes the input request.
         */
        val gson: Gson = Gson()
    }
}
