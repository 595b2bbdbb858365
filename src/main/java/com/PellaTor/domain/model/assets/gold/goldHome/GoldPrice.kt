/*
 * Serializable gold quote whose Long price fields default to zero.
 */
package com.pellator.domain.model.assets.gold.goldHome

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.sql.Timestamp

class GoldPrice : Serializable {

    var buy: Long = 0

    var sell: Long = 0

    var midPrice: Long = 0

    /**
     * Gson fills this from the JSON key updated_at.
     */
    @SerializedName("updated_at")
    var updatedAt: Timestamp? = null

    var installment: Long = 0
}
