/*
 * Serializable holder for an estimated unit price Timestamp and a VirtualAccount, both mutable and
 * initially null.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable
import java.sql.Timestamp

class Info : Serializable {
    var estimatedUnitPriceDate: Timestamp? = null
    var virtualAccount: VirtualAccount? = null
}
