/*
 * Describes a fee where feePercentage may be null but dummyFeePercentage always has a value. Label
 * text and an InfoPopup are optional, and a present InfoPopup must be serializable for Java
 * serialization to succeed.
 */
package com.pellator.domain.model.wallet.usd

import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import java.io.Serializable

data class ForexFeesDetails(
    val feePercentage: Double?,
    val dummyFeePercentage: Double,
    val conversionLabelText: String?,
    val info: InfoPopup?
) : Serializable
