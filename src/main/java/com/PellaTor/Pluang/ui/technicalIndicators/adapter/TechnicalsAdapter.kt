/*
 * Renders each technical indicator as a row showing its title, a formatted value, an optional text
 * color, an info icon and a signal pill. The list and the two formatting flags are fixed at
 * construction, so every row takes the same value-formatting path, chosen by useCompactFormat and
 * isPercentage. onCreateViewHolder inflates the row binding, and onBindViewHolder fills it from
 * the indicator at that position. Taps on the info icon are passed to OnItemClick with the
 * indicator's title and pop-up description.
 */
package com.pellator.Pluang.ui.technicalIndicators.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetsTechnicalsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.technicalIndicators.Indicator

/**
 * With useCompactFormat set and isPercentage false, values are converted with toInt() and passed
 * to the locale amount formatter. In every other case they are first formatted to two decimals. A
 * null list makes the adapter empty.
 */
class TechnicalsAdapter(
    private val itemClickListener: OnItemClick,
    private val indicators: List<Indicator>?,
    private val useCompactFormat: Boolean,
    private val isPercentage: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ResourceViewHolder(val itemBinding: ItemAssetsTechnicalsBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * A null indicators list yields initialValue, which is 0, so RecyclerView never asks this
     * adapter to bind a row.
     */
    override fun getItemCount(): Int {
        return indicators?.size ?: initialValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as ResourceViewHolder

        indicators?.let {
            val indicator: Indicator = indicators[position]

            // Only the final row, where bindingAdapterPosition equals size - 1, sends its divider
            // through hideView; every other row sends it through setInvisible.
            if (!indicators.isNullOrEmpty() && view.bindingAdapterPosition == (indicators.size - 1)) {
                view.itemBinding.viewDiv.hideView()
            } else if (indicators.isNullOrEmpty()) {
                view.itemBinding.viewDiv.setInvisible()
            } else {
                view.itemBinding.viewDiv.setInvisible()
            }

            indicator?.let { indicators ->
                indicators.title?.let {
                    view.itemBinding.tvBearishMoving.text = it
                }

                indicators.value?.let {

                    // In the compact whole-number path, the value is converted with toInt(), and
                    // that integer's string is what formatAmountForLocale receives.
                    if (useCompactFormat && !isPercentage) {
                        if (LanguageHelper.useEnglish) {
                            val compactFormat = NumberFormatHelper.formatAmountForLocale(
                                inputString = indicators.value!!.toInt().toString(),
                            )
                            view.itemBinding.tvNeutralMoving.text = compactFormat
                        } else {
                            val compactFormat = NumberFormatHelper.formatAmountForLocale(
                                inputString = indicators.value!!.toInt().toString(),
                            )
                            view.itemBinding.tvNeutralMoving.text = compactFormat
                        }
                    } else {
                        // In the other cases the value is formatted to two decimals and then
                        // compacted only when useCompactFormat and isPercentage are both set.
                        val formatted2DecimalPlaces =
                            NumberFormatHelper.formatWithPrecision(it, 2)

                        val shortened = if (useCompactFormat && isPercentage) {
                            NumberFormatHelper.formatAmountForLocale(formatted2DecimalPlaces)
                        } else {
                            formatted2DecimalPlaces  // Use the rounded value directly
                        }


                        // Positive values get a leading space before toCommaDecimal converts the
                        // text, while zero and negative values pass unchanged. For example, 12.5
                        // is handed over as a space plus its two-decimal string, and -3 gets no
                        // prefix.
                        shortened?.let {
                            val value = indicators.value
                            var formatted = NumberFormatHelper.toCommaDecimal(
                                if (value!!.toDouble() > 0) " " + shortened else shortened
                            )
                            view.itemBinding.tvNeutralMoving.text = formatted
                        }
                    }
                } ?: run {
                    // A null value shows "-" instead of a number.
                    view.itemBinding.tvNeutralMoving.text = "-"
                }

                // The color must be a string that Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws IllegalArgumentException.
                indicators.color?.let {
                    view.itemBinding.tvNeutralMoving.setTextColor(Color.parseColor(it))
                }

                // This sets the raw signal, or "-", as default text. The when block below replaces
                // it with localized strings for BUY, SELL and NEUTRAL, and hides the pill when the
                // signal is null or empty.
                view.itemBinding.btnShare.text = indicators.signal ?: "-"

            }


            // The icon appears whenever popUpTitle is non-null. A tap calls onInfoClick only when
            // the indicator's title and popUpDescription are both non-empty, so some taps do
            // nothing.
            indicator?.popUpTitle?.let {
                view.itemBinding.ivIndicatorsInfo.showView()
                view.itemBinding.ivIndicatorsInfo.setOnClickListener {
                    val title = indicator.title
                    val description = indicator.popUpDescription
                    if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
                        itemClickListener.onInfoClick(
                            title,
                            description,
                        )
                    }
                }
            } ?: run {
                view.itemBinding.ivIndicatorsInfo.hideView()
            }

            // Tints are resolved from the row's context on every bind. bgColor is the starting
            // tint, and it stays in place for NEUTRAL and unrecognized signals.
            val bgColor =
                ColorStateList.valueOf(
                    view.itemBinding.root.context.resources.getColor(
                        R.color.secondaryTextColor40,
                    ),
                )

            val greenColor =
                ColorStateList.valueOf(
                    view.itemBinding.root.context.resources.getColor(
                        R.color.green1FC,
                    ),
                )

            val redColor =
                ColorStateList.valueOf(
                    view.itemBinding.root.context.resources.getColor(
                        R.color.redFF5,
                    ),
                )
            var backgroundTint: ColorStateList? = bgColor
            when (indicator?.signal.isNullOrEmpty()) {
                true -> {
                    view.itemBinding.btnShare.hideView()
                }

                false -> {
                    view.itemBinding.btnShare.showView()
                    // Each branch sets the pill tint and text as a side effect and yields the text
                    // color resource. BUY gets green with white text and SELL gets red with white
                    // text. NEUTRAL keeps the default tint with green06 text, and any other signal
                    // keeps the default tint, white text and its raw text.
                    var textColor = when (indicator?.signal) {
                        "BUY" -> {
                            backgroundTint =
                                greenColor
                            view.itemBinding.btnShare.text =
                                view.itemBinding.root.resources.getString(R.string.buy_text)
                            R.color.white
                        }

                        "SELL" -> {
                            backgroundTint = redColor
                            view.itemBinding.btnShare.text =
                                view.itemBinding.root.resources.getString(R.string.sell_text)
                            R.color.white
                        }

                        "NEUTRAL" -> {
                            view.itemBinding.btnShare.text =
                                view.itemBinding.root.resources.getString(R.string.neutral)
                            R.color.green06
                        }

                        else -> R.color.white
                    }
                    backgroundTint?.let {
                        view.itemBinding.btnShare.setBackgroundTintList(
                            it,
                        )
                    }
                    view.itemBinding.btnShare.setTextColor(
                        view.itemBinding.root.context.resources.getColor(textColor),
                    )
                }

            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Each row gets a
     * ResourceViewHolder, which onBindViewHolder casts back to.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: ItemAssetsTechnicalsBinding =
            ItemAssetsTechnicalsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ResourceViewHolder(binding)
    }

    /**
     * This is called with the indicator's title and pop-up description, both non-empty, when its
     * info icon is tapped.
     */
    interface OnItemClick {
        fun onInfoClick(title: String, description: String)
    }

    companion object {
        const val initialValue = 0
    }
}
