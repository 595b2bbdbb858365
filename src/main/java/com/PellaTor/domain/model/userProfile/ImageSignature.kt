/*
 * Mutable data class; equals and hashCode follow both current string values.
 */
package com.pellator.domain.model.userProfile

data class ImageSignature (
    var value: String,
    var mimeType: String
)
