// Stand-in for the Places SDK 3.x (com.google.android.libraries.places.api.Places), which is not served at
// the version the app calls: set up once with a key, then hands out the places client.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** A client that answers from the query it is given (there is no places service here). */
    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new QueryPlacesClient();
    }
}
