/*
 * Serializable pair of question and answer ID strings, both null until set.
 */
package com.pellator.domain.model.brateRo

import java.io.Serializable

class BrateRoQuestionOptions : Serializable {

    var questionId: String? = null

    var answerId: String? = null
}
