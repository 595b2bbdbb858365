// Stand-in for Firebase Performance (com.google.firebase.perf.metrics.NetworkRequestMetricBuilder), which
// no registry serves here: the timings and outcome of one network request.
package com.google.firebase.perf.metrics;

public class NetworkRequestMetricBuilder {
    private long timeToResponseCompletedMicros;
    private boolean clientError;

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long micros) {
        timeToResponseCompletedMicros = micros;
        return this;
    }

    public NetworkRequestMetricBuilder setNetworkClientErrorReason() {
        clientError = true;
        return this;
    }
}
