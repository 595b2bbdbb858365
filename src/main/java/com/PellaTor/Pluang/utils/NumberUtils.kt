/*
 * Turns numbers into display strings and back, with dot or comma as the decimal mark picked by
 * LanguageHelper.useEnglish, and rounds Doubles to cents or to a set number of decimals.
 * Formatting splits the plain number text at its dots, groups the integer digits through
 * NumberFormatHelper and joins the fraction digits back unchanged. Rounding first builds a
 * BigDecimal from the Double's printed text, then floors, ceils or rounds half up. The wrappers at
 * the end carry their own JVM names.
 */
package com.pellator.Pluang.utils

import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun formatDecimalString(value: String?): String {
    if (LanguageHelper.useEnglish) {
        return try {
            when {
                value != null -> when {
                    "-" !in value -> {
                        val units = value.split(".")
                        if (units.size > 1) {
                            "${NumberFormatHelper.formatLongForLocale(units[0].toLong())}.${units[1]}"
                        }
                        else
                            "${NumberFormatHelper.formatLongForLocale(units[0].toLong())}"
                    }

                    value.toDouble() != 0.0 -> {
                        val units = value.split(".")
                        if (units.size > 1) {
                            // For "-0.5" units[0] is "-0", and its toLong() is 0, which would lose
                            // the sign, so the minus is written back by hand.
                            if (units[0].startsWith("-0")) {
                                "-${NumberFormatHelper.formatLongForLocale(units[0].toLong())}.${units[1]}"
                            } else
                                "${NumberFormatHelper.formatLongForLocale(units[0].toLong())}.${units[1]}"
                        } else {
                            if (units[0].startsWith("-0")) {
                                "-${NumberFormatHelper.formatLongForLocale(units[0].toLong())}"
                            }
                            else
                                "${NumberFormatHelper.formatLongForLocale(units[0].toLong())}"
                        }
                    }

                    else -> "0.00"
                }

                else -> "0.00"
            }
        } catch (e: Exception) {
            e.localizedMessage
            value ?: ""
        }
    }else{
        // Same steps as the English branch, but the fraction is joined after a comma, so "1234.5"
        // gives the grouped 1234 then ",5".
        return try {
            when {
                value != null -> when {
                    "-" !in value -> {
                        val units = value.split(".")
                        if (units.size > 1) {
                            "${NumberFormatHelper.formatLongForLocale(units[0].toLong())},${units[1]}"
                        } else
                            "${NumberFormatHelper.formatLongForLocale(units[0].toLong())}"
                    }

                    value.toDouble() != 0.0 -> {
                        val units = value.split(".")
                        if (units.size > 1) {
                            if (units[0].startsWith("-0")) {
                                "-${NumberFormatHelper.formatLongForLocale(units[0].toLong())},${units[1]}"
                            } else
                                "${NumberFormatHelper.formatLongForLocale(units[0].toLong())},${units[1]}"
                        } else {
                            if (units[0].startsWith("-0")) {
                                "-${NumberFormatHelper.formatLongForLocale(units[0].toLong())}"
                            } else
                                "${NumberFormatHelper.formatLongForLocale(units[0].toLong())}"
                        }
                    }

                    else -> "0,00"
                }

                else -> "0,00"
            }
        } catch (e: Exception) {
            e.localizedMessage
            value ?: ""
        }
    }
}

/**
 * The digits are read from toPlainString(), so a value such as 1E-7 or 1E+3 shows its plain digits,
 * never its exponent form.
 */
