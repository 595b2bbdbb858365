/*
 * Exercises the rating sheet in two ways. In the first, the sheet is hosted in a bare
 * AppCompatActivity to check that a low rating needs feedback before anything is stored. In the
 * second, a push handled by FirebaseManager opens the sheet on the home with the push's origin
 * module. setUp empties the stored ratings, signs in and activates the star threshold before any
 * sheet is shown.
 */
package com.pellator.Pluang.ui.rating

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.PellaTor.R
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.utils.FirebaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/** The rating sheet sends the stars with the feedback a low rating asks for. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = LoginTestSupport.backend()
        // Emptied so the size and index checks on appRatings see only this test's submission.
        server.state.appRatings.clear()
        LoginTestSupport.signIn(server)
        // Ratings from this many stars up go on to the store review without feedback.
        System.setProperty("remoteconfig.STARS_AFTER_PLAYSTORE_RATING_TO_BE_SHOWN", "4")
        // Activated before any sheet is shown so the threshold of 4 is in force; the two stars
        // used below fall under it, so feedback is asked.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun showSheet(): RatingFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RatingFragment()
        sheet.show(host.supportFragmentManager, "rating")
        // Waits until the sheet is attached and its binding is set, before the tests touch its
        // views.
        assertTrue(idleUntil { sheet.isAdded && sheet.binding != null })
        return sheet
    }

    @Test
    fun lowRatingIsSentWithItsFeedback() {
        val sheet = showSheet()
        sheet.binding.ratingBar.rating = 2f
        assertEquals(View.VISIBLE, sheet.binding.inputEditText.visibility)

        sheet.binding.button.performClick()
        // With an empty text, the press only sets the field error; nothing reaches the backend, as
        // the zero count confirms.
        assertEquals(sheet.getString(R.string.message_cannot_be_empty_text), sheet.binding.inputEditText.error.toString())
        assertEquals(0, server.state.appRatings.size)

        sheet.binding.inputEditText.setText("Charts load slowly")
        sheet.binding.button.performClick()
        assertTrue(idleUntil { server.state.appRatings.isNotEmpty() && !sheet.isAdded })
        // Each stored rating is a list: the first entry is the star value as text ("2.0" for 2f),
        // and the second is the feedback.
        assertEquals("2.0", server.state.appRatings[0][0])
        assertEquals("Charts load slowly", server.state.appRatings[0][1])
    }

    /** A push's rating prompt for the home shows the sheet there, with the push's source. */
    @Test
    fun pushedPromptShowsTheSheetOnTheHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The data marks a push dialog of type Rating for the home screen, with gold as its origin
        // module.
        Robolectric.setupService(FirebaseManager::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "wzrk_pn" to "true", "dialogType" to "Rating", "dialogDisplayScreen" to "home", "dialogOriginModule" to "gold",
            "hideNotification" to "true")).build())
        assertTrue(idleUntil { (home.supportFragmentManager.findFragmentByTag("rating") as? RatingFragment)?.binding != null })
        assertEquals("gold", (home.supportFragmentManager.findFragmentByTag("rating") as RatingFragment).dialogSource)
        // Lets the home's pending loads finish inside this test instead of spilling into the next.
        LoginTestSupport.idleUntilAnswered()
    }
}
