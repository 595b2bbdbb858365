/*
 * Drives the public profile screen under Robolectric against an in-process backend. The tests set
 * the backend's state before opening the screen and read it back after each save. Every test
 * reaches the screen the same way: it clicks the personal-details row of the account activity,
 * launches the intent that click started, and waits until the view model's user state is a
 * success. Edits go through dialogs found by fragment tag ("UserName", "SocialMedia") and through
 * an avatar sheet found as the latest dialog. Each save is awaited on the matching update state
 * before the backend's stored profile is checked.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.domain.model.userProfile.SocialMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The public profile as the account page opens it (its personal details row), loaded from the
 * backend stand-in; the user name, the links and a preset avatar edited there and saved to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    /**
     * Signed-in backend shared by every test in the class; its state.socialProfile and state.user
     * are what the screen loads and what the saves are checked against.
     */
    private val server = HomeTestSupport.signedIn()

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        // Clearing these four fields returns the social profile to empty, so a name, links or
        // avatar saved by one test do not show on the next test's page; tests that need a name or
        // bio set them before opening.
        server.state.socialProfile.apply { userName = null; bio = null; profilePicture = null; socialMedia = null }
    }

    /**
     * Returns only once the user state is UIState.Success, so callers can read the binding's
     * fields at once; each call builds a fresh account page and profile screen, which reload from
     * the backend.
     */
    private fun openFromAccountPage(): UserProfileActivity {
        val account = Robolectric.buildActivity(ProfileActivity::class.java, Intent(LoginTestSupport.app, ProfileActivity::class.java)).setup().get()
        // Robolectric records the activity the click starts instead of running it, so the profile
        // screen is built from the next started intent.
        account.binding.viewPersonalDetails.root.performClick()
        val screen = LoginTestSupport.launch<UserProfileActivity>(LoginTestSupport.nextStarted())
        // the user's details are asked for once the social profile has come, and fill the page
        HomeTestSupport.idleUntil { screen.mUserProfileViewModel.userState.value is UIState.Success }
        return screen
    }

    @Test
    fun userNameLinksAndAvatarAreSaved() {
        // An all-null SocialMedia gives a profile with no links, which is why the social media
        // value reads the add_now string.
        server.state.socialProfile.userName = "rina"
        server.state.socialProfile.socialMedia = SocialMedia(null, null, null, null)
        val screen = openFromAccountPage()
        assertEquals(screen.getString(R.string.add_now), screen.binding!!.tvSocialMediaValue.text.toString())

        screen.binding!!.ivEditUsername.performClick()
        // The dialog appears asynchronously, so the wait polls until the tagged fragment exists
        // and has inflated its view; requireView before that would throw.
        HomeTestSupport.idleUntil { (screen.supportFragmentManager.findFragmentByTag("UserName") as? UserNameUpdateDialog)?.view != null }
        val nameDialog = screen.supportFragmentManager.findFragmentByTag("UserName") as UserNameUpdateDialog
        // The mixed-case "Rina.Trader" reaches the backend as "rina.trader", as the check after
        // the save shows.
        nameDialog.requireView().findViewById<TextInputEditText>(R.id.et_tl_username).setText("Rina.Trader")
        nameDialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        // the saved profile has come back to the screen (the next dialog listens for its own save)
        HomeTestSupport.idleUntil { screen.mUserProfileViewModel.updateSocialProfileState.value is UIState.Success && !nameDialog.isAdded }
        assertEquals("rina.trader", server.state.socialProfile.userName)

        screen.binding!!.ivEditSocialMedia.performClick()
        HomeTestSupport.idleUntil { (screen.supportFragmentManager.findFragmentByTag("SocialMedia") as? SocialMediaEditDialog)?.view != null }
        val linksDialog = screen.supportFragmentManager.findFragmentByTag("SocialMedia") as SocialMediaEditDialog
        // The Instagram label is tapped before its field is filled, the same order the last test
        // uses for YouTube.
        linksDialog.requireView().findViewById<View>(R.id.tv_instagram_link).performClick()
        linksDialog.requireView().findViewById<TextInputEditText>(R.id.et_tl_instagram).setText("https://www.instagram.com/rina.trader")
        linksDialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        // updateSocialProfileState is already Success from the name save, so the dialog's removal
        // is what marks this second save as finished.
        HomeTestSupport.idleUntil { screen.mUserProfileViewModel.updateSocialProfileState.value is UIState.Success && !linksDialog.isAdded }
        assertEquals("https://www.instagram.com/rina.trader", server.state.socialProfile.socialMedia!!.instagram)

        screen.binding!!.flUserProfile.performClick()
        // Position 1 is the second preset in the sheet's list, the one whose picture ends in
        // avatar-2.png; the wait covers both the sheet appearing and that row being laid out.
        HomeTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(1) != null }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.btn_save_profile).performClick()
        // The avatar save reports on updateImageState, separate from the state used for the name
        // and links.
        HomeTestSupport.idleUntil { screen.mUserProfileViewModel.updateImageState.value is UIState.Success }
        assertTrue(server.state.socialProfile.profilePicture!!.endsWith("avatar-2.png"))
        // the picture alone was sent: the name stays as saved, and the page opened again shows it
        assertEquals("rina.trader", server.state.socialProfile.userName)
        // A new screen reloads from the backend, so the name read from etName shows it was stored,
        // not just kept on the first screen.
        val again = openFromAccountPage()
        assertEquals("rina.trader", again.binding!!.etName.text.toString())
    }

    @Test
    fun theUsersNameBioEmailAndPhoneAreShown() {
        server.state.socialProfile.apply { userName = "rina"; bio = "Long-term investor" }
        val screen = openFromAccountPage()
        with(screen.binding!!) {
            assertEquals(View.VISIBLE, nestedScrollView.visibility)
            assertEquals(server.state.user.name, tvFullNameValue.text.toString())
            assertEquals("rina", etName.text.toString())
            assertEquals("Long-term investor", etBio.text.toString())
            // Email and phone come from server.state.user, not the social profile, and both are
            // shown masked.
            assertEquals("us*****@example.com", tvEmailValue.text.toString())
            assertEquals("+628123456****", tvPhoneValue.text.toString())
        }
    }

    @Test
    fun onlyThePhonesLastFourDigitsAreMasked() {
        // state.user is not reset by restore(), so the original phone is saved here and put back
        // in finally even when the assertion fails.
        val phone = server.state.user.phone
        server.state.user.phone = "+6281278907890"
        try {
            // With +6281278907890 only the final 7890 becomes ****, while the earlier 7890 stays
            // visible, so the masking goes by position and not by matching digits.
            assertEquals("+628127890****", openFromAccountPage().binding!!.tvPhoneValue.text.toString())
        } finally {
            server.state.user.phone = phone
        }
    }

    @Test
    fun aShortUserNameCannotBeSavedAndAMalformedLinkIsNotSent() {
        val screen = openFromAccountPage()
        screen.binding!!.ivEditUsername.performClick()
        HomeTestSupport.idleUntil { (screen.supportFragmentManager.findFragmentByTag("UserName") as? UserNameUpdateDialog)?.view != null }
        val nameDialog = screen.supportFragmentManager.findFragmentByTag("UserName") as UserNameUpdateDialog
        val name = nameDialog.requireView().findViewById<TextInputEditText>(R.id.et_tl_username)
        val save = nameDialog.requireView().findViewById<View>(R.id.btn_save)
        // Three characters enable Save and two disable it again, putting the shortest accepted
        // name at three; the button state is polled rather than read at once.
        name.setText("abc")
        HomeTestSupport.idleUntil { save.isEnabled }
        name.setText("ab")
        HomeTestSupport.idleUntil { !save.isEnabled }
        // Dismissed without saving, so the backend user name stays null for the rest of this test.
        nameDialog.dismiss()

        screen.binding!!.ivEditSocialMedia.performClick()
        HomeTestSupport.idleUntil { (screen.supportFragmentManager.findFragmentByTag("SocialMedia") as? SocialMediaEditDialog)?.view != null }
        val linksDialog = screen.supportFragmentManager.findFragmentByTag("SocialMedia") as SocialMediaEditDialog
        // Emptying the request log here means the check below only sees calls made after the links
        // dialog opened.
        server.requests.clear()
        linksDialog.requireView().findViewById<View>(R.id.tv_youtube_link).performClick()
        // The space inside the path makes the link malformed; the dialog shows wrong_url_format on
        // the YouTube field instead of sending the PATCH.
        linksDialog.requireView().findViewById<TextInputEditText>(R.id.et_tl_youtube).setText("https://www.youtube.com/my channel")
        linksDialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        assertEquals(screen.getString(R.string.wrong_url_format),
            linksDialog.requireView().findViewById<TextInputLayout>(R.id.til_youtube).error.toString())
        assertFalse(server.requests.contains("PATCH v3/financial-content/chat/social-signup"))
        linksDialog.dismiss()
        HomeTestSupport.idleUntil { !linksDialog.isAdded }
    }
}
