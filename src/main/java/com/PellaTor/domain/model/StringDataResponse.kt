package com.pellator.domain.model

/**
 * The data of a call that answers with a message only.
 */
class StringDataResponse {
    var message: String? = null
}
