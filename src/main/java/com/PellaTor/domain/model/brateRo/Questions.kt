package com.pellator.domain.model.brateRo

data class Questions(
    var index: Int,
    val question: String? = null,
    val answers: List<String>? = null
) {
}
