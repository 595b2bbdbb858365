package com.pellator.domain.executor;

import io.reactivex.Scheduler;

/**
 * The thread that use cases hand their results to (the Android main thread in the app, see UIThread).
 */
public interface PostExecutionThread {
    Scheduler getPostExecutionScheduler();
}
