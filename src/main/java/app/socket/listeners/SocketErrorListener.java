/*
 * Forwards a socket event to the SocketManager through notifyResult, with the kind fixed at
 * construction. Type 0 passes code 2 with no error. Type 1 passes code 3 with a "Connection
 * Failure" IOException and then disconnects the socket. Any other type reports the same code 3
 * failure but does not disconnect.
 */
package app.socket.listeners;

import com.pellator.data.socket.SocketManager;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.IOException;

public final class SocketErrorListener implements Emitter.Listener {
    public final int eventType;
    public final SocketManager socketManager;

    public SocketErrorListener(SocketManager socketManager, int eventType) {
        this.eventType = eventType;
        this.socketManager = socketManager;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        int type = this.eventType;
        SocketManager socketManager = this.socketManager;
        switch (type) {
            case 0:
                socketManager.notifyResult(2, null);
                return;
            case 1:
                socketManager.getClass();
                socketManager.notifyResult(3, new IOException("Connection Failure"));
                Socket socket = socketManager.socket;
                // A null socket is skipped, so the failure is still reported but nothing is
                // disconnected.
                if (socket != null) {
                    socket.disconnect();
                    return;
                }
                return;
            default:
                socketManager.getClass();
                socketManager.notifyResult(3, new IOException("Connection Failure"));
                return;
        }
    }
}
