/*
 * Mutable response holding nullable lists of bucket items and structures.
 */
package com.pellator.domain.model.explore

class ExploreBucketCategoryResponse(

    var buckets : List<BucketItem>? ,
    var structure : List<Structure>?
)
