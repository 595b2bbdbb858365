/*
 * Wraps RxJava Singles and Flowables so each runs on the io scheduler and delivers results on the
 * post-execution scheduler, then tracks every subscription in one CompositeDisposable. Subclasses
 * call buildSingle or buildFlowable to thread a source and then executeSingle, execute or
 * executeFlowable to subscribe; disposing the composite cancels all subscriptions started through
 * it.
 */
package com.pellator.domain.base.usecase;

import com.pellator.domain.executor.PostExecutionThread;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class MultipleSingleUseCase {
    public final PostExecutionThread postExecutionThread;
    public final CompositeDisposable compositeDisposable;

    public MultipleSingleUseCase(PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
        compositeDisposable = new CompositeDisposable();
    }

    public final SingleObserveOn applySchedulers(Single single) {
        // The cast holds because in RxJava 2 observeOn on a Single returns a SingleObserveOn.
        return (SingleObserveOn) single.subscribeOn(Schedulers.io()).observeOn(postExecutionThread.getPostExecutionScheduler());
    }

    /**
     * The Single of a repository call, threaded as by applySchedulers.
     */
    public final SingleObserveOn buildSingle(Single single) {
        return applySchedulers(single);
    }

    public final FlowableObserveOn buildFlowable(Flowable flowable) {
        return (FlowableObserveOn) flowable.subscribeOn(Schedulers.io()).observeOn(postExecutionThread.getPostExecutionScheduler());
    }

    public final void execute(Single<?> single, DisposableSingleObserver<?> observer) {
        // Delegates so both names share one subscribe-and-track path.
        executeSingle(single, observer);
    }

    public final void executeSingle(Single<?> single, DisposableSingleObserver<?> observer) {
        ((Single) single).subscribe(observer);
        if (null != compositeDisposable) {
            compositeDisposable.add(observer);
        }
    }

    /**
     * Takes an already threaded Flowable, typically from buildFlowable, and subscribes without
     * rescheduling it.
     */
    public final void executeFlowable(FlowableObserveOn flowable, DisposableSubscriber subscriber) {
        flowable.subscribe(subscriber);
        if (null != compositeDisposable) {
            compositeDisposable.add(subscriber);
        }
    }
}
