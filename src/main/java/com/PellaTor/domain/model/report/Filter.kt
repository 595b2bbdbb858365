/*
 * Immutable holder pairing a title, query parameter and action title with an optional list of
 * key-value options; every field may be null.
 */
package com.pellator.domain.model.report

import com.pellator.domain.model.assets.KeyValueModel

data class Filter(
    val title: String?,
    val queryParam: String?,
    val actionTitle: String?,
    val values: List<KeyValueModel>?
)
