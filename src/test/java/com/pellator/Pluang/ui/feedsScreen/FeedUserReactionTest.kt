/*
 * Exercises the news reaction flow against the in-process backend. One test opens a news page in
 * WebViewActivity, taps like in its reaction fragment, answers the first feedback option, and
 * checks that both the reaction and the answer reach the server. The other test calls the
 * ViewModel directly with an unknown reaction name. Each step polls with idleUntil until the
 * backend state and the screen agree, because requests and dialogs arrive asynchronously.
 */
package com.pellator.Pluang.ui.feedsScreen

import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** On a news item, a like is stored and brings a feedback question whose answer is sent; an unknown reaction is refused. */
@RunWith(RobolectricTestRunner::class)
class FeedUserReactionTest {

    @Test
    fun likeOnANewsItemIsStoredAndItsFeedbackSent() {
        val server = HomeTestSupport.signedIn()
        // Clearing this item's stored reaction makes the like a new one, whatever earlier tests
        // sharing the backend left behind.
        server.state.feedReactions.remove("gold-news-1")
        // Counted first so that the later check needs exactly one new feedback entry, rather than
        // a fixed total.
        val feedbackBefore = server.state.feedback.size
        val intent = Intent(LoginTestSupport.app, WebViewActivity::class.java)
            .putExtra("url", "http://127.0.0.1:${server.port()}/news/gold-news-1").putExtra("heading", "").putExtra("id", "gold-news-1")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val reaction = page.supportFragmentManager.findFragmentById(R.id.user_reaction_frame) as FeedUserReactionFragment

        reaction.requireView().findViewById<android.view.View>(R.id.ic_like).performClick()
        // A lambda that is re-run on each poll: it takes the last showing dialog that holds the
        // radio group, so other dialogs shown in the meantime are skipped.
        val question = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<RadioGroup>(R.id.rg_questions) != null } }
        // Waits on both conditions, so the dialog is read only after the like has reached the
        // server.
        HomeTestSupport.idleUntil { server.state.feedReactions["gold-news-1"] == "like" && question() != null }

        val dialog = question()!!
        val options = dialog.findViewById<RadioGroup>(R.id.rg_questions)
        (options.getChildAt(0) as RadioButton).isChecked = true
        dialog.findViewById<android.view.View>(R.id.btn_send).performClick()
        // On the answer the page thanks the user.
        HomeTestSupport.idleUntil { server.state.feedback.size == feedbackBefore + 1 &&
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message_tv)?.text?.toString() == page.getString(R.string.feedback_sent_thanks) }
        assertEquals("gold-news-1", server.state.feedback.last().assetSlug)
        assertEquals((options.getChildAt(0) as RadioButton).text.toString(), server.state.feedback.last().optionSelected)
    }

    @Test
    fun anUnknownReactionIsRefused() {
        val server = HomeTestSupport.signedIn()
        // Preset to like, so that an unchanged value after the refusal shows the unknown reaction
        // wrote nothing.
        server.state.feedReactions["gold-news-1"] = "like"
        val viewModel = HomeTestSupport.viewModel(FeedUserReactionViewModel::class.java)

        viewModel.submitReaction("shrug", "gold-news-1", "news", "en")
        HomeTestSupport.idleUntil { viewModel.error.value != null }
        assertEquals("400", viewModel.error.value!!.errorCode)
        assertEquals("like", server.state.feedReactions["gold-news-1"])
    }
}
