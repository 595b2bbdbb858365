/*
 * Holds five nullable strings: icon, title, date and two right-side placeholders.
 */
package com.pellator.domain.model.pocket

data class PocketHistoryItem(
    val icon: String?,
    val title: String?,
    val date: String?,
    val topRightPlaceHolder: String?,
    val bottomRightPlaceHolder: String?
)
