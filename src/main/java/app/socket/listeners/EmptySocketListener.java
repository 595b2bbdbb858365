/*
 * A Socket.IO emitter listener whose call ignores its arguments and does nothing.
 */
package app.socket.listeners;

import io.socket.emitter.Emitter;

public final class EmptySocketListener implements Emitter.Listener {
    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
    }
}
