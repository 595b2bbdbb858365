/*
 * Request model for uploading a top-up payment receipt, with the receipt as a File and every other
 * value, even amount and date, as a non-null String.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

import java.io.File

data class BcaUploadPaymentReceiptRequest(
    val topupId: String,
    val senderName: String,
    val accountNumber: String,
    val bankCode: String,
    val amount: String,
    val date: String,
    val paymentReceipt: File
)
