/*
 * Holds the single success flag of a settings update.
 */
package com.pellator.domain.model.notifications

data class NotificationSettingsUpdateResponseData (
    var success: Boolean
)
