package com.pellator.Pluang;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test support: stands for the default uncaught-exception handler that Android gives every app process and that
 * Crashlytics hands an uncaught exception on to (a plain JVM has none, so Crashlytics failed with a
 * NullPointerException that hid the exception). Here the test fails with the exception itself.
 */
public class AndroidDefaultHandlerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            throw new IllegalStateException("uncaught on " + thread.getName() + ": " + error, error);
        });
    }
}
