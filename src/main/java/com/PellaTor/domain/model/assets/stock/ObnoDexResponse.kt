/*
 * Top level of a two-level list: KeyRatioParent groups, each holding KeyRatioChild rows.
 */
package com.pellator.domain.model.assets.stock

data class ObnoDexResponse(
    val items: List<KeyRatioParent>?
)
