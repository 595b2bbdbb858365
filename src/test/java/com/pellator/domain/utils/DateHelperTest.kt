/*
 * Checks DateHelper's listing of a date range and its day-level comparison of parsed timestamps.
 */
package com.pellator.domain.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateHelperTest {

    @Test
    fun datesBetweenIncludeBothEndsAndCrossMonths() {
        // The range crosses a leap day, and both end dates are listed.
        assertEquals(listOf("2024-02-28", "2024-02-29", "2024-03-01"), DateHelper.getDatesBetween("2024-02-28", "2024-03-01"))
        assertEquals(listOf("2024-05-05"), DateHelper.getDatesBetween("2024-05-05", "2024-05-05"))
        // An end before the start gives an empty list, not an error.
        assertTrue(DateHelper.getDatesBetween("2024-05-06", "2024-05-05").isEmpty())
    }

    @Test
    fun parsedTimestampsCompareByCalendarDay() {
        val morning = DateHelper.parseTimestamp("2024-05-05T08:00:00")
        val sameDay = DateHelper.parseTimestamp("2024-05-05")
        val nextDay = DateHelper.parseTimestamp("2024-05-06")
        // A date-time string and a date-only string on the same day compare equal despite the
        // eight o'clock hour.
        assertTrue(DateHelper.isSameDay(morning, sameDay))
        assertFalse(DateHelper.isSameDay(sameDay, nextDay))
        // A null side compares as not the same day.
        assertFalse(DateHelper.isSameDay(null, sameDay))
        assertNull(DateHelper.parseTimestamp("not a date"))
    }
}
