/*
 * Holds a single optional message, null unless one is supplied.
 */
package com.pellator.domain.model.userProfile

data class AdditionalDocumentResponseData (
        var message: String? = null
)
