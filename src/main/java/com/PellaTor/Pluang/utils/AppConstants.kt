package com.pellator.Pluang.utils

/**
 * Fixed addresses that the auto-invest screens read. The first commit does not hold their values;
 * each one here points at an example host, as in Consts.
 */
object AppConstants {

    /** The auto-invest terms page that the confirmation opens in the browser. */
    const val RECURRING_TNC = "https://pages.example/recurring/terms"
}
