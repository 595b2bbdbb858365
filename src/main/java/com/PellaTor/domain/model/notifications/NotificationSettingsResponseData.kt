/*
 * Holds notification settings in mutable fields with defaults, so an instance built with no
 * arguments has every channel and alert off, a zero threshold and null strings and list, until its
 * fields are set.
 */
package com.pellator.domain.model.notifications

class NotificationSettingsResponseData {
    var emailNotification: Boolean = false
    var smsNotification: Boolean = false
    var telegramNotification: Boolean = false
    var whatsappNotification: Boolean = false
    var transactionAlert: Boolean = false
    var priceChangeAlert: Boolean = false
    var priceChangeThreshold: Float = 0f
    var telegramError: String? = null
    var telegramChatId: String? = null
    var dailyPriceAlert: Boolean = false
    var dailyPriceTime: String? = null
    var allowedPriceChangeThresholds : List<Float>? = null
}
