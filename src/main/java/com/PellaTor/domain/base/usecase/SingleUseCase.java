/*
 * Base for use cases that yield one result: a subclass builds the Single from its parameters, and
 * execute runs it on the io scheduler, delivers on the post-execution scheduler and keeps the
 * observer in a CompositeDisposable for later cancellation.
 */
package com.pellator.domain.base.usecase;

import com.pellator.domain.executor.PostExecutionThread;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class SingleUseCase<T, Params> {
    public final PostExecutionThread postExecutionThread;
    public final CompositeDisposable compositeDisposable;

    public SingleUseCase(PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Called afresh on each execute, so every call builds a new Single from its params.
     */
    public abstract Single<T> buildUseCaseSingle(Params params);

    public final void execute(DisposableSingleObserver<T> singleObserver, Params params) {

        buildUseCaseSingle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getPostExecutionScheduler())
                .subscribe(singleObserver);

        if (null != compositeDisposable) {
            // Tracking the observer lets one dispose on the composite cancel all executions still
            // running.
            compositeDisposable.add(singleObserver);
        }
    }
}
