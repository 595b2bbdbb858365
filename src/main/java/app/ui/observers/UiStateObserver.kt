/*
 * Draws one screen's loading, success and error states, picked by type when built, with target
 * cast to that screen on each change so a mismatched target throws. Loading shows a shimmer,
 * Success stops and hides it before binding the response, Error stops it and shows a toast, and a
 * null value does nothing. For type 8 the start-date bounds, the two pickers and the frequency key
 * are filled in order, because the duration options depend on the chosen frequency. Type 21
 * rebuilds its asset rows from scratch on each success.
 */
package app.ui.observers

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.ui.recurring.adapter.RecurringSpinnerAdapter
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringSpinnerModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.PellaTor.databinding.ItemAssetTransactionDetailBinding
import com.pellator.Pluang.ui.pockets.showErrorToast
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetails
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse

/**
 * The merged observer of screens' UI states, chosen by [type]; [target] is the screen it draws on.
 * Type 8: the recurring buy input of a pocket or an asset (RecurringInputFragment): the asset's header, its
 * price, the amount field, the max-price, frequency and duration options (the selected one, or the first)
 * and the start date (the given one, picked between the range's bounds).
 * Type 21: a pocket transaction's details (PocketTransactionOrderDetailActivity): its title, the invoice
 * rows, and the assets the order bought or sold under the assets' heading.
 */
class UiStateObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            8 -> (target as RecurringInputFragment).apply {
                // A null fragment binding returns from onChanged at once, so no state is drawn
                // while it is null.
                val binding = binding ?: return
                when (val state = value as UIState<*>?) {
                    is UIState.Loading -> {
                        binding.shimmerLayout.showView()
                        binding.shimmerLayout.startShimmer()
                        binding.scrollView.hideView()
                    }
                    is UIState.Success -> {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.hideView()
                        binding.scrollView.showView()
                        // A null response returns after the shimmer is hidden and the scroll view
                        // shown, leaving the form visible but unfilled.
                        val response = state.value as RecurringAssetResponse? ?: return
                        assetResponse = response
                        fillMode = response.orderFillType
                        // The header prefers pocketName over the response title, while the symbol
                        // line prefers the response symbol over pocketName.
                        binding.headerLayout.headerText.text = pocketName ?: response.title
                        binding.tvSymbol.text = response.symbol ?: pocketName
                        ImageHelper.loadImageWithFade(requireContext(), response.icon ?: pocketIcon, binding.ivLogo, R.color.graycc)
                        // BigDecimal.valueOf goes through the double's string form and
                        // toPlainString drops exponent notation, so 1.0E7 becomes "10000000"
                        // before locale formatting.
                        binding.tvCurrentPrice.text = NumberFormatHelper.formatAmountForLocale(java.math.BigDecimal.valueOf(response.currentPrice).toPlainString())
                        binding.tilInvestmentAmount.prefixText = currencySymbol
                        if (isAmendFlow) setInvestmentAmountText()
                        // Dates are parsed as yyyy-MM-dd; a null bound leaves minDate or maxDate
                        // null, and a string in another form makes parse throw.
                        val dates = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        minDate = response.startDateRange?.begin?.let { dates.parse(it) }
                        maxDate = response.startDateRange?.end?.let { dates.parse(it) }
                        response.startDate?.let { dates.parse(it) }?.let {
                            // Calendar.MONTH is zero-based, so a March start date reaches
                            // setStartDate with month 2.
                            val start = Calendar.getInstance().apply { time = it }
                            setStartDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
                        }
                        // An index of -1 from indexOfSelected is raised to 0, so with items A and
                        // B and nothing selected, A is shown and its key returned. An empty list
                        // returns null without touching the field, which keeps its earlier adapter
                        // and text.
                        fun pick(field: MaterialAutoCompleteTextView, items: List<RecurringSpinnerModel>): String? {
                            if (items.isEmpty()) return null
                            field.setAdapter(RecurringSpinnerAdapter(requireActivity(), items))
                            val item = items[indexOfSelected(items).coerceAtLeast(0)]
                            field.setText(item.value, false)
                            return item.key
                        }
                        // A null range becomes an empty list, which makes its key null.
                        spinnerItems = response.priceRange.orEmpty()
                        maxPriceKey = pick(binding.tvMaxPrice, spinnerItems)
                        frequencyItems = response.frequencyRange.orEmpty()
                        frequencyKey = pick(binding.tvFrequency, frequencyItems)
                        // The match is exact and case-sensitive: only the key "MONTHLY" uses
                        // getDurationOptions, and any other key, null included, uses the
                        // response's duration range.
                        setDurationItems(if (frequencyKey == "MONTHLY") getDurationOptions() else response.durationRange.orEmpty())
                    }
                    is UIState.Error -> {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.hideView()
                        // The scroll view is left as it was, so an error after Loading keeps the
                        // form hidden.
                        showToast(ErrorHelper.fromThrowable(state.error).errorMessage)
                    }
                    null -> Unit
                }
            }
            21 -> (target as PocketTransactionOrderDetailActivity).apply {
                when (val state = value as UIState<*>?) {
                    is UIState.Loading -> {
                        binding.loadingShimmer.showView()
                        binding.loadingShimmer.startShimmer()
                    }
                    is UIState.Success -> {
                        binding.loadingShimmer.stopShimmer()
                        binding.loadingShimmer.hideView()
                        // As in type 8, a null detail returns after the shimmer is already hidden.
                        val detail = state.value as PocketTransactionDetailResponse? ?: return
                        binding.headerBinding.headerText.text = detail.title
                        binding.detailsLayout.bindInvoiceDetails(detail.invoiceDetails ?: emptyList(), false)
                        binding.statusText.text = detail.assetsTransactionTitle
                        // Old rows are removed first, so a repeated Success does not duplicate
                        // them; a null asset list leaves the container empty.
                        binding.feesLayout.removeAllViews()
                        detail.assetsTransactionDetails?.forEach { asset ->
                            val row = ItemAssetTransactionDetailBinding.inflate(LayoutInflater.from(this))
                            row.tvKey.text = asset.title
                            row.tvValue.text = asset.topRightPlaceHolder
                            row.tvValueDesc.text = asset.bottomRightPlaceHolder
                            binding.feesLayout.addView(row.root)
                        }
                    }
                    is UIState.Error -> {
                        binding.loadingShimmer.stopShimmer()
                        binding.loadingShimmer.hideView()
                        showErrorToast(state.error)
                    }
                    null -> Unit
                }
            }
        }
    }
}
