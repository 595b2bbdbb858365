package com.pellator.Pluang.ui.bank.addBankAccount

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.domain.model.userBankAccount.UserBank
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The add bank account screen loads the banks, the user picks one, types the number, verifies it
 * and adds it: its name is checked and the account the bank's record confirms is saved at that bank. Verify and
 * the add button are tapped where a user finds them, scrolled into the window.
 */
@RunWith(RobolectricTestRunner::class)
class AddBankAccountActivityTest {

    /** Scrolls the view into the window as a user would; true when it then shows there with a size. */
    private fun onScreen(view: View): Boolean {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }

    @Test
    fun pickedBankAndNumberAreSavedAsTheUsersAccount() {
        val server = HomeTestSupport.signedIn()
        val before = ArrayList<UserBank>(server.state.bankAccounts)
        try {
            // Opened as the bank account list's add button opens it.
            val list = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            val screen = Robolectric.buildActivity(AddBankAccountActivity::class.java,
                AddBankAccountActivity.newIntent(list, "add", null, "", "", server.state.user.name, "IDR")).setup().get()
            HomeTestSupport.idleUntil { screen.masterBanks != null }

            screen.binding.bankName.performClick()
            val bni = (screen.convertedBanks as List<*>).indexOfFirst { (it as ConvertedDataBank).bankId == "BNI" }
            val banks = screen.bankListDialog.findViewById<RecyclerView>(R.id.list_items).apply { scrollToPosition(bni) }
            shadowOf(Looper.getMainLooper()).idle()
            banks.findViewHolderForAdapterPosition(bni)!!.itemView.findViewById<View>(R.id.bank_item_cons).performClick()
            screen.binding.accountNumberEt.setText("1234567009")
            // Verify, agree to the check of the account's name, then add: the name is checked and the account saved.
            assertTrue(onScreen(screen.binding.verifyTv))
            screen.binding.verifyTv.performClick()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.PellaTor.R.id.second_btn).performClick()
            HomeTestSupport.idleUntil { screen.binding.nameTv.text.isNotEmpty() && screen.binding.addBtn.isActivated }
            assertTrue(onScreen(screen.binding.addBtn))
            screen.binding.addBtn.performClick()
            // Until the screen has handled the answer (its pending sheet shows): else it lands in the next test.
            HomeTestSupport.idleUntil { server.state.bankAccounts.any { it.accountNumber == "1234567009" } &&
                org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog && it.isShowing } }

            assertTrue(server.requests.any { it.contains("v3/user/bank/validate-account-name") })
            val saved = server.state.bankAccounts.first { it.accountNumber == "1234567009" }
            assertEquals("BNI", saved.bank!!.code)
            assertEquals(server.state.user.name, saved.accountName)
        } finally {
            server.state.bankAccounts.clear()
            server.state.bankAccounts.addAll(before)
        }
    }
}
