/*
 * Shows a developer settings screen that links to the analytics log and UI components screens, and
 * holds one switch stored as a boolean flag under IS_ANALYTICS_TOAST_ENABLED. onCreate injects
 * dependencies, inflates the layout, restores the switch from preferences and then wires the click
 * and change listeners.
 */
package com.pellator.Pluang.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDeveloperOptionsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.events.AnalyticsLogActivity
import com.pellator.Pluang.utils.uiUtils.UiComponents.UiComponentsActivity

class DeveloperOptionsActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityDeveloperOptionsBinding

    companion object {
        /**
         * Preference key for the analytics toast switch. It is read once on create and written on
         * every switch change.
         */
        const val IS_ANALYTICS_TOAST_ENABLED = "is_analytics_toast_enabled"

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DeveloperOptionsActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityDeveloperOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<View>(R.id.back_iv).setOnClickListener { onBackPressed() }
        // The switch is set from the stored flag before its change listener is attached, so
        // restoring it writes nothing back.
        val isAnalyticsToastEnabled = sharedPreferenceHelper.samplePreference.getBooleanFlag(IS_ANALYTICS_TOAST_ENABLED)
        binding.btnToggle.isChecked = isAnalyticsToastEnabled

        binding.tvAnalyticsLog.setOnClickListener {
            val intent = Intent(this, AnalyticsLogActivity::class.java)
            startActivity(intent)
        }

        binding.tvUiComponents.setOnClickListener {
            val intent = Intent(this, UiComponentsActivity::class.java)
            startActivity(intent)
        }

        // Each toggle saves the new state at once; there is no separate save step.
        binding.btnToggle.setOnCheckedChangeListener { _, isChecked ->
            binding.btnToggle.isChecked = isChecked
            sharedPreferenceHelper.samplePreference.setBooleanValue(IS_ANALYTICS_TOAST_ENABLED, isChecked)
        }
    }
}
