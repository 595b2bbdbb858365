/*
 * Picks rupiah or USD format, and whether a value is marked as approximate.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

enum class FundTextType {
    USD_FORMAT,
    IDR_FORMAT,
    IDR_ABOUT_EQUAL_FORMAT,
    USD_ABOUT_EQUAL_FORMAT
}
