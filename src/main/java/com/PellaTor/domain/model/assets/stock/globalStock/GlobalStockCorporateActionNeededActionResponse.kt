/*
 * Holds one corporate action on a global stock: what it is, when it occurs, whether the holder
 * must act, and the buy and sell options on offer. Every field except isActionNeeded may be null,
 * and toString is written out by hand.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.sql.Timestamp

data class GlobalStockCorporateActionNeededActionResponse(
    val companyCode: String?,
    val actionType: String?,

    val title: String?,

    val description: String?,

    val corporateActionTime: Timestamp?,

    val isActionNeeded: Boolean,

    val buy: AvailableAction?,

    val sell: AvailableAction?,

    val additionalInformation: String?,

    val warningMessage: String?,

    val iconUrl: String?,
) {
    /**
     * The output follows the data class default shape, with fields in constructor order; a null
     * field prints as the text null.
     */
    override fun toString(): String = buildString {
        append("GlobalStockCorporateActionNeededActionResponse(")
        append("companyCode=").append(companyCode)
        append(", actionType=").append(actionType)
        append(", title=").append(title)
        append(", description=").append(description)
        // A Timestamp prints in its JDBC form, such as 2020-01-01 09:30:00.0.
        append(", corporateActionTime=").append(corporateActionTime)
        append(", isActionNeeded=").append(isActionNeeded)
        append(", buy=").append(buy)
        append(", sell=").append(sell)
        append(", additionalInformation=").append(additionalInformation)
        append(", warningMessage=").append(warningMessage)
        append(", iconUrl=").append(iconUrl)
        append(')')
    }
}
