/*
 * Lists recurring screen names; ASSET_LIST_SCREEN is its only constant.
 */
package com.pellator.Pluang.ui.pocket

enum class RecurringScreenName{
    ASSET_LIST_SCREEN
}
