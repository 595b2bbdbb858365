/*
 * Full-screen dialog that lets the user switch the app language between English and Indonesian.
 * onViewCreated injects the view model factory, fills a two-page pager with
 * LanguageSelectionAdapter, and styles the header and status bar. The adapter calls back into
 * onLanguageSelected, which sets the locale on the host activity and records analytics. It then
 * asks the shared ProfileViewModel to update price alerts and clear the local database, and
 * restarts the app. The host must be a BaseAppCompatActivity, since several calls cast to it.
 */
package com.pellator.Pluang.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.DialogLanguageChangeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import javax.inject.Inject

@Instrumented
class LanguageDialog : DialogFragment(), LanguageSelectionAdapter.onButtonClick ,
    TraceFieldInterface {

    private lateinit var binding: DialogLanguageChangeBinding
    /**
     * Scoped to the host activity rather than to this dialog, so it is the activity's shared
     * ProfileViewModel instance.
     */
    lateinit var viewModel: ProfileViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        private const val DEFAULT_STATE = 0
    }

    // Trace hook required by the New Relic instrumentation
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun getTheme(): Int = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The method trace brackets only the binding inflation.
        TraceMachine.enterMethod(null, "LanguageDialog#onCreateView", null)
        binding = DialogLanguageChangeBinding.inflate(inflater, container, false)
        val view = binding.root
        TraceMachine.exitMethod()
        return view
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.let {
            ((it.applicationContext) as MainApplication).component.inject(this)
            viewModel =
                ViewModelProvider(it, viewModelFactory)[ProfileViewModel::class.java]
        }
        binding.vpLanguage.adapter = this.activity?.baseContext?.let {
            LanguageSelectionAdapter(it, this, (activity as BaseAppCompatActivity).sharedPreferenceHelper)
        }

        binding.vpLanguage.let {
            // With only two pages, a limit of 2 keeps both created. Turning clipToPadding off lets
            // the neighbouring page draw inside the padding.
            it.offscreenPageLimit = 2

            it.clipToPadding = false

            val offset = it.resources.getDimensionPixelOffset(R.dimen.size_14dp).toFloat()
            val pageWidth = it.resources.getDimensionPixelOffset(R.dimen.size_12dp).toFloat()
            // Shifts each page against its scroll position. The current page (position 0) stays
            // put, while the page at position 1 is pulled left by pageWidth + offset pixels, so it
            // peeks in beside the current one.
            it.setPageTransformer { page, position ->
                page.translationX = -(pageWidth + offset) * position
            }
        }
        binding.tvTitle.text = HtmlCompat.fromHtml(resources.getString(R.string.comma_dot_text), HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.headerLayout.headerText.text = getString(R.string.language_settings_text)
        binding.headerLayout.backButton.setOnClickListener { dismiss() }
        val window = this.dialog?.window
        if (window != null) {
            // Falls back to colour 0 when the dialog has no activity.
            window.statusBarColor = this.activity?.resources?.getColor(R.color.statusBarColor) ?: 0
        }
    }

    override fun onLanguageSelected(selectedLanguageIsIndonesian: Boolean) {
        if (selectedLanguageIsIndonesian) {
            (activity as BaseAppCompatActivity).setLocale("in", true)
            trackLanguageSwitch("ID")
            (activity as BaseAppCompatActivity).eventHelper.pushProfileProperty("Bahasa", "language")
        } else {
            (activity as BaseAppCompatActivity).setLocale("en", true)
            trackLanguageSwitch("EN")
            (activity as BaseAppCompatActivity).eventHelper.pushProfileProperty("English", "language")
        }
        // These view model calls run after the locale is set and before the restart below.
        viewModel.updatePriceAlertLanguage()
        viewModel.clearLocalDatabase()
        activity?.baseContext?.apply {
            try {
                // Relaunches the app's launcher activity. CLEAR_TASK together with NEW_TASK
                // finishes the existing task, so the app restarts from its entry screen. A missing
                // launch intent throws at !! and is logged like any other exception.
                this.packageManager.getLaunchIntentForPackage(this.packageName)!!.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
                (activity as BaseAppCompatActivity).eventHelper.trackContentDescription("exception_generic", e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends one language_switched event that carries the code ("ID" or "EN" from
     * onLanguageSelected) both as a map entry and as a bundle.
     */
    fun trackLanguageSwitch(languageCode: String) {
        val map = HashMap<String, Any>()
        map["language"] = languageCode
        (activity as BaseAppCompatActivity).eventHelper.trackEventWithParamsAndBundle("language_switched", map, bundleOf("language" to languageCode))
    }


}
