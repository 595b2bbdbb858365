/*
 * Chooses how setBalanceText shows a balance: currency format or approximate sign.
 */
package com.pellator.Pluang.ui.pockets

enum class PocketTextType {
    USD_FORMAT,
    IDR_FORMAT,
    IDR_ABOUT_EQUAL_FORMAT,
    USD_ABOUT_EQUAL_FORMAT
}
