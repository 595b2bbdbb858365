/*
 * Groups on/off flags for the news, promotion, community, all and market-alert notification
 * categories, each with its own pause-expiry string.
 */
package com.pellator.domain.model.notifications

/**
 * Every field defaults to null, so any subset can be set.
 */
data class AccountPushNotificationRequest(
    var newsNotification: Boolean? = null,
    var promotionNotification: Boolean? = null,
    var communityNotification: Boolean? = null,
    var newsNotificationPauseExpiry: String? = null,
    var promotionNotificationPauseExpiry: String? = null,
    var communityNotificationPauseExpiry: String? = null,
    //All Notification
    var allNotification: Boolean? = null,
    var allNotificationPauseExpiry: String? = null,
    //Market Alert
    var marketAlertNotification: Boolean? = null,
    var marketAlertNotificationPauseExpiry: String? = null
)
