/*
 * Pairs a headline list of Values, which may be null, with a non-null totalPageCount.
 */
package com.pellator.domain.model.oblaLix

import com.pellator.domain.model.Values

data class OblaLixHeadlinesResponse(
    var headlines: List<Values>?,
    var totalPageCount: Int,
)
