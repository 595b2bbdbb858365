package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for tasks whose outcome needs no handling. Kind 2 is the end of the in-app
 * review flow: the flow reports no result (the user may or may not have left a review), so the
 * app carries on either way.
 */
@SuppressWarnings("rawtypes")
public final class NoOpCompleteListener implements OnCompleteListener {
    public final int kind;

    public NoOpCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
    }
}
