/*
 * Watches global layout on one view and, on each layout pass, detaches a Firebase Performance
 * first-draw listener from that view's tree observer.
 */
package app.perf.util;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class FirstDrawListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener listener;
    public final View view;

    public FirstDrawListener(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.listener = firstDrawDoneListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // The observer is read from the view at call time rather than kept in a field.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        FirstDrawDoneListener firstDrawDoneListener = this.listener;
        viewTreeObserver.removeOnDrawListener(firstDrawDoneListener);
    }
}
