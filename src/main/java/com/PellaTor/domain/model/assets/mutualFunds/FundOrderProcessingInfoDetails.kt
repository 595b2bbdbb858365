/*
 * Mutable title, description and content list, each null until set.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundOrderProcessingInfoDetails  {
    var title: String? = null
    var description: String? = null
    var content: List<Content>? = null
}
