/*
 * Keeps an in-memory, initially empty list of event strings per instance, constructed from an
 * application context and preference helper.
 */
package com.pellator.Pluang.utils.events

import android.annotation.SuppressLint
import android.content.Context
import com.pellator.data.sharedpreference.SharedPreferenceHelper

@SuppressLint("StaticFieldLeak")
class AnalyticsLogger(
    applicationContext: Context,
    sharedPreferenceHelper: SharedPreferenceHelper
) {

    private val events = ArrayList<String>()

    companion object
}
