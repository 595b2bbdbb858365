/*
 * Groups static helpers that each make a single platform call or field assignment on the object
 * passed in. They share no state, and calls can come in any order.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.os.VibrationEffect;


// Thin wrappers around platform APIs added in newer Android versions.
public final class PlatformApiHelper {

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * The effect uses the device's default amplitude, so the caller chooses only the duration in
     * milliseconds.
     */
    public static VibrationEffect oneShotVibration(long duration) {
        return VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void registerOtpReceiver(Context context, BroadcastReceiver receiver,
            IntentFilter filter) {
        // RECEIVER_EXPORTED marks the receiver as reachable by broadcasts sent from other apps,
        // not only from this one.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder) {
        // A job built with this flag waits until the battery is not low before it runs.
        builder.setRequiresBatteryNotLow(true);
    }
}
