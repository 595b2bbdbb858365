/*
 * Tracks unsubscribed state in one atomic reference. The reference holds an optional action until
 * unsubscribe swaps in a shared empty sentinel, and isUnsubscribed just compares against that
 * sentinel.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

public final class BooleanSubscription implements Subscription
{
    // Sentinel action that marks this subscription as unsubscribed
    public static final Action0 EMPTY_ACTION;
    /**
     * Starts as null with the no-argument constructor, which still counts as subscribed because
     * only the sentinel means unsubscribed.
     */
    public final AtomicReference<Action0> actionRef;
    
    public BooleanSubscription() {
        this.actionRef = new AtomicReference<Action0>();
    }
    
    public BooleanSubscription(final Action0 value) {
        this.actionRef = new AtomicReference<Action0>(value);
    }
    
    @Override
    public final boolean isUnsubscribed() {
        return this.actionRef.get() == BooleanSubscription.EMPTY_ACTION;
    }
    
    @Override
    public final void unsubscribe() {
        Action0 action;
        // getAndSet makes the swap atomic, so when threads race only the one that gets back the
        // original non-null action runs it. A null action is skipped but still leaves the sentinel
        // in place.
        if ((action = this.actionRef.get()) == BooleanSubscription.EMPTY_ACTION || (action = this.actionRef.getAndSet(BooleanSubscription.EMPTY_ACTION)) == null || action == BooleanSubscription.EMPTY_ACTION) {
            return;
        }
        action.call();
    }
    
    static {
        EMPTY_ACTION = new Action0() {
            @Override
            public final void call() {
            }
        };
    }
}
