/*
 * Banner color, title and description as mutable fields, each allowed null.
 */
package com.pellator.domain.model.oblaLix

data class WarningBanner(
    var color: String?,
    var title: String?,
    var description: String?
)
