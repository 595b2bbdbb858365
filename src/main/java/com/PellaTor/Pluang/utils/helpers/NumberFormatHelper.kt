/*
 * Converts between amount values and display text for two conventions, chosen by
 * LanguageHelper.useEnglish: English, with comma grouping and a dot decimal, and the other, with
 * dot grouping and a comma decimal (Locale.GERMAN symbols). The object holds no state of its own,
 * and the locale-aware methods read the flag on every call, so output follows the flag at that
 * moment. On the input side, typed text is cleaned into plain dot-decimal text. On the output
 * side, whole parts are grouped by formatGroupedDigits, mostly reached through
 * formatLongForLocale. The compact formatters read unit patterns from app resources through
 * MainApplication.getAppContext().
 */
package com.pellator.Pluang.utils.helpers

import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.StringTokenizer

object NumberFormatHelper {

    /**
     * Null or empty input gives "0" with no "Rp" prefix. Other input must be a whole number,
     * because toLong throws NumberFormatException for "12.5" or "abc", and nothing here catches
     * it. For example, "1500000" becomes "Rp1.500.000" when the flag is false and "Rp1,500,000"
     * when it is true.
     */
    @JvmStatic
    fun formatRupiah(amount: String?): String {
        return if (amount != null && amount != "") {
            "Rp" + formatLongForLocale((amount).toLong())
        } else {
            "0"
        }
    }

    /** An amount as the amount fields show it: grouped whole units, or two decimals. */
    @JvmStatic
    fun formatDouble(availableAmount: Double, decimalPlaces: Int): String =
        if (decimalPlaces == 0) formatLongForLocale(availableAmount.toLong()) else formatTwoDecimalsFloat(availableAmount)

