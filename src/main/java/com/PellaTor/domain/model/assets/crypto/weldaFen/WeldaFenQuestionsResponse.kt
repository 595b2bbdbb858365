/*
 * Wraps one AssetQuestions value in a single response object.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

import com.pellator.domain.model.assets.AssetQuestions

data class WeldaFenQuestionsResponse(
    val questions: AssetQuestions
)
