/*
 * Holds the data for one invoice detail row: key and value text with colors and bold flags, an
 * optional info popup, a divider, chips and dropdown lists.
 */
package com.pellator.domain.model.wallet.transactionHistory

import com.pellator.domain.model.pocket.ChipDetails
import com.google.gson.annotations.SerializedName

/**
 * Gson fills infoPopup from either the "infoPopup" or "popupInfo" JSON key, and valueLeftIcon from
 * "valueLeftIcon" or "icon". isExpanded is the one mutable field and starts as false.
 */
data class InvoiceDetail(
    val allowCopy: Boolean,
    val key: String?,
    val value: String?,
    val info: String?,
    val viewType: String,
    val strikerValue: String?,
    val strikerColor: String?,
    val valueColor: String?,
    val valueDescription: String?,
    val subValue: String?,
    val subValueColor: String?,
    val showInfo: Boolean,
    @SerializedName(value = "infoPopup", alternate = ["popupInfo"])
    val infoPopup: InfoPopup?,
    val isKeyBold: Boolean,
    val isValueBold: Boolean,
    val showDivider: Boolean,
    val dividerColor: String?,
    val dropDown: List<DropDownData>?,
    val chipDetail: ChipItem?,
    var isExpanded: Boolean = false,
    val listDistribution: List<DropDownData>?,
    @SerializedName(value = "valueLeftIcon", alternate = ["icon"])
    val valueLeftIcon: String?,
    val leftChildChip: ChipDetails?,
    val rightChildChip: ChipDetails?
)
