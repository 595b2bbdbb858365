// Stand-in for Firebase Performance (com.google.firebase.perf.util.FirstDrawDoneListener), which no
// registry serves here: runs its callback on the first draw only.
package com.google.firebase.perf.util;

import android.view.ViewTreeObserver;

public class FirstDrawDoneListener implements ViewTreeObserver.OnDrawListener {
    private Runnable callback;

    public FirstDrawDoneListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw() {
        Runnable run = callback;
        callback = null;
        if (run != null) {
            run.run();
        }
    }
}
