/*
 * Lets a BreadcrumbHandler caller write into the CrashlyticsCore given at construction. The
 * handler keeps no other state and does no filtering or formatting of messages.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Passes each breadcrumb message unchanged to the core's log().
 */
public final class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
    public final CrashlyticsCore crashlytics;

    public CrashlyticsBreadcrumbHandler(CrashlyticsCore crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public final void handleBreadcrumb(String message) {
        crashlytics.log(message);
    }
}
