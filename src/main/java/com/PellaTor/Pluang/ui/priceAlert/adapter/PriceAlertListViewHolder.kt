/*
 * Fills one price-alert row from a PriceCategoryList item: the category label, the asset icon, a
 * colored description line and the notification frequency. bind works out the currency sign from
 * the asset category, parses and formats the target price and trims an empty decimal part. It then
 * hands these values to setAlertDescription, which builds the title text and colors the alert-type
 * words. The description is built only when the item has an asset symbol and one of four alert
 * types, and the frequency text is shown only for three known frequency codes.
 */
package com.pellator.Pluang.ui.priceAlert.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPriceAlertBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.priceAlert.PriceCategoryList

class PriceAlertListViewHolder(
    val binding: ItemPriceAlertBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        priceAlert: PriceCategoryList?,
        category: String,
    ) {
        priceAlert?.let {
            // The label is shown only when it exists and the tab is "ALL"; on any other tab, or
            // with no label, it is hidden.
            if (priceAlert.label != null && category == "ALL") {
                binding.assetCategoryTv.text = priceAlert.label
                binding.assetCategory.showView()
            } else {
                binding.assetCategory.hideView()
            }
            // Without an icon nothing is loaded; R.drawable.ic_gold is passed to the loader along
            // with the icon.
            priceAlert.meta?.icon?.let { icon ->
                ImageHelper.loadImageWithFade(binding.root.context, icon, binding.priceAlertIv, R.drawable.ic_gold)
            }
            // The description depends on the asset symbol, which also starts the description text.
            // Inside this block the title width grows with the asset name, so a four-letter name
            // gives maxEms 19.
            priceAlert.assetSymbol?.let { assetSymbol ->

                priceAlert.assetName?.length?.let { assetLength ->
                    binding.priceAlertTitleTv.maxEms = 15 + assetLength
                }

                // Stock indices and global stocks are shown in dollars, funds in their quote currency
                val currencySymbol = when {
                    // equals with ignoreCase also matches "stock_index", and a null category
                    // matches no branch, so it falls through to the rupiah sign.
                    priceAlert.assetCategory.equals("STOCK_INDEX", true) -> binding.root.context.resources.getString(R.string.dollar_sign)
                    priceAlert.assetCategory.equals("GLOBAL_STOCK", true) -> binding.root.context.resources.getString(R.string.dollar_sign)
                    priceAlert.assetCategory.equals("FUND", true) -> {
                        // A fund with no quote currency, or with any currency other than USD in
                        // any letter case, gets the rupiah sign.
                        priceAlert.meta?.quoteCurrency?.let { currency ->
                            if (priceAlert.meta?.quoteCurrency.equals("USD", true)) {
                                binding.root.context.resources.getString(R.string.dollar_sign)
                            } else {
                                binding.root.context.resources.getString(R.string.rupiah_sign)
                            }
                        } ?: binding.root.context.resources.getString(R.string.rupiah_sign)
                    }

                    else -> {
                        binding.root.context.resources.getString(R.string.rupiah_sign)
                    }
                }

                // If targetPrice is null, its text is "null", which fails to parse; the exception
                // is logged and the price becomes 0.0.
                val newTargetPrice = try {
                    priceAlert.targetPrice.toString().toDouble()
                } catch (exception: Exception) {
                    ErrorLogger.getInstance().logException(exception)
                    0.0
                }
                // Formatting to two decimals before the locale formatting is what can leave an
                // ending such as ",00" to be trimmed below.
                val formattedPrice = NumberFormatHelper.formatWithPrecision(newTargetPrice, 2)
                val formattedTargetPrice = NumberFormatHelper.formatAmountForLocale(formattedPrice)

                // Drop an empty decimal part such as ",00"
                var targetPriceWithSymbol = formattedTargetPrice
                // For example, "1.500,00" has length 8 and ends in ",00", so it becomes "1.500",
                // while "12,50" keeps its decimals. A bare ",00" is too short to be trimmed, and
                // replace acts on every occurrence of ",00" in the string.
                if (formattedTargetPrice.length > 3) {
                    val suffix = formattedTargetPrice.takeLast(3)
                    if (suffix == ",00") {
                        targetPriceWithSymbol = formattedTargetPrice.replace(suffix, "")
                    }
                }

                // Only these four types build a description; any other type leaves the title text
                // as it was.
                priceAlert.priceAlertType?.let { alertType ->
                    when (alertType) {
                        "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER" -> {
                            // The percentage types show newTargetPrice as a percentage, while the
                            // currency sign and formatted price are used only by the RISES_TO and
                            // DROPS_TO text.
                            setAlertDescription("TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER", currencySymbol, targetPriceWithSymbol, R.string.twenty_four_hour_is_over_text, newTargetPrice, assetSymbol, R.color.green1FC)
                        }

                        "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW" -> {
                            setAlertDescription("TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW", currencySymbol, targetPriceWithSymbol, R.string.twenty_four_hour_is_below_text, newTargetPrice, assetSymbol, R.color.redFF5)
                        }

                        "RISES_TO" -> {
                            setAlertDescription("RISES_TO", currencySymbol, targetPriceWithSymbol, R.string.rises_to_text, newTargetPrice, assetSymbol, R.color.green1FC)
                        }

                        "DROPS_TO" -> {
                            setAlertDescription("DROPS_TO", currencySymbol, targetPriceWithSymbol, R.string.drops_to_text, newTargetPrice, assetSymbol, R.color.redFF5)
                        }
                    }
                }
            }
            // Maps the frequency code to display text; a null or unknown code yields null, so the
            // frequency view is hidden.
            priceAlert.priceAlertNotificationFrequency?.let { frequency ->
                when (frequency) {
                    "ONCE_A_DAY" -> binding.root.context.resources.getString(R.string.once_a_day)
                    "ONLY_ONCE" -> binding.root.context.resources.getString(R.string.only_once_text)
                    "ALWAYS" -> binding.root.context.resources.getString(R.string.always)
                    else -> null
                }
            }?.let { frequencyText ->
                binding.priceAlertCategoryTv.text = frequencyText
                binding.priceAlertCategoryTv.showView()
            } ?: binding.priceAlertCategoryTv.hideView()
        }
    }

    /**
     * Builds "<symbol> <type text> <value>", where the value is a percentage for the 24-hour types
     * and the currency sign plus formatted price for RISES_TO and DROPS_TO; any other alertType
     * hides the title.
     */
    fun setAlertDescription(
        alertType: String,
        currencySymbol: String,
        targetPrice: String,
        priceAlertTypeText: Int,
        price: Double,
        assetSymbol: String,
        colorRes: Int,
    ) {
        val string = binding.root.context.getString(priceAlertTypeText)
        // removeSuffix drops a whole-number ".0", so 5.0 gives "+5%" and 5.25 gives "+5.25%". The
        // BELOW form adds no sign, so -3.0 shows "-3%".
        val coloredText: SpannableString? = when (alertType) {
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER" -> SpannableString("$assetSymbol $string +${price.toString().removeSuffix(".0")}%")
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW" -> SpannableString("$assetSymbol $string ${price.toString().removeSuffix(".0")}%")
            "RISES_TO" -> SpannableString("$assetSymbol $string $currencySymbol$targetPrice")
            "DROPS_TO" -> SpannableString("$assetSymbol $string $currencySymbol$targetPrice")
            else -> null
        }

        // The span starts at the space after the symbol and ends after the type text. With symbol
        // "BTC" (3 characters) and text "rises to" (8), indices 3 to 11 are colored, which is "
        // rises to", so the symbol and the value keep the default color.
        coloredText?.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(binding.root.context, colorRes)),
            assetSymbol.length,
            assetSymbol.length + string.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        coloredText?.let {
            // BufferType.SPANNABLE keeps the color span as part of the TextView's text.
            binding.priceAlertTitleTv.setText(it, TextView.BufferType.SPANNABLE)
        } ?: binding.priceAlertTitleTv.hideView()
    }
}
