/*
 * Groups the values a crypto withdrawal request carries; amounts, prices and fees stay strings,
 * and every property is nullable except one flag.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoWithdrawalTransactionRequest(
    val cryptocurrency : String?,
    val quantity : String?,
    val custodianAssetId : String?,
    val destinationAddress : String?,
    val otp : String?,
    val pin : String?,
    val token : String?,
    val unitPrice : String?,
    val withdrawalFee:String?,
    val recipientName:String?,
    val isSelfTransfer: Boolean,
    val tag:String?,
    val senderHomeAddress:String?,
    val receiverHomeAddress:String?,
    val emailOtp : String?
)
