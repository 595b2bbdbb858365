/*
 * Activity that injects its dependencies from the application component and shows the inflated
 * analytics log layout. New Relic tracing brackets onCreate, and start and stop are reported to
 * the agent's ApplicationStateMonitor.
 */
package com.pellator.Pluang.utils.events

import android.app.Activity
import android.os.Bundle
import com.PellaTor.databinding.ActivityAnalyticsLogBinding
import com.pellator.Pluang.MainApplication
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class AnalyticsLogActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing must start before enterMethod. exitMethod closes the trace only after the
        // content view is set.
        TraceMachine.startTracing("AnalyticsLogActivity")
        TraceMachine.enterMethod(null, "AnalyticsLogActivity#onCreate", null)

        // The injection that follows casts applicationContext to MainApplication and fails with a
        // ClassCastException for any other application class.
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)

        val binding = ActivityAnalyticsLogBinding.inflate(layoutInflater)

        setContentView(binding.root)

        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
