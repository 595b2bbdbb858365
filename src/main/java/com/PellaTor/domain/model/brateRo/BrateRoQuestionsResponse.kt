package com.pellator.domain.model.brateRo

/**
 * index defaults to 0.
 */
data class BrateRoQuestionsResponse(
    val index: Int = 0,
    val question: String,
    val answers: List<BrateRoQuestionOptionsResponse>

) {

}
