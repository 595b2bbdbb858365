/*
 * Carries one key-value row with its color, arrow icon and optional info popup, and every field
 * may be null.
 */
package com.pellator.domain.model.pocket

data class ReturnItem(
    val key: String?,
    val value: String?,
    val color: String?,
    val arrowIcon: String?,
    val popupInfo: PocketInfoPopUp?
) {
    override fun toString(): String {
        return "ReturnItem(key=$key, value=$value, color=$color, arrowIcon=$arrowIcon, popupInfo=$popupInfo)"
    }
}
