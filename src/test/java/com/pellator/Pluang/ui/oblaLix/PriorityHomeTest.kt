package com.pellator.Pluang.ui.oblaLix

import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.oblaLix.home.OblaLixViewModel
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.HEADER
import com.pellator.domain.model.OblaLixResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J72: the priority home's sections, as its ViewModel loads them and its list shows them. */
@RunWith(RobolectricTestRunner::class)
class PriorityHomeTest {

    @Test
    fun sectionsLoadIntoHeaderAndItemRows() {
        HomeTestSupport.signedIn()
        val viewModel = HomeTestSupport.viewModel(OblaLixViewModel::class.java)

        viewModel.getOblaLixFeature()
        assertTrue(idleUntil { viewModel.featureState.value is UIState.Success<*> })
        val rows = OblaLixHelper().getListOfValues(viewModel.featureState.value!!.value as OblaLixResponse)

        assertEquals(listOf(HEADER, "headlines_list", "headlines_list", "headlines_list", HEADER, "faq"), rows.map { it.viewType })
        assertEquals("Headlines", rows[0].headerTitle)
        assertEquals("Market note 1", rows[1].title)
    }
}
