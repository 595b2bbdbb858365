package com.pellator.domain.model.assets.gold.goldTransaction

import java.sql.Timestamp

/**
 * The order of a completed gold buy or sell.
 */
class WelbeVexResponse {
    var quantity: Double = 0.0
    var finalAmount: Double = 0.0
    var unitPrice: Long = 0
    var createdAt: Timestamp? = null
}
