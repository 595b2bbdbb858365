package actions;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

/**
 * Background work for the web views. Kind 2 reads the device's advertising id, which needs Play
 * services and must run off the main thread; it throws when the id cannot be read.
 */
public final class ActivityClickListener implements Callable<String> {
    public final Context context;
    public final int kind;

    public ActivityClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final String call() throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
