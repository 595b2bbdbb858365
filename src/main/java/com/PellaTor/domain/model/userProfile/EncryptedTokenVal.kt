/*
 * Immutable wrapper around one nullable string, so callers must handle null themselves.
 */
package com.pellator.domain.model.userProfile

data class EncryptedTokenVal(
        val encryptedToken : String?
)
