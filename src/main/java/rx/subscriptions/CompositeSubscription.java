/*
 * Groups child subscriptions in a lazily created set guarded by the instance lock. A volatile
 * flag, read before locking, lets calls skip the lock once the group is unsubscribed. Method a
 * adds a child, b removes one and unsubscribes it, and unsubscribe marks the group done, detaches
 * the set and unsubscribes each child outside the lock.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription
{
    public HashSet subscriptions;
    public volatile boolean unsubscribed;
    
    public CompositeSubscription() {
    }
    
    public final void a(final Subscription subscription) {
        // A child that is already unsubscribed is never stored.
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                // The flag is checked again under the lock, so a child cannot slip into the set
                // after unsubscribe has taken it.
                if (!this.unsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet(4);
                    }
                    this.subscriptions.add(subscription);
                    return;
                }
            }
        }
        // Already unsubscribed: release the new subscription right away
        subscription.unsubscribe();
    }
    
    @Override
    public final boolean isUnsubscribed() {
        return this.unsubscribed;
    }
    
    public final void b(final Subscription subscription) {
        if (this.unsubscribed) {
            return;
        }
        boolean removed;
        synchronized (this) {
            if (this.unsubscribed || this.subscriptions == null) {
                return;
            }
            removed = this.subscriptions.remove(subscription);
        }
        // The child is unsubscribed only if it was actually in the set, and outside the lock. An
        // unknown child, or one already removed, is left untouched.
        if (removed) {
            subscription.unsubscribe();
        }
    }
    
    @Override
    public final void unsubscribe() {
        if (this.unsubscribed) {
            return;
        }
        final Object subscriptions;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            subscriptions = this.subscriptions;
            // Nulling the field under the lock hands the set to this call alone, so the loop runs
            // without the lock while later a or b calls see the flag and stop.
            this.subscriptions = null;
        }
        if (subscriptions == null) {
            return;
        }
        // Unsubscribe every child, collecting failures to rethrow afterwards
        Object o = null;
        for (final Subscription subscription : (HashSet<Subscription>)subscriptions) {
            try {
                subscription.unsubscribe();
            }
            catch (Throwable list) {
                Object o2;
                if ((o2 = o) == null) {
                    // The failure list is created only on the first exception, so o stays null
                    // when every child unsubscribes cleanly.
                    o2 = new ArrayList();
                }
                ((ArrayList)o2).add((Object)list);
                o = o2;
            }
        }
        Exceptions.throwIfAny((List)o);
    }
}
