/*
 * Connection flag is required; data, event and error default to null.
 */
package com.pellator.domain.model.socket

data class SocketResponse(
    var data: SocketData? = null,
    var event: String? = null,
    var isConnected: Boolean,
    var error: Throwable? = null
)
