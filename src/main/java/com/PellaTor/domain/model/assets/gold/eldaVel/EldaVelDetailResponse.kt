package com.pellator.domain.model.assets.gold.eldaVel

import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail
import com.pellator.domain.model.wallet.transactionHistory.LocalProductTransactionBanner
import java.sql.Timestamp

/**
 * Equality and hashCode cover every field, including the mutable ones, so changing one while the
 * object is a hash set or map key breaks lookups. Only eldaVelAmount is Double.
 */
data class EldaVelDetailResponse(
    val title: String?,
    val heading1: HeadingItem?,
    val heading2: HeadingItem?,
    val heading3: HeadingItem?,
    val invoiceDetails: List<InvoiceDetail>?,
    val allowCancel: Boolean,
    val banner: LocalProductTransactionBanner?,
    @JvmField var status: String?,
    @JvmField var tenure: Int,
    @JvmField var installmentIndex: Long,
    @JvmField var eldaVelAmount: Double,
    @JvmField var totalPaid: Long,
    @JvmField var totalAmount: Long,
    var dueDate: Timestamp?,
    var fine: Long,
    var totalFine: Long,
    var totalCommissionAmountPaid: Long,
    var latePaymentFine: Long,
    @JvmField var cashBack: Long,
    @JvmField var adminFee: Long,
    var downPayment: Long,
    @JvmField var installmentData: List<EldaVelInstallmentDetails>?
)
