package crashlytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultForwarder implements Continuation {
    public final TaskCompletionSource completionSource;
    public final int mode;

    public TaskResultForwarder(int mode, TaskCompletionSource completionSource) {
        this.mode = mode;
        this.completionSource = completionSource;
    }

    // Passes the task's result or exception on to the completion source
    @Override
    public final Object then(Task task) {
        // Modes 0 and default behave identically, while mode 1 uses b and a on the completion
        // source instead of d and c. When q() is false and l() is null, nothing is forwarded.
        // Every mode returns null.
        switch (mode) {
            case 0:
                if (task.q()) {
                    this.completionSource.d(task.m());
                } else if (task.l() != null) {
                    this.completionSource.c(task.l());
                }
                return null;
            case 1:
                if (task.q()) {
                    this.completionSource.b(task.m());
                } else if (task.l() != null) {
                    this.completionSource.a(task.l());
                }
                return null;
            default:
                if (task.q()) {
                    this.completionSource.d(task.m());
                } else if (task.l() != null) {
                    this.completionSource.c(task.l());
                }
                return null;
        }
    }
}
