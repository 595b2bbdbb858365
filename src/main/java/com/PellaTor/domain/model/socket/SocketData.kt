/*
 * Socket payload with an optional current price; success defaults to false.
 */
package com.pellator.domain.model.socket

class SocketData {
    var currentPrice: SocketDataCurrentPrice? = null
    var success: Boolean = false
}
