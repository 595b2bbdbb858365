/*
 * Listens to a remote config task for a RemoteConfigManager. On success the manager syncs its
 * config values. On failure the manager's last-fetch timestamp is set to zero.
 */
package app.perf;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.manager.firebaseRemoteConfigLastFetchTimestampMs = 0L;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The Boolean result is cast but not used, so values are synced whether it is true or
        // false.
        Boolean activated = (Boolean) obj;
        this.manager.syncConfigValues();
    }
}
