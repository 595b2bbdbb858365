/*
 * Gives use cases the Android main-thread scheduler, so results observed on it are delivered on
 * the UI thread.
 */
package com.pellator.Pluang.di;

import com.pellator.domain.executor.PostExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UIThread implements PostExecutionThread {


    @Override
    public final Scheduler getPostExecutionScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
