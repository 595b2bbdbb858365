/*
 * Static wrappers that call newer platform APIs directly: drag-and-drop permissions, LocaleList
 * equality and two FrameMetrics durations.
 */
package compat.api;

import android.app.Activity;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.FrameMetrics;

public final class AndroidApiCompat {

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static boolean isSameLocaleList(Object obj, LocaleList localeList) {
        // Calls equals on the LocaleList, so a null obj yields false, while a null localeList
        // throws NullPointerException.
        return localeList.equals(obj);
    }

    public static long getInputHandlingDuration(FrameMetrics frameMetrics) {
        // FrameMetrics reports duration metrics in nanoseconds.
        return frameMetrics.getMetric(1);
    }

    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(8);
    }
}
