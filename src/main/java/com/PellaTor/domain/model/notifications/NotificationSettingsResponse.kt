/*
 * Wraps settings data in a mutable field that stays null until it is assigned.
 */
package com.pellator.domain.model.notifications

class NotificationSettingsResponse {
    var data: NotificationSettingsResponseData? = null
}
