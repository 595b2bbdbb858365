/*
 * Pairs an inspire list of Values, which may be null, with a non-null totalPageCount.
 */
package com.pellator.domain.model.oblaLix

import com.pellator.domain.model.Values

data class OblaLixInspireResponse(
    var inspires: List<Values>?,
    var totalPageCount: Int,
)
