/*
 * Holds one titled figure, kept both as formatted text and as a non-null Int.
 */
package com.pellator.domain.model.oblaLix

data class Info(
    var title: String?,
    var description: String?,
    var formattedValue: String?,
    var value: Int,
)
