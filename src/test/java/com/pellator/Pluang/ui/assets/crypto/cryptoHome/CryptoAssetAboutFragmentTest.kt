package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin page's About tab shows what the backend tells of the coin (title, description,
 * its facts as rows); a tap on the section's header folds the description away and a second
 * opens it again.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoAssetAboutFragmentTest {

    /** The screens' last loads answer in this test: a late answer lands in the next one. */
    @After
    fun answered() = LoginTestSupport.idleUntilAnswered()

    @Test
    fun aboutTabShowsTheCoinsDescriptionAndFactsAndFolds() {
        val server = LoginTestSupport.backend()
        val eth = server.state.market.byId("ETH")
        LoginTestSupport.signIn(server)
        val page = LoginTestSupport.launch<CryptoHomeActivity>(
            CryptoHomeActivity.createIntent(app, eth.symbol, eth.name, eth.id(), null))
        assertTrue(idleUntil { page.binding.tabLayout.tabCount == 3 })
        assertEquals("About", page.binding.tabLayout.getTabAt(2)!!.text)
        page.binding.tabLayout.getTabAt(2)!!.select()

        fun about() = page.supportFragmentManager.fragments.filterIsInstance<CryptoAssetAboutFragment>().firstOrNull()
        assertTrue(idleUntil { about()?.binding?.clAboutContent?.visibility == View.VISIBLE })
        val binding = about()!!.binding
        assertEquals("About " + eth.name, binding.tvTitle.text.toString())
        assertEquals(eth.name + " (" + eth.symbol + ") is a crypto asset traded in IDR.", binding.subtitleText.text.toString())
        assertEquals(2, binding.buttonRow.childCount)
        assertEquals(eth.symbol, binding.buttonRow.getChildAt(0).findViewById<AppCompatTextView>(R.id.tv_value).text.toString())

        binding.layoutAboutTitle.performClick()
        assertEquals(View.GONE, binding.clDescription.visibility)
        binding.ivDropDownAbout.performClick()
        assertEquals(View.VISIBLE, binding.clDescription.visibility)
    }
}
