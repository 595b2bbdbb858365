package com.pellator.Pluang.ui.profile

import android.net.Uri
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
}