    @JvmStatic
    fun formatTwoDecimalsFloat(value: Double): String {
        // The value is narrowed to Float through its text form before formatting. The "#.00"
        // pattern with US symbols always gives two decimals, a dot decimal mark and no grouping,
        // and "#" prints no leading zero, so 0.5 becomes ".50".
        val floatValue = value.toString().toFloat()
        val decimalFormat =
            DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US))
        decimalFormat.maximumFractionDigits = 2
        return decimalFormat.format(floatValue)
    }

    @JvmStatic
    fun parseLocalizedDouble(value: String?): Double {
        // Null and unparsable text both return 0.0, so a caller cannot tell bad input from a real
        // zero.
        if (value == null) return 0.0
        return try {
            val trimmed = value.trim { it <= ' ' }
            // English text drops its group commas ("1,234.5" becomes 1234.5). Otherwise dots are
            // dropped first and then the comma becomes the decimal point ("1.234,5" becomes
            // "1234,5", then 1234.5). The order matters, because converting the comma first would
            // let removeDots delete the decimal point.
            if (LanguageHelper.useEnglish) {
                removeCommas(trimmed).toDouble()
            } else {
                toDotDecimal(removeDots(trimmed)).toDouble()
            }
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    @JvmStatic
    fun formatFloatNoDecimals(value: Float): String {
        // Uses the default locale and no grouping, and the formatter rounds half up, so 2.5
        // becomes "3".
        return String.format("%.0f", value)
    }

    @JvmStatic
    fun normalizeDecimalInput(value: String?): String {
        // Returns plain dot-decimal text, for example "1.234,56" becomes "1234.56" when the flag
        // is false. Dots must be removed before commas become dots. Null gives "0.00".
        return if (LanguageHelper.useEnglish) {
            if (value == null) "0.00"
            else value.replace(",", "")
        } else {
            if (value == null) "0.00"
            else value.replace(".", "").replace(",", ".")
        }
    }



    @JvmStatic
    fun formatAmountInput(inputString: String?): String {
        return formatAmountForLocale(inputString)
    }


    fun formatAmountForLocale(inputString: String?): String {
        return formatAmountWithSeparator(inputString, LanguageHelper.useEnglish)
    }

    // region Big Decimal Format
    @JvmStatic
    fun formatBigDecimal(decimal: BigDecimal): String {
        return formatBigDecimalAmount(decimal)
    }

    /**
     * Works on decimal.toString(). The whole part is grouped through formatGroupedDigits, and the
     * fraction digits are appended unchanged after the locale's decimal mark, so the BigDecimal's
     * scale decides how many decimals show (12.50 gives "12,50"). Zero of any scale and null both
     * give "0.00" or "0,00".
     */
    @JvmStatic
    fun formatBigDecimalAmount(
        inputString: BigDecimal?
    ): String {
        val useEnglish = LanguageHelper.useEnglish

        try {
            inputString?.let { decimal ->
                return when {
                    // Positive number
                    decimal.compareTo(BigDecimal.ZERO) > 0 -> {
                        // Both branches split on "." because BigDecimal.toString always uses a
                        // dot, whatever the display locale. For example, 1234567.89 becomes
                        // "1,234,567.89" in English and "1.234.567,89" otherwise.
                        val str = decimal.toString()
                        val parts = str.split(
                            if (useEnglish) "." else "."
                        )
                        if (parts.size > 1) {
                            formatGroupedDigits(useEnglish, parts[0].toLong()) + (if (useEnglish) "." else ",") + parts[1]
                        } else {
                            formatGroupedDigits(useEnglish, parts[0].toLong())
                        }
                    }

                    // Negative number
                    decimal.compareTo(BigDecimal.ZERO) != 0 -> {
                        val str = decimal.toString()
                        val parts = str.split(
                            if (useEnglish) "." else "."
                        )
                        // A whole part of "-0" parses to the Long 0, which loses the sign, so the
                        // sign is added back by hand: -0.75 becomes "-0,75". Other negatives keep
                        // their sign through toLong, so -1234.5 becomes "-1.234,5".
                        if (parts[0].contains("-0")) {
                            // Handle negative sign
                            if (parts.size > 1) {
                                "-" + formatGroupedDigits(useEnglish, parts[0].toLong()) + (if (useEnglish) "." else ",") + parts[1]
                            } else {
                                "-" + formatGroupedDigits(useEnglish, parts[0].toLong())
                            }
                        } else {
                            if (parts.size > 1) {
                                formatGroupedDigits(useEnglish, parts[0].toLong()) + (if (useEnglish) "." else ",") + parts[1]
                            } else {
                                formatGroupedDigits(useEnglish, parts[0].toLong())
                            }
                        }
                    }

                    // Zero
                    else -> {
                        // compareTo ignores scale, so 0, 0.0 and 0.000 all reach this branch.
                        if (useEnglish) "0.00" else "0,00"
                    }
                }
            } ?: return if (useEnglish) "0.00" else "0,00"
        } catch (e: Exception) {
            e.localizedMessage
            // Any failure during parsing or formatting returns the unformatted toString of the
            // input.
            return inputString.toString()
        }
    }
    // endregion

    // region Common helper functions
    fun removeCommas(input: String?): String {
        // Null and empty input both give "". Otherwise every comma is removed, wherever it sits.
        return if (input?.isEmpty() == true) {
            ""
        } else {
            val text = input ?: ""
            if (text.contains(",")) {
                text.replace(",", "")
            } else {
                text
            }
        }
    }

    @JvmStatic
    fun removeDots(input: String?): String {
        return if (input?.isEmpty() == true) {
            ""
        } else {
            val text = input ?: ""
            if (text.contains(".")) {
                text.replace(".", "")
            } else {
                text
            }
        }
    }

    @JvmStatic
    fun removeGroupSeparators(input: String?): String {
        // Removes only the current locale's group separator, so the decimal mark survives. In
        // English "1,234.5" becomes "1234.5", and otherwise "1.234,5" becomes "1234,5".
        return if (input?.isEmpty() == true) {
            ""
        } else {
            val text = input ?: ""
            if (LanguageHelper.useEnglish) {
                if (text.contains(",")) {
                    text.replace(",", "")
                } else {
                    text
                }
            } else {
                if (text.contains(".")) {
                    text.replace(".", "")
                } else {
                    text
                }
            }
        }
    }

    @JvmStatic
    fun toCommaDecimal(input: String?): String {
        // Only when the flag is false, every dot becomes a comma ("12.5" becomes "12,5"). English
        // text is returned unchanged, and null gives "".
        return if (input?.isEmpty() == true) {
            ""
        } else {
            var result = input ?: ""

            if (!LanguageHelper.useEnglish) {
                if (result.contains(".")) {
                    result = result.replace(".", ",")
                }
            }

            result
        }
    }

    fun toDotDecimal(input: String?): String {
        // Every comma becomes a dot whatever the flag says, so any group commas still present
        // would also turn into dots.
        return if (input?.isEmpty() == true) {
            ""
        } else {
            var result = input ?: ""

            if (result.contains(",")) {
                result = result.replace(",", ".")
            }

            result
        }
    }

    /**
     * Single place where whole numbers get grouped. ENGLISH symbols give "1,234,567" and GERMAN
     * symbols give "1.234.567". Negative values keep their minus sign, and values under 1000 in
     * size show no separator.
     */
    @JvmStatic
    fun formatGroupedDigits(useEnglish: Boolean, value: Long): String {
        val symbols = if (useEnglish) {
            DecimalFormatSymbols(Locale.ENGLISH)
        } else {
            DecimalFormatSymbols(Locale.GERMAN)
        }

        val formatter = DecimalFormat("#,###", symbols)
        val result = formatter.format(value)

        // Handle the case where the result starts with a separator
        return if (result.startsWith(",") || result.startsWith(".")) {
            "0" + result
        } else {
            result
        }
    }

    /**
     * Expects plain dot-decimal text, such as normalizeDecimalInput returns. The decimal mark
     * comes from useEnglish, but the grouping inside formatLongForLocale follows
     * LanguageHelper.useEnglish, not this parameter. The fraction is appended as typed, and only
     * parts[0] and parts[1] are used.
     */
    @JvmStatic
    fun formatAmountWithSeparator(
        inputString: String?,
        useEnglish: Boolean
    ): String {
        try {
            if (!useEnglish) {
                // German format
                if (inputString != null) {
                    if (!inputString.startsWith("-")) {
                        // For example, "1234567.5" splits into "1234567" and "5", giving
                        // "1.234.567,5". Empty input fails in toLong and falls to the catch.
                        val parts = inputString.split(".").toTypedArray()

                        return if (parts.size > 1) {
                            formatLongForLocale(parts[0].toLong()) + "," + parts[1]
                        } else {
                            formatLongForLocale(parts[0].toLong())
                        }
                    } else {
                        // Negative text equal to zero, such as "-0" or "-0.00", returns the plain
                        // zero text without a sign.
                        if (inputString.toDouble() == 0.00) {
                            return "0,00"
                        } else {
                            val parts = inputString.split(".").toTypedArray()

                            if (parts.size > 1) {
                                // "-0" parses to 0 and loses its minus sign, so "-0.5" needs the
                                // explicit "-" and becomes "-0,5". "-1234.5" keeps its sign
                                // through toLong and becomes "-1.234,5".
                                if (parts[0].contains("-0")) {
                                    return "-" + formatLongForLocale(parts[0].toLong()) + "," + parts[1]
                                } else {
                                    return formatLongForLocale(parts[0].toLong()) + "," + parts[1]
                                }
                            } else {
                                if (parts[0].contains("-0")) {
                                    return "-" + formatLongForLocale(parts[0].toLong())
                                } else {
                                    return formatLongForLocale(parts[0].toLong())
                                }
                            }
                        }
                    }
                } else {
                    return "0,00"
                }
            } else {
                if (inputString != null) {
                    // English format
                    if (!inputString.startsWith("-")) {
                        val parts = inputString.split(".").toTypedArray()

                        return if (parts.size > 1) {
                            formatLongForLocale(parts[0].toLong()) + "." + parts[1]
                        } else {
                            formatLongForLocale(parts[0].toLong())
                        }
                    } else {
                        if (inputString.toDouble() == 0.00) {
                            return "0.00"
                        } else {
                            val parts = inputString.split(".").toTypedArray()

                            if (parts.size > 1) {
                                if (parts[0].contains("-0")) {
                                    return "-" + formatLongForLocale(parts[0].toLong()) + "." + parts[1]
                                } else {
                                    return formatLongForLocale(parts[0].toLong()) + "." + parts[1]
                                }
                            } else {
                                if (parts[0].contains("-0")) {
                                    return "-" + formatLongForLocale(parts[0].toLong())
                                } else {
                                    return formatLongForLocale(parts[0].toLong())
                                }
                            }
                        }
                    }
                } else {
                    return "0.00"
                }
            }

        } catch (e: Exception) {
            e.localizedMessage
            // Unparsable text is returned as it came in, and null comes back as "".
            return inputString ?: ""
        }
    }

    @JvmStatic
    fun formatLongAmount(
        inputNumber: Long
    ): String {
        return formatLongForLocale(inputNumber)
    }

    @JvmStatic
    fun formatLongForLocale(inputNumber: Long): String {
        return formatGroupedDigits(LanguageHelper.useEnglish, inputNumber)
    }
    // endregion

    fun formatCompactChart(inputNumber: Long): String {

        // The units are checked from largest to smallest, so each value uses the largest unit its
        // size reaches. Positive and negative values are treated the same way. Integer division
        // truncates toward zero, so no decimals survive: 2,750,000 gives 2 with the millions
        // pattern, and -1,500 gives -1 with the thousands pattern. Values between -999 and 999 are
        // printed raw.
        val response: String
        when {
            inputNumber >= 1000000000000L || inputNumber <= -1000000000000L -> { // trillions
                val round = (inputNumber / 1000000000000L) * 100 / 100
                // The resource string is used as a format pattern that takes the whole count as
                // its only argument.
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_T_chart)
                response = String.format(unitFormat, round.toString())
            }
            inputNumber >= 1000000000L || inputNumber <= -1000000000L -> { // billions
                val round = (inputNumber / 1000000000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_B_chart)
                response = String.format(unitFormat, round.toString())
            }
            inputNumber >= 1000000L || inputNumber <= -1000000L -> { // millions
                val round = (inputNumber / 1000000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_M_chart)
                response = String.format(unitFormat, round.toString())
            }
            inputNumber >= 1000L || inputNumber <= -1000L -> { // thousands
                val round = (inputNumber / 1000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_K_chart)
                response = String.format(unitFormat, round.toString())
            }
            else -> {
                response = inputNumber.toString()
            }
        }

        return response
    }

    @JvmStatic
    fun formatCompactCurrency(inputNumber: Long): String {

        var response: String
        when {
            inputNumber >= 1000000000000L || inputNumber <= -1000000000000L -> { // trillions
                val round = (inputNumber / 1000000000000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_T)
                response = String.format(unitFormat, round.toString())
                // Precondition: the formatted resource text must contain a space after the number.
                // Otherwise indexOf returns -1 and substring throws, and nothing here catches it.
                // The text before the first space is regrouped for the locale, and the rest is
                // appended directly, with no space between them.
                val amountValue = response.substring(0, response.indexOf(' '))
                val units = response.substring(response.indexOf(' ') + 1)
                response =
                    formatAmountForLocale(amountValue) + units
            }
            inputNumber >= 1000000000L || inputNumber <= -1000000000L -> { // billions
                val round = (inputNumber / 1000000000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_B)
                response = String.format(unitFormat, round.toString())
                val amountValue = response.substring(0, response.indexOf(' '))
                val units = response.substring(response.indexOf(' ') + 1)
                response =
                    formatAmountForLocale(amountValue) + units
            }
            inputNumber >= 1000000L || inputNumber <= -1000000L -> { // millions
                val round = (inputNumber / 1000000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_M)
                response = String.format(unitFormat, round.toString())
                val amountValue = response.substring(0, response.indexOf(' '))
                val units = response.substring(response.indexOf(' ') + 1)
                response =
                    formatAmountForLocale(amountValue) + units
            }
            inputNumber >= 1000L || inputNumber <= -1000L -> { // thousands
                val round = (inputNumber / 1000L) * 100 / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_K)
                response = String.format(unitFormat, round.toString())
                val amountValue = response.substring(0, response.indexOf(' '))
                val units = response.substring(response.indexOf(' ') + 1)
                response =
                    formatAmountForLocale(amountValue) + units
            }
            else -> {
                // Values below 1000 in size skip grouping and the unit pattern and come back as
                // plain digits.
                response = inputNumber.toString()
            }
        }

        return response
    }

    fun formatCompactChartFloat(inputNumber: Long): String {

        // Works in Float, so the result keeps decimals. For example, 2,750,000 divided by 1e6
        // gives 2.75, which prints as "2.75".
        val inputValue: Float = (inputNumber.toFloat())

        val response: String
        when {
            inputValue >= 1E12F || inputValue <= -1E12F -> { // trillions
                val round = (inputValue / 1000000000000.0F) * 100f / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_T_chart)
                // String.format here uses the default locale, so the decimal mark inside the
                // two-decimal number follows the device, not LanguageHelper.
                response = String.format(unitFormat, String.format("%.2f", round))
            }
            inputValue >= 1E09F || inputValue <= -1E09F -> { // billions
                val round = (inputValue / 1000000000.0F) * 100f / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_B_chart)
                response = String.format(unitFormat, String.format("%.2f", round))
            }
            inputValue >= 1E06F || inputValue <= -1E06F -> { // millions
                val round = (inputValue / 1000000.0F) * 100f / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_M_chart)
                response = String.format(unitFormat, String.format("%.2f", round))
            }
            inputValue >= 1000.0F || inputValue <= -1000.0F -> { // thousands
                val round = (inputValue / 1000.0F) * 100f / 100
                val unitFormat = MainApplication.getAppContext().getString(R.string.Currency_K_chart)
                response = String.format(unitFormat, String.format("%.2f", round))
            }
            else -> {
                // Small values print through Float.toString, so 999 shows as "999.0".
                response = inputValue.toString()
            }
        }

        return response
    }

    // region Grouped text format
    @JvmStatic
    fun formatGroupedAmount(inputString: String?) : String {
            return formatGroupedText(inputString)
    }

    /**
     * Groups raw typed text digit by digit without parsing it to a number, so there is no length
     * limit and the fraction keeps exactly what was typed. Input must use a dot as its decimal
     * point. The minus sign is set aside first and put back at the end.
     */
    fun formatGroupedText(
        inputString: String?
    ): String {

        fun formatter(inputString: String?) : String {
            try {
                val decimal = inputString ?: return ""
                if (decimal.isNotEmpty()) {
                    var integerPart = if (decimal.startsWith("-"))
                        decimal.substring(1)
                    else
                        decimal

                    // StringTokenizer skips empty tokens, so "12." yields a single token.
                    // integerPart then stays "12.", and the trailing-dot check below handles it.
                    val st = StringTokenizer(integerPart, ".")
                    var fractionalPart = ""

                    if (st.countTokens() > 1) {
                        integerPart = st.nextToken()
                        fractionalPart = st.nextToken()
                    }

                    var index = integerPart.length - 1
                    var worker = ""
                    // A trailing decimal point is kept, shown as a comma
                    if (integerPart[integerPart.length - 1] == '.') {
                        index--
                        worker = ","
                    }
                    var integerCount = 0 // Counts digits of the current group of three
                    // Walks from the rightmost digit leftward and puts the separator in front of
                    // every fourth digit: "1234567" becomes "1.234.567", and then ",89" is added
                    // if the input was "1234567.89".
                    while (index >= 0) {
                        if (integerCount == 3) {
                            integerCount = 0
                            worker = "." + worker
                        }

                        worker = integerPart[index] + worker
                        index--
                        integerCount += 1
                    }

                    if (fractionalPart.isNotEmpty())
                        worker += "," + fractionalPart

                    return if (decimal.startsWith("-"))
                        "-$worker"
                    else
                        worker
                }
            } catch (e: Exception) {
                // Errors fall through to the "" below. For example, a lone "-" leaves an empty
                // integerPart, and indexing it throws.
                e.localizedMessage
            }

            return ""
        }

        fun formatterEnglish(inputString: String?) : String {
            val decimal = inputString ?: return ""

            try {
                if (decimal.isNotEmpty()) {
                    var integerPart = if (decimal.startsWith("-"))
                        decimal.substring(1)
                    else
                        decimal

                    val st = StringTokenizer(integerPart, ".")
                    var fractionalPart = ""

                    // Text with more than one dot keeps only its first two tokens, so "1.2.3" is
                    // treated as "1.2".
                    if (st.countTokens() > 1) {
                        integerPart = st.nextToken()
                        fractionalPart = st.nextToken()
                    }

                    var index = integerPart.length - 1
                    var worker = ""
                    // A trailing decimal point is kept as typed
                    if (integerPart[integerPart.length - 1] == '.') {
                        index--
                        worker = "."
                    }
                    var integerCount = 0 // Counts digits of the current group of three
                    while (index >= 0) {
                        if (integerCount == 3) {
                            integerCount = 0
                            worker = "," + worker
                        }

                        worker = integerPart[index] + worker
                        index--
                        integerCount += 1
                    }

                    if (fractionalPart.isNotEmpty())
                        worker += "." + fractionalPart

                    return if (decimal.startsWith("-"))
                        "-$worker"
                    else
                        worker
                } else
                    return ""
            } catch (e: Exception) {
                e.localizedMessage
                return ""
            }
        }

        // The flag is read once per call, and null or empty input gives "" in both branches.
        return if (LanguageHelper.useEnglish)
            formatterEnglish(inputString)
        else
            formatter(inputString)
    }
    // endregion

    /** value rounded half-up to the given number of decimals (2160.53 to one decimal is 2160.5). */
    @JvmStatic
    fun roundToDecimals(value: Double, decimals: Int): Double =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()

    // Rounds to two decimals: 1 rounds up, -1 rounds down, otherwise formats with %.2f
    @JvmStatic
    fun roundToTwoDecimals(value: Double, direction: Int): Double {
        return when (direction) {
            1 -> kotlin.math.ceil(value * 100) / 100   // Round up
            -1 -> kotlin.math.floor(value * 100) / 100 // Round down
            else -> String.format(Locale.US, "%.2f", value).toDouble() // Normal
        }
    }

    @JvmStatic
    fun roundToTwoDecimalsBig(value: Double, direction: Int): Double {

        // value.toString is scaled exactly through BigDecimal, so values such as 0.29 become
        // exactly 29 rather than 28.999999999999996, and rounding down gives 0.29. A NaN or
        // infinite value throws NumberFormatException here, which is not caught.
        val bigValue = BigDecimal(value.toString()).multiply(BigDecimal("100")).toDouble()
        val processedValue = when (direction) {
            1 -> kotlin.math.ceil(bigValue)   // Round up
            -1 -> kotlin.math.floor(bigValue) // Round down
            else -> {
                // Other directions return early, rounding half up through the formatter, without
                // using bigValue.
                return String.format(Locale.US, "%.2f", value).toDouble() // Default formatting
            }
        }
        return processedValue / 100
    }

    @JvmStatic
    fun formatWithPrecision(amount: Double, precision: Int): String {
        return try {
            val amountD: Double = BigDecimal(amount.toString()).toDouble()
            // Builds a pattern such as "%.4f", so 1.23456789 becomes "1.2346" with a US dot. If
            // formatting fails, for example with an invalid precision, the fixed fallback text
            // below is returned.
            val pattern = "%." + precision + "f"
            String.format(Locale.US, pattern, amountD)
        } catch (e: Exception) {
            e.printStackTrace()
            "0,00000000"
        }
    }

    @JvmStatic
    fun formatWithRounding(value: Double, decimalPlaces: Int, direction: Int): String {
        return try {
            if (decimalPlaces > 0) {
                val bigValue = BigDecimal(value.toString()).toDouble()
                
                // Create decimal format pattern
                val pattern = buildString {
                    // For decimalPlaces 3, the pattern is "0.000", with a leading digit, exactly
                    // that many decimals and no grouping.
                    append("0.")
                    repeat(decimalPlaces) { append("0") }
                }
                
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                // A direction of -1 rounds toward negative infinity: 2.3456 becomes "2.34" and
                // -2.3456 becomes "-2.35". Any other direction rounds half up, so 2.3456 becomes
                // "2.35".
                val decimalFormat = DecimalFormat(pattern, symbols)
                
                // Set rounding mode based on direction
                when (direction) {
                    -1 -> decimalFormat.roundingMode = RoundingMode.FLOOR // Always down
                    else -> decimalFormat.roundingMode = RoundingMode.HALF_UP // Round half up
                }
                
                decimalFormat.format(bigValue)
            } else {
                // With zero or negative decimalPlaces, the value is truncated toward zero and the
                // direction is ignored, so 9.99 becomes "9".
                value.toLong().toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "0,00000000"
        }
    }

    @JvmStatic
    fun toIntChecked(value: Long): Int {
        // Throws IllegalArgumentException for any value outside the Int range, instead of letting
        // toInt wrap it.
        require(value in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
            "$value cannot be cast to int without changing its value."
        }
        return value.toInt()
    }

    @JvmStatic
    fun formatTwoDecimalsLocale(value: Double): String {
        // Uses the default locale and no grouping. The comma swap replaces only a dot, so when the
        // flag is false 1234.567 becomes "1234,57".
        val base = String.format("%.2f", value)
        return when (LanguageHelper.useEnglish) {
            true -> base
            else -> base.replace('.', ',')
        }
    }

    @JvmStatic
    fun formatLongString(inputString: String?): String {
        try {
            // Null, empty or non-integer text (such as "12.5") gives "0". Whole numbers are
            // grouped for the locale, so "1234567" becomes "1,234,567" in English.
            if (inputString != null && inputString != "") {
                val inputNumber = inputString.toLong()
                return formatLongForLocale(inputNumber)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return "0"
    }

}
