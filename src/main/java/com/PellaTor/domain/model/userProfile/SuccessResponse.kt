/*
 * Holds one read-only, nullable message that is initialized to null.
 */
package com.pellator.domain.model.userProfile

class SuccessResponse {
    val message: String? = null
}
