package com.pellator.domain.model.brateRo

data class Questions(
    var index: Int,
    val question: String? = null,
    val answers: List<String>? = null,
    /** The answers with their scores, for the profile selection's questions. */
    val answerList: List<AnswerList>? = null
) {
}
