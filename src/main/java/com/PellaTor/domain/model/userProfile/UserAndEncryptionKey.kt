/*
 * Pairs a user with an encrypted token, and either one may be null.
 */
package com.pellator.domain.model.userProfile

data class UserAndEncryptionKey(
    val user: User?, val token: EncryptedTokenVal?
    )
