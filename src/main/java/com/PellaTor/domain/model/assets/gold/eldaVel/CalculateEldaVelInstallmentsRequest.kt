/*
 * Carries the gold amount and tenure for an installment calculation, both defaulting to zero.
 */
package com.pellator.domain.model.assets.gold.eldaVel

data class CalculateEldaVelInstallmentsRequest(
    var goldAmount: Double = 0.00,
    var tenure: Int = 0
)
