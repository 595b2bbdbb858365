/*
 * Carries an optional question, type, selected option, asset slug, asset type and language, all
 * mutable.
 */
package com.pellator.domain.model.synoRio.feed

data class SubmitFeedUserRequest(
    var question : String?,
    var type : String?,
    var optionSelected : String?,
    var assetSlug : String?,
    var assetType : String?,
    var lang : String?,
)
