/*
 * Component factory that the Firebase component container calls whenever it needs an instance,
 * with kind choosing what gets built. Kind 0 builds a DefaultHeartBeatController. It takes the
 * container's Context, FirebaseApp, HeartBeatConsumer and UserAgentPublisher entries, plus an
 * Executor found under the qualified key. Any other kind hands the key and the container to
 * RemoteConfigRegistrar.a and returns its result.
 */
package app.firebase.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;
    /**
     * For kind 0 this key is used for the Executor lookup; for any other kind it is passed on
     * unchanged.
     */
    public final Qualified qualified;

    public FirebaseComponentFactory(Qualified qualified, int kind) {
        this.kind = kind;
        this.qualified = qualified;
    }

    @Override
    public final Object a(ComponentContainer componentContainer) {
        int kind = this.kind;
        Qualified qualified = this.qualified;
        switch (kind) {
            case 0:
                return new DefaultHeartBeatController(componentContainer.a(Context.class), componentContainer.a(FirebaseApp.class).d(), componentContainer.f(HeartBeatConsumer.class), componentContainer.c(UserAgentPublisher.class), (Executor) componentContainer.e(qualified));
            default:
                return RemoteConfigRegistrar.a(qualified, componentContainer);
        }
    }
}
