// Stand-in for Firebase Performance (com.google.firebase.perf.util.Timer), which no registry serves here:
// the time since it was made, in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
