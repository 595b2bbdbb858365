/*
 * Ignores every click, so taps on the view it is set on have no effect.
 */
package app.notification.listeners;

import android.view.View;

public final class PushNotificationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Intentionally does nothing
    }
}
