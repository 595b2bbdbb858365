/*
 * Holds a chip's text and its text, background and border colors as nullable, unparsed strings.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class ChipItem(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
)
