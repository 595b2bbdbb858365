package com.pellator.Pluang.ui.priceAlert

import android.content.Context
import com.pellator.Pluang.MainApplication

/**
 * The price-alert guide steps and onboarding that show once: one flag per key, kept in the app's
 * preferences.
 */
object CoachMarkPrefs {

    private fun preferences() =
        MainApplication.getInstance().getSharedPreferences("coach_marks", Context.MODE_PRIVATE)

    fun isShown(key: String): Boolean = preferences().getBoolean(key, false)

    fun markShown(key: String) {
        preferences().edit().putBoolean(key, true).apply()
    }
}
