/*
 * Top-up limits as raw Long numbers and as preformatted strings, plus optional chip details.
 */
package com.pellator.domain.model.wallet.topUp

import com.pellator.domain.model.pocket.ChipDetail

/**
 * A plain class rather than a data class, so equals compares references, not field values.
 */
class TopUpInputResponse (

    val title: String?,

    val minimumTopupAmount: Long,

    val maximumTopupAmount: Long,

    val minimumTopupAmountFormatted: String?,

    val maximumTopupAmountFormatted: String?,

    val chipDetails: List<ChipDetail>?
)
