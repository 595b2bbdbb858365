package com.pellator.Pluang.ui.profile.identityVerification.BrateRo

import android.content.Intent
import android.net.Uri
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.deeplink.DeepLinkActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment
import com.pellator.domain.model.brateRo.BrateRo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * The investor (risk) profile: BrateRoActivity as the investor-profile deep link opens it, the
 * MainApplication's component and the backend stand-in. With no profile it asks the user to pick one;
 * the questions screen scores the answers and the result screen saves the profile they give.
 */
@RunWith(RobolectricTestRunner::class)
class BrateRoActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun signIn() {
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        server.state.investorProfile = null
    }

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        server.state.investorProfile = null
    }

    /** Opens the investor-profile deep link and the screen it starts, once that screen shows its first step. */
    private fun open(): BrateRoActivity {
        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://investor_profile"), app, DeepLinkActivity::class.java)).setup()
        var started: Intent? = null
        assertTrue(idleUntil {
            shadowOf(app).nextStartedActivity?.let { if (it.component?.className == BrateRoActivity::class.java.name) started = it }
            started != null
        })
        val screen = LoginTestSupport.launch<BrateRoActivity>(started!!)
        check(idleUntil { screen.binding.contentFrame.visibility == View.VISIBLE }) { "no profile loaded: ${server.requests}" }
        return screen
    }

    private fun current(screen: BrateRoActivity) = screen.supportFragmentManager.findFragmentById(R.id.invetor_profile_frame)

    @Test
    fun aProfilePickedOnTheSelectionIsSaved() {
        val screen = open()
        check(idleUntil { (current(screen) as? SelectBrateRoFragment)?.selectionResponse != null }) { "no selection: ${server.requests}" }
        val select = current(screen) as SelectBrateRoFragment

        select.binding!!.mediumRiskLayout.performClick()
        assertTrue(select.binding!!.proceedBtn.isEnabled)
        select.binding!!.proceedBtn.performClick()

        // Until the screen has the answer too: else it lands in the next test.
        assertTrue("not saved: ${server.requests}", idleUntil { server.state.investorProfile != null && select.viewModel.brateRoScore.value != null })
        assertEquals("BALANCE", server.state.investorProfile.profile)
    }

    /** Opens the questions from the low pick and gives each of the three the answer at [position] (worth position + 1 points). */
    private fun answerSelection(position: Int): SelectBrateRoFragment {
        val screen = open()
        check(idleUntil { (current(screen) as? SelectBrateRoFragment)?.selectionResponse != null }) { "no selection: ${server.requests}" }
        val select = current(screen) as SelectBrateRoFragment
        select.binding!!.lowRiskLayout.performClick()
        select.binding!!.proceedBtn.performClick()

        select.binding!!.clQuestion.run { listOf(answerOneLayout, answerTwoLayout, answerThreeLayout) }.forEach { question ->
            question.performClick()
            var answers: androidx.recyclerview.widget.RecyclerView? = null
            check(idleUntil {
                answers = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById(R.id.rv_items)
                answers?.findViewHolderForAdapterPosition(position) != null
            }) { "no answers" }
            answers!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        return select
    }

    /** The questions opened from the low pick, answered for a high risk, save the high profile they give. */
    @Test
    fun selectionAnswersThatScoreHighSaveTheHighProfile() {
        // The last answer (4 points) to each of the three questions: 12 points, above the medium threshold.
        val select = answerSelection(3)
        assertTrue(select.binding!!.highRiskSelectorCb.isChecked)
        select.binding!!.proceedBtn.performClick()

        assertTrue("not saved: ${server.requests}", idleUntil { server.state.investorProfile != null && select.viewModel.brateRoScore.value != null })
        assertEquals("GROWTH", server.state.investorProfile.profile)
    }

    /** The questions opened from the low pick, answered for a low risk, save the low profile they give. */
    @Test
    fun selectionAnswersThatScoreLowSaveTheLowProfile() {
        // The first answer (1 point) to each of the three questions: 3 points, within the min threshold.
        val select = answerSelection(0)
        assertTrue(select.binding!!.lowRiskSelectorCb.isChecked)
        Touch.scrollToAndTap(select.binding!!.proceedBtn)

        assertTrue("not saved: ${server.requests}", idleUntil { server.state.investorProfile != null && select.viewModel.brateRoScore.value != null })
        assertEquals("RISK_AVERSE", server.state.investorProfile.profile)
    }

    @Test
    fun proceedIsOffUntilAProfileIsPicked() {
        val screen = open()
        check(idleUntil { (current(screen) as? SelectBrateRoFragment)?.selectionResponse != null })
        val select = current(screen) as SelectBrateRoFragment

        assertFalse(select.binding!!.proceedBtn.isEnabled)
        select.binding!!.proceedBtn.performClick()

        assertNull(server.state.investorProfile)
    }

    @Test
    fun theAnswersAreScoredAndTheProfileTheyGiveIsSavedOnlyFromTheResult() {
        val screen = open()
        screen.showQuestionsFragment("MEDIUM_RISK")
        check(idleUntil { (current(screen) as? BrateRoQuestionsFragment)?.binding?.answerDropdown9?.onItemClickListener != null }) { "no questions: ${server.requests}" }
        val questions = current(screen) as BrateRoQuestionsFragment
        val dropdowns = questions.binding.run {
            listOf(answerDropdown1, answerDropdown2, answerDropdown3, answerDropdown4, answerDropdown5,
                answerDropdown6, answerDropdown7, answerDropdown8, answerDropdown9)
        }
        assertEquals("Question 1 for MEDIUM_RISK", questions.binding.questionText1.text.toString())
        // Option C (3 points) to every question: 27 points.
        dropdowns.forEach { Touch.pick(it, 2) }
        questions.binding.submitBtn.performClick()

        check(idleUntil { current(screen) is InvestorsProfileResultFragment && current(screen)!!.isResumed }) { "no result: ${server.requests}" }
        assertNull(server.state.investorProfile)
        val result = current(screen) as InvestorsProfileResultFragment
        assertEquals(result.getString(R.string.med_risk_investor_result_text), result.requireView().findViewById<android.widget.TextView>(R.id.risk_title_tv).text.toString())

        result.requireView().findViewById<View>(R.id.save_and_continue).performClick()

        assertTrue("not saved: ${server.requests}", idleUntil { server.state.investorProfile != null && result.viewModel.brateRoScore.value != null })
        assertEquals("BALANCE", server.state.investorProfile.profile)
        assertEquals(27, server.state.investorProfile.score)
    }

    /** Answers scored while the app is away show their result when the user comes back to it. */
    @Test
    fun aResultScoredWhileTheAppIsAwayShowsOnReturn() {
        val controller = Robolectric.buildActivity(BrateRoActivity::class.java, Intent(app, BrateRoActivity::class.java)).setup()
        val screen = controller.get()
        check(idleUntil { screen.binding.contentFrame.visibility == View.VISIBLE }) { "no profile loaded: ${server.requests}" }
        screen.showQuestionsFragment("MEDIUM_RISK")
        check(idleUntil { (current(screen) as? BrateRoQuestionsFragment)?.binding?.answerDropdown9?.onItemClickListener != null }) { "no questions: ${server.requests}" }
        val questions = current(screen) as BrateRoQuestionsFragment
        questions.binding.run {
            listOf(answerDropdown1, answerDropdown2, answerDropdown3, answerDropdown4, answerDropdown5,
                answerDropdown6, answerDropdown7, answerDropdown8, answerDropdown9)
        }.forEach { Touch.pick(it, 2) }
        questions.binding.submitBtn.performClick()
        controller.pause().stop()
        check(idleUntil { questions.viewModel.brateRo.value != null }) { "not scored: ${server.requests}" }

        controller.start().resume()

        assertTrue(idleUntil { current(screen) is InvestorsProfileResultFragment && current(screen)!!.isResumed })
    }

    /** Back from the result of answers just scored returns to the questions, which stay. */
    @Test
    fun backFromTheResultReturnsToTheQuestions() {
        val screen = open()
        screen.showQuestionsFragment("MEDIUM_RISK")
        check(idleUntil { (current(screen) as? BrateRoQuestionsFragment)?.binding?.answerDropdown9?.onItemClickListener != null }) { "no questions: ${server.requests}" }
        val questions = current(screen) as BrateRoQuestionsFragment
        questions.binding.run {
            listOf(answerDropdown1, answerDropdown2, answerDropdown3, answerDropdown4, answerDropdown5,
                answerDropdown6, answerDropdown7, answerDropdown8, answerDropdown9)
        }.forEach { Touch.pick(it, 2) }
        questions.binding.submitBtn.performClick()
        check(idleUntil { current(screen) is InvestorsProfileResultFragment && current(screen)!!.isResumed }) { "no result: ${server.requests}" }

        screen.onBackPressed()

        assertTrue(idleUntil { current(screen) is BrateRoQuestionsFragment && current(screen)!!.isResumed })
        LoginTestSupport.settleFeed()
        assertTrue(current(screen) is BrateRoQuestionsFragment)
    }

    @Test
    fun aUserWhoHasAProfileIsShownItWithoutBeingAsked() {
        server.state.investorProfile = BrateRo().apply { score = 12; profile = "GROWTH" }

        val screen = open()

        check(idleUntil { current(screen) is InvestorsProfileResultFragment }) { "no result: ${server.requests}" }
        assertTrue(screen.hasProfile)
        assertEquals("GROWTH", screen.investorType)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
