// Stand-in for RxJava 1 (rx.exceptions.Exceptions.throwIfAny): rethrows the failures that
// CompositeSubscription gathered while unsubscribing its children.
package rx.exceptions;

import java.util.List;

public final class Exceptions {
    private Exceptions() {
    }

    /** Nothing for a null or empty list; the failure itself for one; else one error holding them all. */
    public static void throwIfAny(List<? extends Throwable> exceptions) {
        if (exceptions == null || exceptions.isEmpty()) {
            return;
        }
        Throwable first = exceptions.get(0);
        if (exceptions.size() == 1) {
            if (first instanceof RuntimeException) {
                throw (RuntimeException) first;
            }
            if (first instanceof Error) {
                throw (Error) first;
            }
            throw new RuntimeException(first);
        }
        RuntimeException all = new RuntimeException(exceptions.size() + " exceptions occurred.");
        for (Throwable t : exceptions) {
            all.addSuppressed(t);
        }
        throw all;
    }
}
