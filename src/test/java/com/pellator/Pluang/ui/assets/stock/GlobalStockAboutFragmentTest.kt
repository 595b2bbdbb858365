/*
 * Drives the About tab of a stock page under Robolectric, with a plain FragmentActivity as its
 * host. The app component's ViewModel factory, read by reflection, builds the page-scoped
 * GlobalStockHomeViewModel. The test server's state maps, keyed by the stock id as a string,
 * supply the profile, the questions and the news. Each test seeds that state and builds the tab,
 * then polls with idleUntil until the asynchronous loads land before asserting on the binding;
 * clear() removes the seeded entries afterwards.
 */
package com.pellator.Pluang.ui.assets.stock

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.assets.KeyValueModel
import com.pellator.domain.model.assets.stock.StockNews
import com.pellator.domain.model.assets.stock.StockProfileResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The About tab of the US stock page, hosted as the page hosts it: the page's GlobalStockHomeViewModel
 * from the component's factory loads the company's profile, the tab loads its questions and insights from
 * the backend stand-in and shows them; an insight opens its article.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockAboutFragmentTest {

    /**
     * Built per test instance, so each test signs in. clear() must remove what a test seeds,
     * because the second test expects no data at all for stock 5.
     */
    private val server = LoginTestSupport.backend().also { LoginTestSupport.signIn(it) }

    private fun aboutTab(): GlobalStockAboutFragment {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = LoginTestSupport.app.component
        // viewModelFactory is a non-public field of the component and is read by reflection;
        // renaming that field makes getDeclaredField throw NoSuchFieldException here.
        val factory = component.javaClass.getDeclaredField("viewModelFactory").apply { isAccessible = true }
            .get(component) as ViewModelProvider.Factory
        // The page loads the profile with its overview (loadStockData); the tab shares the page's ViewModel.
        ViewModelProvider(page, factory)[GlobalStockHomeViewModel::class.java].getStockProfile(5)
        // The id 5 must match the keys seeded in the server state, and newInstance takes a
        // ViewPager2, so a new one on the page is passed.
        val tab = GlobalStockAboutFragment.newInstance(5, "AAPL", ViewPager2(page))
        // commitNow attaches the tab synchronously, so its binding exists by the time the caller
        // dereferences it with !!.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @After
    fun clear() {
        // Profiles and questions are emptied entirely, while only stock 5's news entry is removed.
        server.state.globalStockProfiles.clear()
        server.state.globalStockQuestions.clear()
        server.state.globalStockNews.remove("5")
    }

    @Test
    fun profileQuestionsAndInsightsAreShownAndAnInsightOpens() {
        server.state.globalStockProfiles["5"] = StockProfileResponse("Apple Inc.", "Apple designs phones and computers.", emptyList())
        server.state.globalStockQuestions["5"] = listOf(
            KeyValueModel().apply { key = "What does Apple sell?"; value = "Phones and computers." },
            KeyValueModel().apply { key = "Where is it listed?"; value = "NASDAQ." }
        )
        server.state.globalStockNews["5"] = listOf(
            StockNews("Apple results", "Apple beats estimates", null, "https://news.example/apple", "Wire", null, "n1", null)
        )
        val tab = aboutTab()
        val binding = tab.binding!!
        // All three loads must have landed (description text, questions adapter and news adapter);
        // idleUntil returns a Boolean that assertTrue checks.
        assertTrue(LoginTestSupport.idleUntil {
            binding.tvDescriptionLayoutDesc.text.isNotEmpty() && binding.questionAnswerLayout.questionsRecyclerView.adapter != null &&
                binding.newsLayout.rvAssetNews.adapter != null
        })
        assertEquals("Apple Inc.", binding.tvDescriptionLayoutTitle.text.toString())
        assertEquals("Apple designs phones and computers.", binding.tvDescriptionLayoutDesc.text.toString())
        // Two seeded questions give two rows, and one news item gives one row.
        assertEquals(2, binding.questionAnswerLayout.questionsRecyclerView.adapter!!.itemCount)
        assertEquals(1, binding.newsLayout.rvAssetNews.adapter!!.itemCount)

        val insights = binding.newsLayout.rvAssetNews
        // A row's view holder exists only after layout, so the test waits again before clicking
        // position 0.
        assertTrue(LoginTestSupport.idleUntil { insights.findViewHolderForAdapterPosition(0) != null })
        insights.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // returns the intent the click fired, and its url extra must be the seeded news link.
        val article = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, article.component!!.className)
        assertEquals("https://news.example/apple", article.getStringExtra("url"))
    }

    @Test
    fun stockWithoutQuestionsOrProfileHidesThoseSections() {
        val tab = aboutTab()
        val binding = tab.binding!!
        assertTrue(LoginTestSupport.idleUntil {
            // Nothing is seeded for 5 here, so the wait ends once the questions section is GONE
            // and the profile LiveData has moved past null and Loading.
            binding.questionAnswerLayout.root.visibility == View.GONE && !tab.globalStockHomeViewModel.stockProfile.value.let { it == null || it is com.pellator.domain.base.uiStates.UIState.Loading }
        })
        // With no profile, both the description and the loading shimmer end up GONE.
        assertEquals(View.GONE, binding.tvDescriptionLayoutDesc.visibility)
        assertEquals(View.GONE, binding.clAboutShimmer.visibility)
    }
}
