/*
 * Wraps an optional last-reminder time that Gson reads from the lastReminder key.
 */
package com.pellator.domain.model.referral

import com.google.gson.annotations.SerializedName
import java.sql.Timestamp

data class ReferralMeta (
    @SerializedName("lastReminder")
    val lastReminder: Timestamp?)
