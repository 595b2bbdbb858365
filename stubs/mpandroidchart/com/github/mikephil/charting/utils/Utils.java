// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.Utils), which no registry serves here:
// the dp-to-pixel conversion the app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
