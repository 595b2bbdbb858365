/*
 * Asset bucket summary with an icon and an average percentage change plus its colors; only
 * showFilter is non-null.
 */
package com.pellator.domain.model.explore

data class BucketDetails(
    val bucketTitle: String?,
    val bucketDescription: String?,
    val bucketIcon: BucketIcon?,
    val averagePercentageChange: String?,
    val averagePercentageChangeColor: String?,
    val arrowColor: String?,
    val showFilter: Boolean
)
