/*
 * Holds nullable display strings for a bottom snack bar, plus an optional click action and a Long
 * disbursementDate.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.synoRio.ClickAction

data class BottomSnackBar(
    val icon: String?,
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val clickAction: ClickAction?,
    val disbursementDate: Long?
)
