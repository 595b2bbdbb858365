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
        // Modes 0 and default behave identically, while mode 1 uses setResult and setException
        // instead of the try variants. When the task failed without an exception, nothing is
        // forwarded. Every mode returns null.
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    this.completionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    this.completionSource.trySetException(task.getException());
                }
                return null;
            case 1:
                if (task.isSuccessful()) {
                    this.completionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    this.completionSource.setException(task.getException());
                }
                return null;
            default:
                if (task.isSuccessful()) {
                    this.completionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    this.completionSource.trySetException(task.getException());
                }
                return null;
        }
    }
}
