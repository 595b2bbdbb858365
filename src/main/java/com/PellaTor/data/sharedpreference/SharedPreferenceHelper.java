/*
 * Builds one SamplePreference, passing it the context and analytics, and one AppPreference from
 * the context alone, exposing both as public fields for callers to use.
 */
package com.pellator.data.sharedpreference;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SharedPreferenceHelper {

    public SamplePreference samplePreference;
    public AppPreference appPreference;

    public SharedPreferenceHelper(Context context, FirebaseAnalytics analytics) {
        if (null == samplePreference) {
            samplePreference = new SamplePreference(context, analytics);
        }
        if (null == appPreference) {
            appPreference = new AppPreference(context);
        }
    }

}
