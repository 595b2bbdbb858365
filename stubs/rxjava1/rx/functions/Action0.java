// Stand-in for RxJava 1 (rx.functions.Action0): the action a BooleanSubscription runs on unsubscribe.
package rx.functions;

public interface Action0 {
    void call();
}
