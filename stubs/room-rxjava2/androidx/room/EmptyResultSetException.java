// Stand-in for androidx.room:room-rxjava2 (EmptyResultSetException), which is not served at the Room
// 2.6.1 runtime's version: the error of a Single query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
