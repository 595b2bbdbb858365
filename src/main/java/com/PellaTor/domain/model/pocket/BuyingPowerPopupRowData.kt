/*
 * One immutable popup row: texts, an icon, separator and bold flags, and two chip slots.
 */
package com.pellator.domain.model.pocket

import java.io.Serializable

/**
 * Because rows are java.io.Serializable, a non-null ChipDetails value must itself be serializable
 * for a row to serialize.
 */
data class BuyingPowerPopupRowData(
    val title: String?,
    val value: String?,
    val icon: String?,
    val subtitle: String?,
    val subValue: String?,
    val showSeperator: Boolean?,
    val isRowBold: Boolean?,
    val chipDetail: ChipDetails?,
    val rightChildChip: ChipDetails?
) : Serializable
