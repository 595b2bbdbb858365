/*
 * Holds a non-null list of fee groups, each one a FeesTaxes.
 */
package com.pellator.domain.model.influnencer

data class BrivaBexResponse(
    var fees: List<FeesTaxes>
)
