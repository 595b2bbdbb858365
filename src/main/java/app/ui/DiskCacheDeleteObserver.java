/*
 * Reacts to WorkInfo updates for a disk cache delete job. Only the SUCCEEDED state shows a short
 * Toast; every other state is ignored.
 */
package app.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pellator.Pluang.MainApplication;

public final class DiskCacheDeleteObserver implements Observer {
    @Override
    public final void onChanged(Object workInfoObj) {
        WorkInfo workInfo = (WorkInfo) workInfoObj;
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // The toast text is read from the work's output data under this exact key, so the
            // worker must write its result under the same key.
            String message = workInfo.getOutputData().getString("disk.cache.delete.work.result");
            Toast.makeText(
                            MainApplication.instance,
                            message,
                            Toast.LENGTH_SHORT
                    )
                    .show();
        }
    }
}
