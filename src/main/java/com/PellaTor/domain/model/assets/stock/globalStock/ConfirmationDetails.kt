/*
 * Serializable row of a confirmation view, holding key/value text, an image, separator settings,
 * chips, buying-power info and sub key/value text.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.pocket.ChipDetails
import java.io.Serializable

data class ConfirmationDetails(
    val key: String?,
    val value: String?,
    val image: String?,
    val isSeperator: Boolean?,
    val separatorColor: String?,
    val tag: String?,
    val rightValueChip: ChipDetails?,
    val leftChildChip: ChipDetails?,
    val rightChildChip: ChipDetails?,
    val info: BuyingPowerDetails?,
    val identifier: String?,
    val isBold: Boolean?,
    val isFree : Boolean?,
    val subkey: String?,
    val subValue: String?,
    var isDropDownExpanded: Boolean = false,
    val textSize: Int?,
    val isSmall : Boolean,
) : Serializable
