/*
 * Observes two LiveData streams for a PocketSellInputFragment, chosen by type: 0 receives UIState
 * values for the sell-input screen, and any other value receives text emitted by an
 * AssetDecimalTextWatcher. Loading and Error hide the main layout, the amount area and the
 * continue button. Success shows them, copies the response into fragment fields and builds one
 * chip per chip detail. It then focuses the amount field and registers a second observer of type 1
 * on the watcher's text. That second observer re-reads the amount field, stores the parsed number
 * on the fragment and asks it to update the estimated value.
 */
package app.pocket

import app.crypto.overview.MultiActionClickListener
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.pxToSp
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.domain.model.pocket.PocketSellInputResponse
import app.crypto.overview.ViewUtils

class PocketSellObserver(
    @JvmField val fragment: PocketSellInputFragment,
    @JvmField val type: Int
) : Observer<Any?> {
    /**
     * The value is cast to whatever the type implies, so pairing this observer with the other kind
     * of LiveData throws ClassCastException. Null passes both nullable casts: with type 0 it
     * reaches no branch, and with any other type handleAmountText ignores it.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> handleUIStateChanges(value as UIState<*>?)
            else -> handleAmountText(value as String?)
        }
    }

    private fun handleUIStateChanges(uiState: UIState<*>?) {
        // Any UIState other than Loading, Success or Error is ignored.
        when (uiState) {
            is UIState.Loading -> {
                // Unlike the Success and Error paths, this branch does not check isAdded, and
                // binding!! throws if the view binding is already null.
                val binding = fragment.binding!!
                binding.mainLayout.hideView()
                binding.llAmount.hideView()
                binding.btnContinue.hideView()
                ViewUtils.stopShimmer(
                    binding.pocketAmountShimmerLayout,
                    "pocketAmountShimmerLayout",
                    binding.pocketAmountShimmerLayout
                )
            }
            is UIState.Success<*> -> handleSuccessState(uiState)
            is UIState.Error -> handleErrorState(uiState)
            else -> {}
        }
    }

    private fun handleSuccessState(uiState: UIState.Success<*>) {
        // A null response, or a Success that arrives after the fragment is detached, leaves the
        // screen untouched.
        val response = uiState.value as PocketSellInputResponse?
        if (response != null && fragment.isAdded && fragment.activity != null) {
            if (fragment.isAdded && fragment.activity != null) {
                val binding = fragment.binding!!
                binding.mainLayout.showView()
                binding.llAmount.showView()
                binding.btnContinue.showView()
                binding.pocketAmountShimmerLayout.hideView()
                binding.pocketAmountShimmerLayout.stopShimmer()
            }
            // decimalPlaces is set here and read further down by the text watcher and the
            // input-length filter, so this block has to run before them.
            with(fragment) {
                minimumText = response.minimumSellFormatted
                minimumAmount = response.minimumSell
                response.quantityPrecision
                decimalPlaces = response.quantityPrecision
                exchangeRate = response.unitPrice
                estimatedValue = response.maximumSell
                assetName = response.maximumSellFormatted
                balance = response.assetBalance
                val binding = fragment.binding!!
                binding.tvCurrency.hideView()
                binding.tvSymbol.showView()
                binding.tvSymbol.text = response.assetCode
                binding.tvExchangeRateHeading.text = response.assetBalanceFormatted
                binding.availableBalanceIdr.tvChipName.text = response.title
                // The match against CRYPTO_CURRENCY is case-sensitive. Matching assets hide the
                // logo and unit-price line, and all others show both and load assetIcon into
                // ivLogo with R.color.graycc passed along.
                if (assetCategory.orEmpty().contains("CRYPTO_CURRENCY", false)) {
                    setVisibilityOnViews(View.GONE, binding.ivLogo, binding.tvUnitPrice)
                } else {
                    setVisibilityOnViews(View.VISIBLE, binding.ivLogo, binding.tvUnitPrice)
                    ImageHelper.loadImage(
                        binding.ivLogo.context,
                        response.assetIcon,
                        binding.ivLogo,
                        R.color.graycc
                    )
                    // Produces text such as "1 CODE≈price", with no spaces around the ≈ sign.
                    binding.tvUnitPrice.text =
                        "1 ${response.assetCode}≈${response.unitPriceFormatted}"
                }
                val data = response.chipDetails
                if (data != null && fragment.isAdded) {
                    for (i in data.indices) {
                        val chipView = layoutInflater.inflate(R.layout.item_amount_chip, null, false)
                        val chip = chipView.findViewById<AppCompatTextView>(R.id.tv_amount)
                        chip.text = data[i]?.formattedValue
                        // Each chip's listener holds the whole chip list, the chip's own index i
                        // and the value 10.
                        chipView.setOnClickListener(
                            MultiActionClickListener(fragment, data, i, 10)
                        )
                        // A width of 0 with weight 1 makes the chips share the row width equally.
                        val params = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1f
                        )
                        // With three chips, index 0 gets only a right margin, index 2 (lastIndex)
                        // only a left margin, and index 1 both. With a single chip, i = 0 matches
                        // the first branch before lastIndex, so it gets only a right margin. Every
                        // margin is pxToSp(40f) truncated to Int.
                        when (i) {
                            0 -> {
                                params.setMargins(
                                    0, 0, pxToSp(16f * 2.5f).toInt(), 0
                                )
                            }

                            data.lastIndex -> {
                                params.setMargins(
                                    pxToSp(16f * 2.5f).toInt(), 0, 0, 0
                                )
                            }

                            else -> {
                                params.setMargins(
                                    pxToSp(16f * 2.5f).toInt(), 0,
                                    pxToSp(16f * 2.5f).toInt(), 0
                                )
                            }
                        }
                        chip.layoutParams = params
                        binding.llAmount.addView(chipView)
                    }

                }
            }
            if (fragment.isAdded && fragment.activity != null) {
                with(fragment.binding!!.etPocketAmount) {
                    requestFocus()
                    showSoftKeyboard(
                        fragment.requireActivity(),
                        this
                    )
                    // The watcher is stored on the fragment so the block below can push
                    // decimalPlaces into it. Its textValue is observed with the activity as
                    // lifecycle owner, so this observer follows the activity's lifecycle, not the
                    // fragment view's.
                    fragment.activity?.let { activity ->
                        val textWatcher =
                            AssetDecimalTextWatcher(this, fragment.decimalPlaces)
                        fragment.amountTextWatcher = textWatcher
                        addTextChangedListener(textWatcher)
                        textWatcher.textValue?.observe(
                            activity, PocketSellObserver(fragment, 1)
                        )
                    }
                }
            }
            with(fragment) {
                amountTextWatcher?.decimalPlaces = fragment.decimalPlaces
                binding!!.etPocketAmount.apply {
                    val decimalPlaces = fragment.decimalPlaces
                    // Caps input length at 16 characters when decimalPlaces is even and nonzero,
                    // and at 15 otherwise: 2 gives 16, while 0 and 3 give 15. setFilters replaces
                    // every filter the field had before.
                    val filters = if (decimalPlaces % 2 == 0 && decimalPlaces != 0) {
                        arrayOf<InputFilter>(InputFilter.LengthFilter(16))
                    } else {
                        arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                    }
                    inputType = InputType.TYPE_CLASS_NUMBER
                    setFilters(filters)
                }
            }
            fragment.showMinimumAmountMessage()
        }
    }

    private fun handleErrorState(uiState: UIState.Error<*>) {
        if (fragment.isAdded && fragment.activity != null) {
            val binding = fragment.binding!!
            binding.mainLayout.hideView()
            binding.llAmount.hideView()
            binding.btnContinue.hideView()
            ViewUtils.startShimmer(
                binding.pocketAmountShimmerLayout,
                "pocketAmountShimmerLayout",
                binding.pocketAmountShimmerLayout
            )
        }
        // The error is converted to an ErrorModel, and a toast with its errorMessage (and 250)
        // appears only when statusCode is nonzero and the fragment is still attached.
        val errorData: ErrorModel = ErrorHelper.fromThrowable(uiState.error)
        if (fragment.isAdded && fragment.activity != null && errorData.statusCode != 0) {
            fragment.activity?.let { activity ->
                showCustomToast(250, activity, errorData.errorMessage)
            }
        }
    }

    /**
     * The emitted text only triggers the update when non-null; the amount is re-read from
     * etPocketAmount after trimming characters up to and including space from both ends.
     */
    private fun handleAmountText(text: String?) {
        if (text != null) {
            var amount = 0.0
            try {
                val binding = fragment.binding!!
                amount = NumberFormatHelper.parseLocalizedDouble(
                    binding.etPocketAmount.text.toString().trim { it <= ' ' }
                )
            } catch (e: NumberFormatException) {
                // input that is not a number counts as zero
            }
            // The parsed amount is stored in unitPrice. The estimate is refreshed only when
            // minimumAmount is set: a currency containing "usd" in any case (for example "USD")
            // passes 2 and the dollar sign, and any other currency passes 0 and the rupiah sign.
            fragment.unitPrice = amount
            val minimumAmount = fragment.minimumAmount
            if (minimumAmount != null) {
                minimumAmount.toDouble()
                if (fragment.unitPrice != null) {
                    if (fragment.currency.orEmpty().contains("usd", true)) {
                        fragment.updateEstimatedValue(2, fragment.getString(R.string.dollar_sign))
                    } else {
                        fragment.updateEstimatedValue(0, fragment.getString(R.string.rupiah_sign))
                    }
                }
            }
        }
    }
}
