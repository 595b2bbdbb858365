/*
 * Runs one of two deferred start-up actions on a target object, with kind choosing the action.
 * Kind 0 treats the target as a FirebaseInstallations instance and calls c(false) on it. Any other
 * kind treats it as a WorkInitializer and passes an ActionDispatcher wrapping that WorkInitializer
 * to m on its d field.
 */
package app.datatransport.scheduling;

import app.callbacks.ActionDispatcher;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;

public final class InitializerRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public InitializerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // The target must match the kind; a target of the wrong type fails with
            // ClassCastException at the cast.
            case 0:
                Object sharedState = FirebaseInstallations.m;
                ((FirebaseInstallations) obj).c(false);
                return;
            default:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                workInitializer.getClass();
                workInitializer.d.m(new ActionDispatcher((WorkInitializer) this.target, 6));
                return;
        }
    }
}
