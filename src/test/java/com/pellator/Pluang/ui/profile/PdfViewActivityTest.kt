package com.pellator.Pluang.ui.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.data.utils.NdkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A fund's PDF opens in the app's PDF viewer, embedded in the document viewer, under its heading. */
@RunWith(RobolectricTestRunner::class)
class PdfViewActivityTest {

    @Test
    fun aPdfOpensEmbeddedUnderItsHeading() {
        LoginTestSupport.backend()
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pdfUrl = NdkData.websiteBaseUrl + "docs/fund-fact-sheet.pdf"
        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java,
            PdfViewActivity.createIntent(opener, pdfUrl, "Fund Fact Sheet")).setup().get()

        assertEquals("Fund Fact Sheet", viewer.binding.headerLayout.headerText.text.toString())
        assertEquals("https://docs.google.com/gview?embedded=true&url=$pdfUrl", shadowOf(viewer.binding.webView).lastLoadedUrl)

        viewer.binding.headerLayout.backButton.performClick()
        assertTrue(viewer.isFinishing)
    }

    /** A PDF link that carries its own query, as a signed link does, reaches the document viewer whole. */
    @Test
    fun aSignedPdfLinkReachesTheViewerWhole() {
        LoginTestSupport.backend()
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pdfUrl = NdkData.websiteBaseUrl + "docs/fund-fact-sheet.pdf?expires=1767225600&signature=ab12"
        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java,
            PdfViewActivity.createIntent(opener, pdfUrl, "Fund Fact Sheet")).setup().get()

        assertEquals(pdfUrl, Uri.parse(shadowOf(viewer.binding.webView).lastLoadedUrl).getQueryParameter("url"))
    }

    /**
     * With a camera app on the phone, the page's file chooser offers the camera, and the camera writes the photo
     * through the app's file provider: a bare file address would make the chooser's start throw on Android 7 and later.
     */
    @Test
    fun thePagesFileChooserHandsTheCameraAProviderAddress() {
        LoginTestSupport.backend()
        shadowOf(LoginTestSupport.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "com.example.camera.Capture" } })
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java,
            PdfViewActivity.createIntent(opener, NdkData.websiteBaseUrl + "docs/fund-fact-sheet.pdf", "Fund Fact Sheet")).setup().get()

        assertTrue(shadowOf(viewer.binding.webView).webChromeClient!!.onShowFileChooser(viewer.binding.webView, ValueCallback {}, null))
        val chooser = shadowOf(viewer).nextStartedActivity
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals(LoginTestSupport.app.packageName + ".provider", output.authority)
    }
}
