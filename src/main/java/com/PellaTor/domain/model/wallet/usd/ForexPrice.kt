/*
 * Holds one price record: an Int id, three Long prices and a nullable timestamp. Anyone can read
 * these values, but only code inside the class can set them.
 */
package com.pellator.domain.model.wallet.usd

import java.io.Serializable
import java.sql.Timestamp

class ForexPrice : Serializable {

    var partnerPriceId: Int = 0
        private set

    /**
     * The prices are Long, so they hold whole numbers only, and each starts at 0.
     */
    var midPrice: Long = 0
        private set

    var buyBackPrice: Long = 0
        private set

    var sellPrice: Long = 0
        private set

    /**
     * Stays null until it is set.
     */
    var updatedAt: Timestamp? = null
        private set
}
