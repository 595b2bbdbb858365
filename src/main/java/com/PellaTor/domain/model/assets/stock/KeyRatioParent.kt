/*
 * Groups KeyRatioChild rows under one nullable title, nested in ObnoDexResponse.
 */
package com.pellator.domain.model.assets.stock

data class KeyRatioParent(
    val title: String?,
    val fields: List<KeyRatioChild>?
)
