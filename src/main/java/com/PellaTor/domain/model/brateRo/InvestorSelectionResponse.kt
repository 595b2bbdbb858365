/*
 * Groups a question list, per-option scores and a total score; the lists, their elements and the
 * total may all be null.
 */
package com.pellator.domain.model.brateRo

data class InvestorSelectionResponse(
    var questions: List<Questions?>?,
    var optionsScore: List<Int?>?,
    var totalScore: TotalScore?
) {
}
