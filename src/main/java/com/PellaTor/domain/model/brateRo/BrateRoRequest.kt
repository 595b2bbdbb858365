package com.pellator.domain.model.brateRo

import java.io.Serializable

/**
 * All parameters have defaults, so BrateRoRequest() gives score 0, profile null.
 */
data class BrateRoRequest(
    var score: Int = 0,
    var profile: String? = null,
    var answers: List<BrateRoQuestionOptions>? = null
) : Serializable
