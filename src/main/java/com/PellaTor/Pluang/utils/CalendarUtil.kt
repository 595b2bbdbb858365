/*
 * Computes a whole-year age and checks adulthood from "yyyy-MM-dd" strings, and reformats such a
 * string for display as "dd MMM yyyy".
 */
package com.pellator.Pluang.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

fun calculateAge(year: Int, month: Int, day: Int): Int {

    val today = GregorianCalendar()

    val todayYear = today.get(Calendar.YEAR)
    val todayMonth = today.get(Calendar.MONTH)
    val todayDay = today.get(Calendar.DAY_OF_MONTH)

    // apply changes today itself, so today's fields must be read first. The input month is
    // 1-based, while Calendar months start at 0.
    val dob = today.apply { set(year, month - 1, day) }

    var age = todayYear - dob.get(Calendar.YEAR)

    // One year is taken off until the birthday is reached this year, first by month and then by
    // day within the same month.
    if (todayMonth < dob.get(Calendar.MONTH)) {
        age--
    } else if (todayMonth == dob.get(Calendar.MONTH) && todayDay < dob.get(Calendar.DAY_OF_MONTH)) {
        age--
    }

    return age
}

fun formatDateOfBirth(dateOfBirth: String): String {
    val fromFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    // Strict parsing rejects out-of-range parts such as month 13, and the method then returns an
    // empty string instead of rolling the date over.
    fromFormat.isLenient = false

    val toFormat: DateFormat = SimpleDateFormat("dd MMM yyyy")
    toFormat.isLenient = false

    return try {
        toFormat.format(fromFormat.parse(dateOfBirth))
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

fun isAdult(dateOfBirth: String): Boolean {
    // Fewer than three dash-separated parts, or parts that are not numbers, throw from this
    // method.
    val split = dateOfBirth.split("-").toTypedArray()
    val year = split[0].toInt()
    val month = split[1].toInt()
    val day = split[2].toInt()

    val age = calculateAge(year, month, day)

    // The threshold is inclusive, so an age of exactly 17 counts as adult.
    return age >= 17
}
