/*
 * Checks WebViewActivity as reached from the help screen, from chat and PDF intents, and through
 * the page's file chooser and script bridge. Setup points the remote-config FAQ address at the
 * test website through a system property and then fetches. Teardown restores the property, because
 * it is process-wide state that later tests would otherwise inherit. Each test builds the activity
 * from an intent with Robolectric and reads what the shadow WebView loaded, or which intent was
 * started next.
 */
package com.pellator.Pluang.ui.profile

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.utils.webViewKit.WebViewJavaScriptInterface
import com.pellator.data.utils.NdkData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help screen's pages open in the app's web view, at the address the settings give. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Holds the property's value before the test, or null when it was unset. tearDown uses null to
     * clear the property instead of setting it.
     */
    private var faqUrl: String? = null

    @Before
    fun setUp() {
        LoginTestSupport.backend()
        faqUrl = System.getProperty("remoteconfig.FAQ_URL")
        System.setProperty("remoteconfig.FAQ_URL", NdkData.websiteBaseUrl + "help/faq")
        // The fetch follows setProperty so that the values it activates include the test FAQ
        // address.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun tearDown() {
        // Restores the previous value, or clears the property, so the next test sees it as it was.
        if (faqUrl == null) System.clearProperty("remoteconfig.FAQ_URL") else System.setProperty("remoteconfig.FAQ_URL", faqUrl!!)
    }

    private fun open(intent: Intent): WebViewActivity =
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

    @Test
    fun theHelpPagesFaqOpensInTheWebView() {
        val help = Robolectric.buildActivity(ChatHomeActivity::class.java,
            Intent(app, ChatHomeActivity::class.java).putExtra("mode", "HELP")).setup().get()
        // Tapping the content only records a started intent. The next line launches that intent by
        // hand, because Robolectric does not start activities on its own.
        help.binding.contentLayout.performClick()

        val page = open(LoginTestSupport.nextStarted())
        val address = NdkData.websiteBaseUrl + "help/faq"
        // The page loads the address set in setUp unchanged, with no query added.
        assertEquals(address, shadowOf(page.binding.webView).lastLoadedUrl)
        assertEquals(help.getString(R.string.frequently_asked_questions), page.binding.headerLayout.headerText.text.toString())
        // The page learns the device and the language from its cookies.
        assertTrue(CookieManager.getInstance().getCookie(address).contains("deviceId=0123456789abcdef"))
    }

    @Test
    fun chatPagesCarryLanguageAndDeviceAndPdfsOpenInTheDocumentViewer() {
        val host = Robolectric.buildActivity(ChatHomeActivity::class.java).setup().get()
        // Unlike the FAQ page, the chat address gets deviceId and lang query parameters, and its
        // header is hidden.
        val chat = open(WebViewActivity.createChatIntent(host, NdkData.websiteBaseUrl + "chat", true, true))
        // Parsing the address lets the path and each query parameter be checked regardless of
        // their order.
        val loaded = Uri.parse(shadowOf(chat.binding.webView).lastLoadedUrl)
        assertEquals("/chat", loaded.path)
        assertEquals("0123456789abcdef", loaded.getQueryParameter("deviceId"))
        assertEquals(LoginTestSupport.preferences.samplePreference.language, loaded.getQueryParameter("lang"))
        assertEquals(View.GONE, chat.binding.headerLayout.root.visibility)

        val pdf = NdkData.websiteBaseUrl + "reports/statement.pdf"
        val viewer = open(WebViewActivity.createIntent(host, pdf, "Statement"))
        // A .pdf address is not loaded directly: it is wrapped, whole, in the document viewer's
        // embedded address.
        assertEquals("http://docs.google.com/gview?embedded=true&url=$pdf", shadowOf(viewer.binding.webView).lastLoadedUrl)
    }

    /** The page's first upload, with the camera already allowed, opens the file chooser at once. */
    @Test
    fun thePagesFirstUploadOpensTheChooser() {
        // With CAMERA already granted, no permission prompt comes between the call and the
        // chooser.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(ChatHomeActivity::class.java).setup().get()
        val page = open(WebViewActivity.createIntent(host, NdkData.websiteBaseUrl + "help/faq", "FAQ"))
        val chrome = shadowOf(page.binding.webView).webChromeClient!!

        // A true result means the client has taken the callback, and the chooser intent is the
        // next started activity.
        assertTrue(chrome.onShowFileChooser(page.binding.webView, ValueCallback {}, null))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).nextStartedActivity.action)
    }

    /** The page's script bridge ("Android") opens linked pages with or without a header, and the user's profile in place of the page. */
    @Test
    fun thePagesScriptBridgeOpensLinksAndTheProfile() {
        val host = Robolectric.buildActivity(ChatHomeActivity::class.java).setup().get()
        val page = open(WebViewActivity.createIntent(host, NdkData.websiteBaseUrl + "help/faq", "FAQ"))
        // This is the object page scripts call as "Android"; calling it from Kotlin runs the same
        // code a script would.
        val bridge = shadowOf(page.binding.webView).getJavascriptInterface("Android") as WebViewJavaScriptInterface

        // The argument is a JSON string. With showHeader true, the started intent carries the url
        // and the title as the heading extra.
        bridge.openExternalLink("""{"url":"${NdkData.websiteBaseUrl}legal/terms","showHeader":true,"title":"Terms"}""")
        val withHeader = LoginTestSupport.nextStarted()
        assertEquals(NdkData.websiteBaseUrl + "legal/terms", withHeader.getStringExtra("url"))
        assertEquals("Terms", withHeader.getStringExtra("heading"))

        // With showHeader false and no title, the intent carries hideHeader true instead.
        bridge.openExternalLink("""{"url":"${NdkData.websiteBaseUrl}legal/privacy","showHeader":false}""")
        assertTrue(LoginTestSupport.nextStarted().getBooleanExtra("hideHeader", false))

        bridge.openUserProfile()
        assertEquals(UserProfileActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        // Opening the profile also finishes the web page, so the profile replaces it rather than
        // stacking on top.
        assertTrue(page.isFinishing)
    }
}
