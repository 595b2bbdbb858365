/*
 * Holds one mutable, non-null content string in a data class.
 */
package com.pellator.domain.model

data class PostEncryptionRequest(var content: String)
