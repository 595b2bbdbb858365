package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import app.listeners4.CryptoBuySellCheckedListener
import app.listeners4.CryptoBuySellFocusListener
import listeners.CryptoBuySellObserver
import app.listeners4.CryptoBuySellProInputObserver
import app.listeners4.CryptoFragmentResultListener
import app.listeners4.CryptoProClickListener
import app.listeners4.ProBuySellClickListener
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoOrderBookFragment
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(), CryptoOrderTypesAdapter.OnItemClick, CryptoBuySellConfirmationAdapter.OnItemClick,
    GuideListener {

    var isAmendOrder: Boolean = false

    lateinit var binding: FragmentCryptoBuySellProBinding

    var cryptoCurrency: String = "BTC"
    var amountWatcher: UserInputTextWatcher? = null
    var searchWatcher: UserInputTextWatcher? = null
    var priceWatcher: UserInputTextWatcher? = null
    var limitPriceWatcher: UserInputTextWatcher? = null
    var stopLossWatcher: UserInputTextWatcher? = null
    var stopPriceWatcher: UserInputTextWatcher? = null
    var totalWatcher: UserInputTextWatcher? = null

    var buyPrice = 0.0
    var sellPrice = 0.0
    var buyBasePrice = 0.0  // buybackPrice

    var precision = 0
    var pricePrecision = 0
    var isConfirmShowing = false

    var viewModel: CryptoBuySellViewModel? = null
    var buySellData: CryptoBuySellDataResponse? = null

    var orderType: String = "LIMIT"
    var orderSource: String? = null
    var assetId: String? = null
    var orderbookGranularity: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded && activity == null) return
        viewModel = ViewModelProvider(requireActivity())[CryptoBuySellViewModel::class.java]
        isConfirmShowing = sharedPreferenceHelper.samplePreference.getBoolean(
            "is_disabled_order_confirmation_pro_mode"
        )
        viewModel?.selectedOrderTypePosition = pricePrecision

        updateTransactionLimits()

        /**
         * *************************** INPUT WATCHER BLOCK ******************************
         */

        binding.goldAmountInput.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Amount input length cap: 20 characters when precision is even and non-zero, otherwise
        // 19. For example, precision 0 gives 19, 2 gives 20 and 3 gives 19.
        var filterMaxLen = 19
        if (precision % 2 == 0 && precision != 0) {
            filterMaxLen = 20
        }
        // Assigning the array replaces any filters the amount input already had rather than adding
        // to them.
        val filterArray2 = arrayOf<InputFilter>(InputFilter.LengthFilter(filterMaxLen))
        binding.goldAmountInput.editText.filters = filterArray2
        amountWatcher = UserInputTextWatcher(
            binding.goldAmountInput.editText, precision, null, null, true
        )
        binding.goldAmountInput.editText.addTextChangedListener(amountWatcher)
        amountWatcher?.textLiveData?.observe(
            viewLifecycleOwner, CryptoBuySellProInputObserver(binding, this, 0)
        )
        binding.keyboardLayout.attachToKeyboard(binding.goldAmountInput.editText)

        binding.quantityInput.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        var filterMaxLen2 = 19
        if (pricePrecision % 2 == 0 && pricePrecision != 0) {
            filterMaxLen2 = 20
        }
        // Quantity and price inputs share this one array, so both get the same cap, which is
        // derived from pricePrecision and not from precision.
        val filterArray3 = arrayOf<InputFilter>(InputFilter.LengthFilter(filterMaxLen2))
        binding.quantityInput.editText.filters = filterArray3

        binding.priceInput.editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.priceInput.editText.filters = filterArray3

        // Search and note inputs use a fixed 2 decimal places, whatever the asset's precision.
        searchWatcher = UserInputTextWatcher(
            binding.searchInput.editText, 2, null, null, true
        )
        binding.searchInput.editText.addTextChangedListener(searchWatcher)
        binding.keyboardLayout.attachToKeyboard(binding.searchInput.editText)

        stopLossWatcher = UserInputTextWatcher(
            binding.noteInput.editText, 2, null, null, true
        )
        binding.noteInput.editText.addTextChangedListener(stopLossWatcher)
        binding.keyboardLayout.attachToKeyboard(binding.noteInput.editText)

        priceWatcher = UserInputTextWatcher(
            binding.quantityInput.editText, pricePrecision, null, null, true
        )
        binding.quantityInput.editText.addTextChangedListener(priceWatcher)

        // Once the activity is gone the remaining inputs are left unwired, but the listeners below still get set
        run inputObservers@{
            // These observers take the activity as lifecycle owner, unlike the amount observer,
            // which uses viewLifecycleOwner. They stay registered for as long as the activity
            // lives.
            priceWatcher?.textLiveData?.observe(
                activity ?: return@inputObservers, CryptoBuySellProInputObserver(binding, this, 1)
            )
            binding.keyboardLayout.attachToKeyboard(binding.quantityInput.editText)

            limitPriceWatcher = UserInputTextWatcher(
                binding.priceInput.editText, pricePrecision, null, null, true
            )
            binding.priceInput.editText.addTextChangedListener(limitPriceWatcher)
            limitPriceWatcher?.textLiveData?.observe(
                activity ?: return@inputObservers, CryptoBuySellProInputObserver(binding, this, 2)
            )
            binding.keyboardLayout.attachToKeyboard(binding.priceInput.editText)

            stopPriceWatcher = UserInputTextWatcher(
                binding.feeInput.editText, pricePrecision, null, null, true
            )
            binding.feeInput.editText.addTextChangedListener(stopPriceWatcher)
            binding.keyboardLayout.attachToKeyboard(binding.feeInput.editText)

            totalWatcher = UserInputTextWatcher(
                binding.weightInput.editText, pricePrecision, null, null, true
            )
            binding.weightInput.editText.addTextChangedListener(totalWatcher)
            binding.keyboardLayout.attachToKeyboard(binding.weightInput.editText)

            searchWatcher?.textLiveData?.observe(
                activity ?: return@inputObservers, CryptoBuySellProInputObserver(this, binding, 3)
            )

            stopPriceWatcher?.textLiveData?.observe(
                activity ?: return@inputObservers, CryptoBuySellProInputObserver(this, binding, 4)
            )

            stopLossWatcher?.textLiveData?.observe(
                activity ?: return@inputObservers, CryptoBuySellProInputObserver(this, binding, 5)
            )

            totalWatcher?.textLiveData?.observe(
                activity ?: return@inputObservers, CryptoBuySellProInputObserver(this, binding, 6)
            )
        }

        /**
         * *************************** ON CLICK LISTENER BLOCK ******************************
         */

        binding.quickAmount12.setOnClickListener(CryptoProClickListener(this, 0))
        binding.paymentDropDown.setOnClickListener(CryptoProClickListener(this, 1))
        binding.submitButton.setOnClickListener(CryptoProClickListener(this, 8))
        binding.swapIcon.setOnClickListener(CryptoProClickListener(this, 9))
        binding.quickAmount9.setOnClickListener(ProBuySellClickListener(this, binding, 9))
        binding.infoIcon.setOnClickListener(ProBuySellClickListener(this, binding, 10))
        binding.termsCheckBox.setOnCheckedChangeListener(CryptoBuySellCheckedListener(binding, this, 0))
        binding.riskCheckBox.setOnCheckedChangeListener(CryptoBuySellCheckedListener(binding, this, 1))
        binding.goldAmountInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 6)
        binding.goldAmountInput.ivMinus.setOnClickListener(ProBuySellClickListener(this, binding, 11))
        binding.goldAmountInput.ivPlus.setOnClickListener(ProBuySellClickListener(this, binding, 0))
        binding.quantityInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 0)
        binding.quantityInput.ivMinus.setOnClickListener(ProBuySellClickListener(this, binding, 1))
        binding.quantityInput.ivPlus.setOnClickListener(ProBuySellClickListener(this, binding, 2))
        binding.priceInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 1)
        binding.priceInput.ivMinus.setOnClickListener(ProBuySellClickListener(this, binding, 3))
        binding.priceInput.ivPlus.setOnClickListener(ProBuySellClickListener(this, binding, 4))
        binding.searchInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 2)
        binding.feeInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 3)
        binding.noteInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 4)
        binding.weightInput.editText.onFocusChangeListener = CryptoBuySellFocusListener(binding, this, 5)

        binding.quickAmount4.setOnClickListener(CryptoProClickListener(this, 2))
        binding.quickAmount6.setOnClickListener(CryptoProClickListener(this, 3))
        binding.quickAmount7.setOnClickListener(CryptoProClickListener(this, 4))
        binding.quickAmount8.setOnClickListener(CryptoProClickListener(this, 5))

        binding.titleText.setOnClickListener(CryptoProClickListener(this, 6))
        binding.maxButton.setOnClickListener(CryptoProClickListener(this, 7))
        binding.quickAmount14.setOnClickListener(ProBuySellClickListener(binding, this, 5))
        binding.quickAmount15.setOnClickListener(ProBuySellClickListener(binding, this, 6))
        binding.quickAmount16.setOnClickListener(ProBuySellClickListener(this, binding, 7))

        binding.closeIcon.setOnClickListener(ProBuySellClickListener(this, binding, 8))

        /**
         * *************************** ORDER TYPE LABEL BLOCK ******************************
         */

        binding.paymentDropDown.apply {

            // When not amending, orderType comes from the order type list. In amend mode the
            // current orderType is kept and only its label is looked up.
            if (!isAmendOrder) {
                if (hasNoOrderTypes()){
                    buySellData?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                        if (orderTypes.size > 1) {
                            // If several entries are selected, the last one wins. If none is
                            // selected, orderType keeps its earlier value, "LIMIT" by default.
                            orderTypes.indices.forEach {
                                if (orderTypes[it].isSelected) {
                                    orderType = orderTypes[it].value
                                    binding.paymentDropDown.tvDropDown.text  = orderTypes[it].displayName
                                    orderTypes[it].precision?.let { orderPrecision ->
                                        precision = orderPrecision.toInt()
                                        // Also writes the precision of the selected order type
                                        // into the view model's selectedTabPosition.
                                        viewModel?.selectedTabPosition = precision
                                    }
                                }
                            }
                            binding.paymentDropDown.showArrow()
                        } else {
                            binding.paymentDropDown.hideArrow()
                            orderType = orderTypes[0].value
                            binding.paymentDropDown.tvDropDown.text = orderTypes[0].displayName
                            orderTypes[0].precision?.let { orderPrecision ->
                                precision = orderPrecision.toInt()
                                viewModel?.selectedTabPosition = precision
                            }
                        }
                    }
                }else {
                    // When hasNoOrderTypes() is false, the order type is always forced to MARKET,
                    // with no dropdown arrow.
                    binding.paymentDropDown.hideArrow()
                    binding.paymentDropDown.tvDropDown.text = getString(R.string.market)
                    orderType = "MARKET"
                }

            } else {
                // The label falls back to an empty string when no type matches orderType, or when
                // hasNoOrderTypes() is false.
                binding.paymentDropDown.tvDropDown.text =
                        if (hasNoOrderTypes()){
                            buySellData?.cryptoOrderTypesResponse?.orderTypes
                                ?.firstOrNull { it.value.equals(orderType) }?.displayName.orEmpty()
                        }else {""}
            }
        }

        if (isBuySide()) {
            // performClick runs the max button listener registered above, so it must stay after
            // the click listener block.
            binding.maxButton.performClick()
        }

        // Focus is cleared and the keyboard hidden after the programmatic click, so the screen
        // opens with no input active.
        clearInputFocus()
        binding.keyboardLayout.hideCustomKeyboard()
        updateVisibility()

        resetEstTotalView()

        // Each price falls back to 0.0 when the data or its current price is missing. All three
        // are set before updateOrderUi() and updateSummary() run.
        buyBasePrice = buySellData?.cryptoCurrentPrice?.buyBackPriceByOrderBook ?: 0.0
        buyPrice = buySellData?.cryptoCurrentPrice?.sellPriceByOrderBook ?: 0.0
        sellPrice = buySellData?.cryptoCurrentPrice?.midPrice ?: 0.0

        updateOrderUi()

        if (isBuySide()){
            restoreMoreSettings()
        }

        updateSummary()

        /**
         * *************************** CRYPTO ORDER BOOK FRAGMENT BLOCK ******************************
         */

        activity?.takeIf { isAdded }?.let {
            // The order book child is only added while the fragment is attached to an activity.
            val fragment = CryptoOrderBookFragment.newInstance(
                cryptoCurrency, assetId, orderSource, orderbookGranularity, false
            )
            // replace swaps out any order book already in the container, so running this again
            // does not stack copies. commitAllowingStateLoss lets the commit go through after
            // state is saved, but the transaction may then be lost on restore.
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }

        updateBalanceLabel()

        // The child must post its result under this exact key. Results are delivered only while
        // this fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener("bidAskTage", this, CryptoFragmentResultListener(this, 0))

        /**
         * *************************** CRYPTO BUY SELL VIEW MODEL BLOCK ******************************
         */

        viewModel?.socketData?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 0))
        viewModel?.proOrderState?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 1))
        viewModel?.buyResult?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 2))
        viewModel?.sellResult?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 3))
        viewModel?.sellOrderResult?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 4))
        viewModel?.buyError?.observe(viewLifecycleOwner, CryptoBuySellObserver(this, 5))
    }

}
