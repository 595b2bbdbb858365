/*
 * Event name with an untyped payload; @JvmField makes data a plain field.
 */
package com.pellator.domain.model.socket

data class SocketDataResponse(
    var eventName: String?,
    @JvmField var data: Any?,
)
