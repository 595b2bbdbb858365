package com.pellator.Pluang.utils.helpers

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Amounts are shown and read back with the separators of the app's language: Indonesian groups
 * with dots and marks decimals with a comma, English the other way round.
 */
@RunWith(RobolectricTestRunner::class)
class NumberFormatHelperTest {

    @After
    fun resetLanguage() {
        LanguageHelper.useEnglish = false
    }

    @Test
    fun amountsUseTheSeparatorsOfTheLanguage() {
        LanguageHelper.useEnglish = false
        assertEquals("1.234.567,5", NumberFormatHelper.formatBigDecimalAmount(BigDecimal("1234567.5")))
        assertEquals("-0,25", NumberFormatHelper.formatBigDecimalAmount(BigDecimal("-0.25")))
        assertEquals("0,00", NumberFormatHelper.formatBigDecimalAmount(BigDecimal.ZERO))
        assertEquals(1234.5, NumberFormatHelper.parseLocalizedDouble("1.234,5"), 0.0)

        LanguageHelper.useEnglish = true
        assertEquals("1,234,567.5", NumberFormatHelper.formatBigDecimalAmount(BigDecimal("1234567.5")))
        assertEquals("-12,000.75", NumberFormatHelper.formatBigDecimalAmount(BigDecimal("-12000.75")))
        assertEquals(1234.5, NumberFormatHelper.parseLocalizedDouble("1,234.5"), 0.0)
        // Text that is not a number reads as zero.
        assertEquals(0.0, NumberFormatHelper.parseLocalizedDouble("abc"), 0.0)
    }
}
