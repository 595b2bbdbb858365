/*
 * Shows a web page as one step of the KYC flow: newInstance packs the URL and step counts into
 * arguments, onCreate reads them back, and onViewCreated fills the header text and progress bar
 * from step and totalSteps. The WebView is configured and loaded only when the host is
 * KycLevelOneActivity, and PDF links are first rewritten to an embedded Google Docs viewer URL.
 * MyWebChromeClient calls dismissActivityDialog at 100% progress and resetActivityState below it.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentWebViewBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.DisclosureWebViewClient
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.webViewKit.WebViewJavaScriptInterface

class DisclosureWebViewFragment : BaseAndroidFragment() {
	private var url: String? = null
	private var step: Int = 0
	private var totalSteps: Int = 0
	private var binding: FragmentWebViewBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without arguments, url stays null and both counts stay 0; if arguments exist but a key
		// is missing, the getInt default given here is used.
		if (arguments != null) {
			url = requireArguments().getString(URL)
			step = requireArguments().getInt(STEP, 9)
			totalSteps = requireArguments().getInt(TOTAL_STEPS, 9)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view =
			layoutInflater.inflate(R.layout.fragment_web_view, container, false)
		binding = FragmentWebViewBinding.bind(view)
		return binding!!.getRoot()
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This runs before setupBinding rewrites PDF links, so it matches the URL as it was passed
		// in.
		if (url?.contains("kyc-disclosure") == true) {
			eventTracker.trackEvent("disc_mod_opened")
		}

		val activity: KycLevelOneActivity? = (activity as? KycLevelOneActivity)
		binding!!.apply {
			// Any host other than KycLevelOneActivity leaves the WebView unloaded and only wires
			// the back button.
			if (activity != null) {
				setupBinding(activity, this@DisclosureWebViewFragment)
				// Without a URL nothing is loaded and the back button is left unbound
				if (url == null) return@apply
			}
			header.backIv.setOnClickListener {
				this@DisclosureWebViewFragment.activity?.onBackPressed()
			}
		}

		resetActivityState()

		// Step 4 of 3 becomes 4 of 4, so the bar never passes 100.
		if (step > totalSteps) {
			totalSteps = step
		}

		binding!!.apply {
			header.headerText.text =
				String.format(getString(R.string.step_progress_text), step, totalSteps)

			// This guards against dividing by zero; step 2 of 5 gives 0.4 * 100 = 40.
			if (totalSteps > 0) {
				val progress = ((step.toFloat() / totalSteps.toFloat()) * 100).toInt()
				header.progressBar.progress = progress
			}
		}
	}

	private fun FragmentWebViewBinding.setupBinding(
		activity: KycLevelOneActivity,
		fragment: DisclosureWebViewFragment
	) {
		webView.configureSettings()
		webView.setBackKeyHandler()
		webView.disableScrollbars()
		webView.addJavascriptInterface(
			WebViewJavaScriptInterface(
				activity, eventHelper
			), "Android"
		)
		webView.webChromeClient = MyWebChromeClient()
		webView.webViewClient = DisclosureWebViewClient(webView.getContext())

		// The field itself is overwritten, so the calls below use the viewer URL; leaving only ':'
		// and '/' unencoded turns a.pdf?v=1 into a.pdf%3Fv%3D1 inside the url parameter.
		if (url?.contains(".pdf") == true) {
			url = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(url, ":/")}"
		}
		webView.loadWithDeviceInfo(
			activity,
			url, sharedPreferenceHelper.samplePreference.language, false
		)
		webView.setTokenCookie(
			url, sharedPreferenceHelper.samplePreference.accessToken,
			fragment.hasUserSession()
		)
		// A null url returns here, skipping both the load and the cookie read.
		url?.let { webView.loadUrl(it) } ?: return

		val cookieManager = CookieManager.getInstance()
		cookieManager.getCookie(url)
	}

	inner class MyWebChromeClient : WebChromeClient() {
		override fun onProgressChanged(view: WebView?, newProgress: Int) {
			// Progress reports are ignored while the fragment is not attached.
			if (isAdded) {
				when{
					newProgress == 100 -> dismissActivityDialog()
					else -> resetActivityState()
				}
				super.onProgressChanged(view, newProgress)
			}
		}
	}

	companion object {
		val URL: String = "URL"
		val STEP: String = "step"
		val TOTAL_STEPS: String = "totalSteps"


		fun newInstance(step: Int, totalSteps: Int, url: String): DisclosureWebViewFragment {
			val fragment = DisclosureWebViewFragment()
			val args = Bundle()
			args.putString(URL, url)
			args.putInt(STEP, step)
			args.putInt(TOTAL_STEPS, totalSteps)
			fragment.arguments = args
			return fragment
		}
	}
}
