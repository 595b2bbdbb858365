/*
 * Mutable alert payload pairing a nullable level with a nullable message.
 */
package com.pellator.domain.model.socket

data class AlertInfoModel(
    var level: String?,
    var message: String?
)
