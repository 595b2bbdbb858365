/*
 * Wraps a call to a() on a GraphRequest callback in a Runnable, so the call can be posted to run
 * later.
 */
package app.facebook.callbacks;

import com.facebook.GraphRequest;

public final class ProgressCallbackRunnable implements Runnable {
    public final GraphRequest.Callback callback;

    public ProgressCallbackRunnable(GraphRequest.Callback callback, long current, long max) {
        this.callback = callback;
    }

    /**
     * The stored callback must also implement GraphRequest.OnProgressCallback, or run() throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        ((GraphRequest.OnProgressCallback) this.callback).a();
    }
}
