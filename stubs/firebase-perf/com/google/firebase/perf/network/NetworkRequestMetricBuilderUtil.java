// Stand-in for Firebase Performance (com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil),
// which no registry serves here: marks a request that ended in a client error.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {
    }

    public static void logError(NetworkRequestMetricBuilder builder) {
        builder.setNetworkClientErrorReason();
    }
}
