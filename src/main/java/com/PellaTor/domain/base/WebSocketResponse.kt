package com.pellator.domain.base

/**
 * One socket message: the event (topic) it came on and its payload as JSON text.
 */
data class WebSocketResponse(
    val responseReference: String?,
    val responseData: String?
)
