/*
 * Wraps the result data of a settings update in a nullable field that defaults to null.
 */
package com.pellator.domain.model.notifications

data class NotificationSettingsUpdateResponse(
    var data: NotificationSettingsUpdateResponseData? = null
)
