/*
 * Shows the partial-sell input screen for one asset of a pocket. Ids and codes arrive as
 * arguments, the shared view model is asked for sell input data, and sellInputState is observed
 * through PocketSellObserver. From unitPrice and exchangeRate the fragment formats an estimated
 * value. It enables the continue button only when that estimate reaches minimumAmount, and
 * otherwise shows the minimum message. The amount field's text watcher re-runs this check after
 * every change, and continue replaces the container with the confirmation fragment for a
 * partialSell.
 */
package com.pellator.Pluang.ui.pocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pocket.PocketSellObserver
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketSellInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.pocket.PocketSellRequest

class PocketSellInputFragment : BaseAndroidFragment() {

    /**
     * Public mutable state read by the methods below; once read from arguments, userPocketId and
     * assetId hold 0 rather than null.
     */
    var userPocketId: Long? = null
    var pocketType: String? = null
    var assetCategory: String? = null
    var assetId: Long? = null
    var currency: String? = null
    var estimatedValue: Double? = null
    var unitPrice: Double? = null
    var exchangeRate: Double? = null
    var assetName: String? = null
    var balance: Double? = null
    private lateinit var pocketViewModel: PocketViewModel
    var binding: FragmentPocketSellInputBinding? = null
    /**
     * Precision for the amount watcher and price formatting; the watcher takes it at construction,
     * so it must be set before initializeAmountTextWatcher runs.
     */
    var decimalPlaces: Int = 0
    var amountTextWatcher: AssetDecimalTextWatcher? = null
    var minimumAmount: Double? = null
    var minimumText: String? = null

    companion object {
        fun newInstance(userPocketId: Long?,
                        pocketType: String?,
                        assetCategory: String?,
                        assetId: Long?, currency: String?
        ): PocketSellInputFragment {
            val fragment = PocketSellInputFragment()
            val args = Bundle()
            // Null ids are stored as 0, which onDataRefresh treats as absent and then skips the
            // request.
            args.putLong("userPocketId", userPocketId ?: 0)
            args.putString("pocketType", pocketType)
            args.putString("assetCategory", assetCategory)
            args.putLong("assetId", assetId ?: 0)
            args.putString("currency", currency)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userPocketId = getLong("userPocketId")
            pocketType = getString("pocketType")
            assetCategory = getString("assetCategory")
            assetId = getLong("assetId")
            currency = getString("currency")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to container.
        binding = FragmentPocketSellInputBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; code using binding!! must not run
        // after this point.
        binding = null
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed and resume with
        // a new view.
        pocketViewModel.sellInputState.observe(viewLifecycleOwner, PocketSellObserver(this, 0))
    }

    private fun setView() {
        if (isAdded && activity != null) {
            binding!!.apply {
                headerLayout.backButton.setOnClickListener {
                    activity?.onBackPressed()
                }
                btnContinue.setOnClickListener {
                    // Passes the current unitPrice to the confirmation step; if it has not been
                    // set yet, null is passed.
                    replaceFragment(
                        requireActivity(),
                        R.id.pocket_container,
                        PocketConfirmationFragment.newSellInstance(
                            userPocketId,
                            unitPrice,
                            assetCategory,
                            assetId,
                            pocketType,
                            "partialSell"
                        ),
                        PocketConfirmationFragment::class.java.simpleName,
                        true
                    )
                }
            }
        }
    }

    private fun setValuesToView() {
        binding?.apply {
            // The watcher must exist before setEditTextWatcher adds it to the field.
            initializeAmountTextWatcher()
            setEditTextWatcher()

            // Posted to run later on the field's queue; the checks are repeated because the
            // fragment may have detached in the meantime.
            etPocketAmount.post {
                if (isAdded && activity != null && estimatedValue != null) {
                    updateEstimatedValue(decimalPlaces, "${currency.orEmpty()} ")
                }
            }
        }
    }

    private fun updatePrice() {
        // Rounds unitPrice to decimalPlaces, then formats it for the locale; a null price shows
        // empty text.
        binding?.tvUnitPrice?.text = unitPrice?.let {
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(it, decimalPlaces)
            )
        } ?: ""
    }

    fun updateEstimatedValue(decimals: Int, prefix: String) {
        if (isAdded && activity != null) {
            binding!!.apply {
                val price = unitPrice
                // Without both unitPrice and exchangeRate, nothing on screen changes.
                if (price != null && exchangeRate != null) {
                    var computedEstimatedValue: Double = price
                    // For IDR in any letter case, the minimum check uses price times rate,
                    // otherwise the raw unit price. For example, price 2.5 and rate 16000 give
                    // 40000 for IDR but 2.5 for another currency.
                    if (currency.equals("IDR", true))
                        computedEstimatedValue = unitPrice!! * exchangeRate!!

                    // The displayed estimate is always price times rate rounded to decimals,
                    // whatever the currency.
                    tvEstimatedValue.text = prefix + NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(exchangeRate!! * unitPrice!!, decimals)
                    )
                    // With no minimumAmount the button keeps its current state.
                    if (minimumAmount != null) {
                        if (computedEstimatedValue >= minimumAmount!!) {
                            if (isAdded) {
                                btnContinue.apply {
                                    isClickable = true
                                    isEnabled = true
                                    isActivated = true
                                   text = getString(R.string.review_order)
                                }
                            }

                        } else {
                            showMinimumAmountMessage()
                        }
                    }
                }
            }
        }
    }

    fun showMinimumAmountMessage() {
        if (isAdded) {
            binding!!.btnContinue.apply {
                isClickable = false
                isEnabled = false
                isActivated = false
                // minimumText fills the placeholder of the minimum string resource.
                text = getString(R.string.minimum).format(minimumText)
            }
        }
    }

    private fun initializeAmountTextWatcher() {
        // Only the after-change callback acts, recomputing the estimate with the decimals reported
        // by the watcher.
        amountTextWatcher = AssetDecimalTextWatcher(binding!!.etPocketAmount, decimalPlaces)
            .setOnValueChangedListeners({ charSequence, decimals ->
                // This is called before the value changes
            }, { newValue, decimals ->
                // This is called after the value changes
                updateEstimatedValue(decimals, "${currency.orEmpty()} ")
            })
    }

    private fun setEditTextWatcher() {
        binding?.etPocketAmount?.apply {
            addTextChangedListener(amountTextWatcher)

            // Clear focus when done
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                    // Returning false in both cases leaves the action to the default TextView
                    // handling once focus is cleared.
                    false
                } else {
                    false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so this fragment shares the PocketViewModel created by
            // PocketSellActivity.
            pocketViewModel = ViewModelProvider(it).get(PocketViewModel::class.java)
            // Observers are attached before onDataRefresh sends the request.
            setObservers()
            setView()
            onDataRefresh()
        }
    }

    override fun onDataRefresh() {
        // Both ids must be non-zero; quantity is sent as null for this initial data request.
        if (userPocketId != 0L && assetId != 0L) {
            pocketViewModel.pocketSellInputData(
                PocketSellRequest(
                    userPocketId,
                    quantity = null,
                    assetCategory = assetCategory,
                    assetId = assetId,
                    pocketType = pocketType,
                    currency = currency
                )
            )
        }
    }
}
