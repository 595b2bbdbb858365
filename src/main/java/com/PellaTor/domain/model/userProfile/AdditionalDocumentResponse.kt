/*
 * Wraps a status code, default 0, with optional message data.
 */
package com.pellator.domain.model.userProfile

class AdditionalDocumentResponse (
        var statusCode:Int =0,
        var data: AdditionalDocumentResponseData? = null
)
