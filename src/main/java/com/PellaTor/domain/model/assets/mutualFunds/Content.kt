/*
 * Mutable holder pairing a subtitle with a sub-description, both null until set.
 */
package com.pellator.domain.model.assets.mutualFunds

class Content {
    var subDescription: String? = null
    var subTitle: String? = null
}
