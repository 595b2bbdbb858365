/*
 * Has the same six nullable, mutable fields as SubmitFeedUserRequest, and data-class equality
 * compares all six.
 */
package com.pellator.domain.model.synoRio.feed

data class SubmitFeedbackResponse(
    var question : String?,
    var type : String?,
    var optionSelected : String?,
    var assetSlug : String?,
    var assetType : String?,
    var lang : String?,
)
