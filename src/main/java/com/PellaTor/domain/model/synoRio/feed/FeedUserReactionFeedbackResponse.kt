/*
 * Wraps a nullable list of feedback questions, so callers must handle null.
 */
package com.pellator.domain.model.synoRio.feed

import java.util.ArrayList

data class FeedUserReactionFeedbackResponse(
    val questions: ArrayList<FeedbackQuestions>?
)
