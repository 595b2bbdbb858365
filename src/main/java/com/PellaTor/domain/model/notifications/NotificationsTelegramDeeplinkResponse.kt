/*
 * Holds one nullable string in data, null until something assigns it.
 */
package com.pellator.domain.model.notifications

class NotificationsTelegramDeeplinkResponse {
    var data: String? = null
}
