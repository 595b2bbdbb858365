package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Holds its state in one atomic slot. The sentinel means unsubscribed, and anything else is the
 * action still waiting to run.
 */
public final class BooleanSubscription implements Subscription
{
    // Sentinel action that marks this subscription as unsubscribed
    public static final Action0 e;
    public final AtomicReference<Action0> d;
    
    public BooleanSubscription() {
        this.d = new AtomicReference<Action0>();
    }
    
    public BooleanSubscription(final Action0 value) {
        this.d = new AtomicReference<Action0>(value);
    }
    
    @Override
    public final boolean isUnsubscribed() {
        return this.d.get() == BooleanSubscription.e;
    }
    
    @Override
    public final void unsubscribe() {
        Action0 action;
        // The plain read skips the swap once unsubscribed. getAndSet hands the action to only one
        // caller, so it runs at most once, and a null slot means there is nothing to run.
        if ((action = this.d.get()) == BooleanSubscription.e || (action = this.d.getAndSet(BooleanSubscription.e)) == null || action == BooleanSubscription.e) {
            return;
        }
        action.call();
    }
    
    static {
        e = new Action0() {
            @Override
            public final void call() {
            }
        };
    }
}
