/*
 * Pairs a nullable event name with a nullable map of arbitrary parameter values.
 */
package com.pellator.domain.model.synoRio.feed

import java.util.HashMap

data class ChatRoomEvent(
    val eventName: String?,
    val params: HashMap<String, Any?>?
)