fun BigDecimal.formatForDisplay(): String {
    // The sign comes from comparing against zero, so zero at any scale, such as 0.000, prints as
    // "0.00" or "0,00". The integer part must fit in a Long; a larger one makes toLong() throw,
    // and the catch returns toString(), which may use exponent form.
    return try {
        if (LanguageHelper.useEnglish) {
            when {
                this > BigDecimal.ZERO -> {
                    val units = this.toPlainString().split(".")
                    if (units.size > 1) {
                        "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}.${units[1]}"
                    } else
                        "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}"
                }

                this.compareTo(BigDecimal.ZERO) == 0 -> {
                    "0.00"
                }

                else -> {
                    val units = this.toPlainString().split(".")
                    // A value between -1 and 0, such as -0.25, has integer part "-0", which
                    // toLong() turns into 0, so the minus sign is added explicitly.
                    if (units[0].startsWith("-0")) {
                        if (units.size > 1) {
                            "-${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}.${units[1]}"
                        } else
                            "-${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}"
                    } else {
                        if (units.size > 1) {
                            "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}.${units[1]}"
                        } else
                            "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}"
                    }
                }
            }
        }else{
            when {
                this > BigDecimal.ZERO -> {
                    val units = this.toPlainString().split(".")
                    if (units.size > 1) {
                        "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())},${units[1]}"
                    } else
                        "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}"
                }

                this.compareTo(BigDecimal.ZERO) == 0 -> {
                    "0,00"
                }

                else -> {
                    val units = this.toPlainString().split(".")
                    if (units[0].startsWith("-0")) {
                        if (units.size > 1) {
                            "-${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())},${units[1]}"
                        } else
                            "-${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}"
                    } else {
                        if (units.size > 1) {
                            "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())},${units[1]}"
                        } else
                            "${NumberFormatHelper.formatGroupedDigits(LanguageHelper.useEnglish, units[0].toLong())}"
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.localizedMessage
        this.toString()
    }
}

/**
 * Mode 1 on 1.234 gives 123.4, then ceil 124, then 1.24. Mode -1 on -1.234 floors to -124 and
 * gives -1.24, since floor goes toward negative infinity. NaN or infinity make the BigDecimal
 * constructor throw, and nothing here catches it.
 */
fun Double.roundToCentsPrecise(roundingMode: Int): Double {
    // Convert to BigDecimal for exact decimal arithmetic
    val bigDecimal = BigDecimal(this.toString())
    // Multiply by 100 to move decimal point
    val multiplied = bigDecimal.multiply(BigDecimal("100")).toDouble()
    // -1 rounds down, 1 rounds up, anything else formats to two decimals
    val rounded = when (roundingMode) {
        -1 -> {
            kotlin.math.floor(multiplied)
        }
        1 -> {
            kotlin.math.ceil(multiplied)
        }
        else -> {
            return String.format(Locale.US, "%.2f", this).toDouble()
        }
    }

    // Move decimal point back
    return rounded / 100
}

/**
 * Locale.US always gives a dot whatever the language setting, so 1.5 with 3 gives "1.500". A
 * negative count makes an invalid format pattern, which throws and returns the fallback string.
 */
fun Double.formatWithDecimals(decimalCount: Int): String {
    return try {
        val bigDecimal = BigDecimal(this.toString())
        String.format(Locale.US, "%.${decimalCount}f", bigDecimal.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
        "0,00000000"
    }
}

/**
 * A count of 3 builds the pattern "0.000", which means at least one integer digit, exactly three
 * fraction digits and no grouping. Only mode -1 chooses FLOOR; any other value rounds half up, so
 * 1.239 with two decimals gives "1.23" under -1 and "1.24" otherwise.
 */
fun Double.formatWithRounding(decimalCount: Int, roundingMode: Int): String {
    return try {
        // A count of zero or below takes the setScale(0) branch, which turns 2.5 into "3", or into
        // "2" under mode -1.
        if (decimalCount > 0) {
            val bigDecimal = BigDecimal(this.toString())

            // Create the pattern for decimal formatting
            val decimalPattern = buildString {
                append("0.")
                repeat(decimalCount) { append("0") }
            }

            // Create DecimalFormatSymbols to ensure decimal point is used
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            val decimalFormat = DecimalFormat(decimalPattern, symbols)

            // Apply rounding mode: -1 rounds down, anything else rounds half up
            when (roundingMode) {
                -1 -> {
                    decimalFormat.roundingMode = RoundingMode.FLOOR
                }

                else -> {
                    decimalFormat.roundingMode = RoundingMode.HALF_UP
                }
            }

            decimalFormat.format(bigDecimal.toDouble())
        } else {
            // For zero decimal places, format without decimal point, rounded as above
            BigDecimal(this.toString()).setScale(0, if (roundingMode == -1) RoundingMode.FLOOR else RoundingMode.HALF_UP).toPlainString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "0,00000000"
    }
}


/**
 * The cents are worked out from the decimal the Double prints, so 0.07 gives 7 cents and not
 * 7.000000000000001, which ceil would take to 0.08.
 */
fun Double.roundToCents(roundingMode: Int): Double {
        // Multiply by 100 to work with cents
        val multiplied = BigDecimal.valueOf(this).multiply(BigDecimal(100)).toDouble()
        // 2.675 gives 267.5 cents, so mode 1 gives 2.68 and mode -1 gives 2.67. Any other mode
        // returns early, rounded half up to two decimals. NaN makes BigDecimal.valueOf throw, and
        // nothing here catches it.
        val roundedMultiplied = when (roundingMode) {
            -1 -> {
                kotlin.math.floor(multiplied)
            }
            1 -> {
                kotlin.math.ceil(multiplied)
            }
            else -> {
                return String.format(Locale.US, "%.2f", this).toDouble()
            }
        }
        // Divide back by 100 to get proper cents value
        return roundedMultiplied / 100
    }

fun String.parseLocalizedDouble(): Double {
    return try {
        val cleaned = this.trim { it <= ' ' } // Remove whitespace
        if (LanguageHelper.useEnglish) {
            NumberFormatHelper.removeCommas(cleaned).toDouble()
        }else {
            NumberFormatHelper.toDotDecimal(NumberFormatHelper.removeDots(cleaned)).toDouble()
        }
    } catch (e: NumberFormatException) {
        0.0
    }
}

/**
 * An extension compiles to a static method that takes its receiver as the first parameter. This
 * one would then share a JVM signature with formatDecimalString(String?), so the separate JVM name
 * prevents the clash.
 */
@JvmName("formatDecimalStringOf")
fun String.formatDecimalString(): String = formatDecimalString(this)

/**
 * The same JVM signature clash, here with the Double.formatWithDecimals extension.
 */
@JvmName("formatWithDecimalsOf")
fun formatWithDecimals(value: Double, decimalCount: Int): String = value.formatWithDecimals(decimalCount)

/**
 * The same clash, here with Double.roundToCents.
 */
@JvmName("roundToCentsOf")
fun roundToCents(value: Double, roundingMode: Int): Double = value.roundToCents(roundingMode)

/**
 * Accepts null and parses through NumberFormatHelper.parseLocalizedDouble, not through the String
 * extension in this file.
 */
@JvmName("parseLocalizedDoubleOf")
fun parseLocalizedDouble(value: String?): Double = NumberFormatHelper.parseLocalizedDouble(value)

fun BigDecimal.formatBigDecimal(): String = NumberFormatHelper.formatBigDecimal(this)

fun Double?.orDefaultDouble(): Double = this ?: 0.0
