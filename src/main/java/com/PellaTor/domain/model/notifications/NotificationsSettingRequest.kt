/*
 * Holds the settings that can be sent back, eight fields in all, with defaults matching the
 * response data; calling mapper fills them from fetched settings so the request can be edited from
 * the current values.
 */
package com.pellator.domain.model.notifications

class NotificationsSettingRequest {
    var emailNotification: Boolean = false
    var smsNotification: Boolean = false
    var telegramNotification: Boolean = false
    var whatsappNotification: Boolean = false
    var transactionAlert: Boolean = false
    var priceChangeThreshold: Float = 0f
    var dailyPriceAlert: Boolean = false
    var dailyPriceTime: String? = null

    /**
     * Overwrites all eight fields with the matching values from data; priceChangeAlert,
     * telegramError, telegramChatId and allowedPriceChangeThresholds have no counterpart here and
     * are dropped, and a null dailyPriceTime is copied as null.
     */
    fun mapper(data: NotificationSettingsResponseData) {
        this.emailNotification = data.emailNotification
        this.smsNotification = data.smsNotification
        this.telegramNotification = data.telegramNotification
        this.whatsappNotification = data.whatsappNotification
        this.transactionAlert = data.transactionAlert
        this.priceChangeThreshold = data.priceChangeThreshold
        this.dailyPriceAlert = data.dailyPriceAlert
        this.dailyPriceTime = data.dailyPriceTime
    }
}
