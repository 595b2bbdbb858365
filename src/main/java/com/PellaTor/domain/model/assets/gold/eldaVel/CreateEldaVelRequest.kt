/*
 * Mutable fields for a creation request; partnerReference stays null unless it is set.
 */
package com.pellator.domain.model.assets.gold.eldaVel

class CreateEldaVelRequest {

    var goldAmount: Double = 0.00
    var partnerReference: String? = null
    var tenure: Int = 0
    var unitPrice: Long = 0

}
