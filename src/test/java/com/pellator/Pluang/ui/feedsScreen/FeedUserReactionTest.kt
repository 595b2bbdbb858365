package com.pellator.Pluang.ui.feedsScreen

import com.pellator.Pluang.ui.home.HomeTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: reacting to a news item stores the reaction, a like or dislike brings a feedback question; an unknown reaction is refused. */
@RunWith(RobolectricTestRunner::class)
class FeedUserReactionTest {

    @Test
    fun likeIsStoredAndAsksForFeedback() {
        val server = HomeTestSupport.signedIn()
        server.state.feedReactions.clear()
        val viewModel = HomeTestSupport.viewModel(FeedUserReactionViewModel::class.java)

        viewModel.submitReaction("like", "gold-news-1", "news", "en")
        HomeTestSupport.idleUntil { viewModel.feedbackResponse.value != null }
        assertEquals(1, viewModel.userReaction.value!!.likedReactionCount)
        assertEquals("like", server.state.feedReactions["gold-news-1"])
        assertEquals(1, viewModel.feedbackResponse.value!!.questions!!.size)

        viewModel.getUserReaction("other-news")
        HomeTestSupport.idleUntil { viewModel.userReaction.value!!.slug == "other-news" }
        assertNull(viewModel.userReaction.value!!.reaction)

        viewModel.submitReaction("shrug", "gold-news-1", "news", "en")
        HomeTestSupport.idleUntil { viewModel.error.value != null }
        assertEquals("400", viewModel.error.value!!.errorCode)
        assertEquals("like", server.state.feedReactions["gold-news-1"])
    }
}
