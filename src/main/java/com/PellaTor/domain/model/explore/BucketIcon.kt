/*
 * Colored and black icon variants, both mutable and nullable.
 */
package com.pellator.domain.model.explore

data class BucketIcon(
    var coloredIcon: String?,
    var blackIcon: String?
)
