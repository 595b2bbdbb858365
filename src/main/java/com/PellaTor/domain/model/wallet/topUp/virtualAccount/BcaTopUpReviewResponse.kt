/*
 * Holds the text and amount shown when reviewing a top-up; every field except the Long amount may
 * be null.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class BcaTopUpReviewResponse(
    val heading: String?,
    val amountInfo: String?,
    val amountFormatted: String?,
    val amount: Long,
    val accountName: String?,
    val accountNameInfo: String?,
    val tnc: String?

){
    /**
     * Replaces the generated toString with the same field order; a null field prints as the word
     * null through string concatenation.
     */
    override fun toString(): String {
        return ("BcaTopUpReviewResponse(heading=" + heading + ", amountInfo=" + amountInfo +
                ", amountFormatted=" + amountFormatted +
                ", amount=" + amount + ", accountName=" + accountName +
                ", accountNameInfo=" + accountNameInfo +
                ", tnc=" + tnc + ')'
                )
    }
}
