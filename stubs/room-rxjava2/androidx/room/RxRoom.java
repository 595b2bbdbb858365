// Stand-in for androidx.room:room-rxjava2 (RxRoom), which is not served at the Room 2.6.1 runtime's
// version: the generated DAOs' queries as RxJava 2 Singles.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Runs the query on each subscription; a callable that throws (EmptyResultSetException for no row)
     * fails the Single.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
