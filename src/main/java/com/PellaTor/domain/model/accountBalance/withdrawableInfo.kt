/*
 * A titled, described list of KeyValueItems; every field may be null.
 */
package com.pellator.domain.model.accountBalance

data class withdrawableInfo(
    val title: String?,
    val data: List<KeyValueItems>?,
    val description: String?
)
