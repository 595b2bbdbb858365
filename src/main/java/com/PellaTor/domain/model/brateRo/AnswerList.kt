/*
 * Holds one answer's text and score, plus a selection flag that starts false.
 */
package com.pellator.domain.model.brateRo

data class AnswerList(
    var answers: String?,
    var isSelected: Boolean = false,
    var score: Int
) {
}
