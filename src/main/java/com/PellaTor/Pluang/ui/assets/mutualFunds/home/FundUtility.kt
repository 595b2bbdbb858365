/*
 * Turns numeric fund values into currency or percentage text on text views. It picks the rupiah or
 * USD format string from FundTextType and formats the numbers with NumberFormatHelper.
 * setBalanceText rounds a Double, and setTodayPriceText bounds a price's decimals and then passes
 * it to setValueText, which formats a string that is already numeric. formatBalance returns the
 * text as a String instead of setting it on a view.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * When integer is given, it is the number of decimals, rounded HALF_EVEN. Otherwise the Double's
 * shortest decimal form from BigDecimal.valueOf is kept, so 0.1 stays 0.1. useGrouping chooses
 * formatGroupedText over formatAmountForLocale.
 */
fun AppCompatTextView.setBalanceText(
    type: FundTextType,
    amount: Double,
    integer: Int? = null,
    useGrouping: Boolean = false
) {
    // Both IDR types use the rupiah format, and both USD types use the USD format.
    val rupiahFormat = context.getString(
        if (type == FundTextType.IDR_FORMAT || type == FundTextType.IDR_ABOUT_EQUAL_FORMAT)
            R.string.rupiah_balance_format
        else
            R.string.usd_balance_format
    )
    val formattedAmount = integer?.let {
        if (useGrouping) {
            NumberFormatHelper.formatGroupedText(
                BigDecimal.valueOf(amount).setScale(it, RoundingMode.HALF_EVEN).toPlainString()
            )
        } else {
            NumberFormatHelper.formatAmountForLocale(
                BigDecimal.valueOf(amount).setScale(it, RoundingMode.HALF_EVEN).toPlainString()
            )
        }
    } ?: run {
        if (useGrouping) {
            NumberFormatHelper.formatGroupedText(
                BigDecimal.valueOf(amount).toPlainString()
            )
        } else {
            NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(amount).toPlainString())
        }
    }

    val text = when (type) {
        FundTextType.USD_FORMAT, FundTextType.IDR_FORMAT -> {
            rupiahFormat.format(formattedAmount)
        }

        // The approximate types skip the currency format string and only put "≈ " before the bare
        // number, unlike setValueText, which keeps the format string.
        FundTextType.IDR_ABOUT_EQUAL_FORMAT, FundTextType.USD_ABOUT_EQUAL_FORMAT -> {
            "%s%s".format("≈ ", formattedAmount)
        }
    }

    this.text = text
}

/**
 * Today's price (the NAV) in the currency's format, with at least [minDecimals] and at most
 * [maxDecimals] decimals: 1234.5 with 2 and 8 shows as 1234.50, 0.123456789 as 0.12345679.
 */
fun AppCompatTextView.setTodayPriceText(type: FundTextType, nav: Double, minDecimals: Int, maxDecimals: Int) {
    // stripTrailingZeros can drop the scale below minDecimals, even to a negative scale: 1200
    // becomes 1.2E+3 with scale -2. The next line restores the scale, so toPlainString prints
    // 1200.00 when minDecimals is 2.
    var price = BigDecimal.valueOf(nav).setScale(maxDecimals, RoundingMode.HALF_EVEN).stripTrailingZeros()
    if (price.scale() < minDecimals) price = price.setScale(minDecimals)
    setValueText(type, price.toPlainString())
}

/**
 * showPercentSymbol selects the percentage format whatever the type. For the approximate types, "≈
 * " is placed before the fully formatted text.
 */
fun AppCompatTextView.setValueText(
    type: FundTextType,
    value: String,
    useGrouping: Boolean = false,
    showPercentSymbol: Boolean = false
) {
    val rupiahFormat = context.getString(
        when {
            showPercentSymbol -> R.string.percentage_format
            type == FundTextType.IDR_FORMAT || type == FundTextType.IDR_ABOUT_EQUAL_FORMAT -> R.string.rupiah_balance_format
            else -> R.string.usd_balance_format
        }
    )
    val formattedPercentage = if (useGrouping) {
        NumberFormatHelper.formatGroupedText(value)
    } else {
        NumberFormatHelper.formatAmountForLocale(value)
    }

    val text = when (type) {
        FundTextType.USD_FORMAT, FundTextType.IDR_FORMAT -> {
            rupiahFormat.format(formattedPercentage)
        }

        FundTextType.IDR_ABOUT_EQUAL_FORMAT, FundTextType.USD_ABOUT_EQUAL_FORMAT -> {
            "%s%s".format("≈ ", rupiahFormat.format(formattedPercentage))
        }
    }

    this.text = text
}

fun formatBalance(
    context: Context?,
    isIdrMode: Boolean,
    amount: Double,
    isAboutEqual: Boolean
): String {
    // A null context gives an empty string.
    return context?.let {
        val rupiahFormat = if (isIdrMode) {
            it.getString(R.string.rupiah_balance_format)
        } else {
            it.getString(R.string.usd_balance_format)
        }
        // Every branch rounds to two decimals with HALF_EVEN, e.g. 10.005 becomes 10.00, and no
        // approximate sign is added here.
        val formattedBalance = if (isIdrMode || !isAboutEqual) {
            NumberFormatHelper.formatAmountForLocale(
                BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
            )
        } else {
            NumberFormatHelper.formatAmountForLocale(
                BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
            )
        }
        rupiahFormat.format(formattedBalance)
    } ?: ""
}
