package com.pellator.Pluang.ui.profile

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.events.AnalyticsLogActivity
import com.pellator.Pluang.utils.uiUtils.UiComponents.HeaderComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.UiComponentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The account page's developer settings open the developer options, whose switch keeps the analytics
 * toast setting, whose analytics log opens, and whose UI component gallery opens each component page (the Headers
 * page under its own header, whose back closes it).
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsTest {

    private val server = HomeTestSupport.signedIn()

    /** The screens' last loads answer in this test: a late answer lands in the next one. */
    @After
    fun answered() = LoginTestSupport.idleUntilAnswered()

    @Test
    fun developerOptionsKeepTheSwitchAndOpenTheGallery() {
        val profile = LoginTestSupport.launch<ProfileActivity>(Intent(LoginTestSupport.app, ProfileActivity::class.java))
        profile.binding.viewDeveloperSettings.root.performClick()
        val options = LoginTestSupport.launch<DeveloperOptionsActivity>(LoginTestSupport.nextStarted())
        val flag = DeveloperOptionsActivity.IS_ANALYTICS_TOAST_ENABLED
        val before = LoginTestSupport.preferences.samplePreference.getBooleanFlag(flag)
        options.findViewById<android.widget.CompoundButton>(R.id.toggle_switch).toggle()
        assertEquals(!before, LoginTestSupport.preferences.samplePreference.getBooleanFlag(flag))

        options.findViewById<TextView>(R.id.tv_analytics_log).performClick()
        val log = LoginTestSupport.launch<AnalyticsLogActivity>(LoginTestSupport.nextStarted())
        assertTrue(log.findViewById<android.view.View>(R.id.events_list) != null)

        options.findViewById<TextView>(R.id.tv_ui_components).performClick()
        val gallery = LoginTestSupport.launch<UiComponentsActivity>(LoginTestSupport.nextStarted())
        gallery.findViewById<TextView>(R.id.tv_headers).performClick()
        ShadowLooper.idleMainLooper()
        val headers = gallery.supportFragmentManager.findFragmentByTag("HeaderComponentDialogFragment") as HeaderComponentDialogFragment
        val seventh = headers.requireView().findViewById<android.view.View>(R.id.header_seven)
        assertEquals("Done", seventh.findViewById<TextView>(R.id.tv_done).text.toString())
        assertEquals("Sub Title", seventh.findViewById<TextView>(R.id.tv_sub_header).text.toString())
        // The page's own header reads its title on top, and its back closes the page by a tap.
        assertEquals("Headers", headers.requireView().findViewById<TextView>(R.id.header_tv).text.toString())
        Touch.tap(headers.requireView().findViewById(R.id.back_iv))
        assertTrue(!headers.isAdded)

        for ((entry, tag) in listOf(R.id.tv_cards to "CardsComponentDialogFragment", R.id.tv_modal to "ModalComponentDialogFragment",
                R.id.tv_chips to "ChipsComponentDialogFragment", R.id.tv_labels to "LabelComponentDialogFragment")) {
            gallery.findViewById<TextView>(entry).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(tag, (gallery.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).isAdded)
        }
    }
}
