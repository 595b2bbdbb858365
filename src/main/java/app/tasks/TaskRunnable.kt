/*
 * Runs one of four small jobs chosen by method, casting object and object2 to the types that job
 * needs; a mismatched type throws ClassCastException. Case 0 passes a bundle named
 * "fb_mobile_login_heartbeat" to the logger. Case 1 finishes a scheduler job, and case 2 fills in
 * a missing preferences handle. Any other value hands a dispatcher and Unit to a continuation.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginLogger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.config.DeviceCacheManager

import kotlin.Unit

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher

class TaskRunnable(
    val method: Int,
    val `object`: Any?,
    val `object2`: Any?
) : Runnable {
    override fun run() {

        when (method) {
            0 -> {

                val loginLogger = `object` as LoginLogger
                val bundle = `object2` as Bundle
                // The call is skipped when CrashShieldHandler.b returns true for LoginLogger, and
                // any throwable goes to CrashShieldHandler.a instead of leaving run.
                if (!CrashShieldHandler.b(LoginLogger::class.java)) {
                    try {
                        loginLogger.b.b(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(LoginLogger::class.java, th)
                    }
                }
            }
            1 -> {

                val service = `object` as JobInfoSchedulerService
                val jobParameters = `object2` as JobParameters
                // false tells JobScheduler not to reschedule the job.
                service.jobFinished(jobParameters, false)
            }
            2 -> {

                val cacheManager = `object` as DeviceCacheManager
                val context = `object2` as Context?
                if (cacheManager.sharedPref == null && context != null) {
                    cacheManager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            else -> {

                val continuation = `object` as CancellableContinuation<kotlin.Unit>
                val schedulerCoroutineDispatcher = `object2` as SchedulerCoroutineDispatcher
                continuation.o(schedulerCoroutineDispatcher, Unit)
            }
        }
    }
}
