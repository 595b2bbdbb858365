/*
 * Bundles a nullable link, title and two descriptions with chip details, the only field that
 * cannot be null.
 */
package com.pellator.domain.model.influnencer

import com.pellator.domain.model.pocket.ChipDetails

data class Info(
    var link: Link?,
    var feeDescription: String?,
    var description: String?,
    var chipDetails: ChipDetails,
    var title: String?
) {
}
