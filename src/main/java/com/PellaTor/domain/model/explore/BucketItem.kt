/*
 * Mutable bucket entry; only isSelected is non-null, so every other field needs a null check.
 */
package com.pellator.domain.model.explore

class BucketItem (
    var name : String?,
    var id : String?,
    var icon : BucketIcon?,
    var bucketCode : String?,
    var percentageChange : String?,
    var isSelected : Boolean,
    var arrowIcon : String?,
    var arrowImage : String?,
    var color : String?
)
