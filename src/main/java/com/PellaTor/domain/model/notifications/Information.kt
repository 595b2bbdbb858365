/*
 * Holds nullable name, type and identifier strings, plus fund details kept as an untyped Gson
 * JsonElement that defaults to null.
 */
package com.pellator.domain.model.notifications

import com.google.gson.JsonElement

data class Information(
    var name: String?,
    var type: String?,
    var id: String?,
    var rewardId: String?,
    var number: String?,
    var fundCode: String?,
    var tableName: String?,
    var fundInfo: JsonElement? = null
)
