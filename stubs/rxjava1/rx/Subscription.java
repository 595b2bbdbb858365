// Stand-in for RxJava 1 (rx.Subscription), the one piece of it that rx/subscriptions implements. The
// served io.reactivex:rxjava:1.3.8 holds rx.subscriptions.* itself, so it would duplicate those two files.
package rx;

public interface Subscription {
    void unsubscribe();

    boolean isUnsubscribed();
}
