/*
 * One row inside KeyRatioParent.fields, with nullable key, value and description strings.
 */
package com.pellator.domain.model.assets.stock

data class KeyRatioChild(
    val key: String?,
    val value: String?,
    val description: String?
)
