/*
 * Wraps one nullable AssetQuestions value that stays reassignable after construction.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.assets.AssetQuestions

data class QuestionsResponse(
    var questions: AssetQuestions?
)
