/*
 * Runs as a WorkManager job that empties Glide's on-disk image cache for the application instance.
 * It returns a fixed result string on success, or failure if anything throws.
 */
package com.pellator.Pluang.workManager

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.pellator.Pluang.MainApplication

class GlideDiskCacheDeleteWorker(context: Context, userParameters: WorkerParameters): Worker(context, userParameters) {
    companion object {
    }

    override fun doWork(): Result {
        return try {
            // Glide only allows clearDiskCache off the main thread, and Worker.doWork runs on a
            // background thread.
            Glide.get(MainApplication.instance).clearDiskCache()
            val outputData = Data.Builder()
                .putString(
                    "disk.cache.delete.work.result",
                    "disk cache deleted"
                ).build()
            Result.success(outputData)
        } catch (e: Exception) {
            // Any exception ends the work as failed with no output data, and WorkManager does not
            // retry it.
            Result.failure()
        }
    }
}
