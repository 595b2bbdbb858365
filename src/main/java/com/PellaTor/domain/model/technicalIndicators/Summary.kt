/*
 * Tallies buy, sell and neutral counts as non-null Ints beside nullable display text, icon and
 * color.
 */
package com.pellator.domain.model.technicalIndicators

data class Summary(
    var icon: String?,
    var buyCount: Int,
    var sellCount: Int,
    var neutralCount: Int,

    var signal: String?,
    var color: String?,
    var popUpTitle: String?,
    var popUpDescription: String?,
    var title: String?
)
