/*
 * Holds a non-null list of topic names for a socket event.
 */
package com.pellator.domain.model.socket

data class SocketEvent(
    var topics: List<String>
)
