/*
 * Holds one notification entry; readStatus and information are mutable, so they can change after
 * construction, while createdAt is a Timestamp and updatedAt stays a String.
 */
package com.pellator.domain.model.notifications

import com.pellator.domain.model.synoRio.ClickAction
import java.sql.Timestamp

data class Notification (
    val clickAction: ClickAction?,
    val createdAt: Timestamp?,
    val description: String?,
    val icon: String?,
    val image: String?,
    val notificationId: String?,
    var readStatus: Boolean,
    val title: String?,
    val updatedAt: String?,
    var information: Information? = null
)
