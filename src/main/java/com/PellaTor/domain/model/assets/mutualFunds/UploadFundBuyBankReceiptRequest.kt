/*
 * Pairs an optional receipt file with a required fund transaction id.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.File

data class UploadFundBuyBankReceiptRequest(

    val fundPaymentReceipt:File? = null,
    val fundTransactionId:Long
)
