/*
 * A single Robolectric test drives every screen of the flow by clicking binding views and the
 * dialogs that ShadowDialog returns. It waits with idleUntil wherever a backend answer has to
 * arrive first. The top-up id created through WalletApiInterface runs through the whole path: it
 * opens the detail screen and must come back as the bcaTopUpId extra of the status screen. The
 * cash check compares against the balance read before anything ran, so submitting must add exactly
 * the 150000 requested.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.math.BigDecimal

/**
 * BCA transfer top-up: from the top-up's detail screen, "I have paid" opens the payment confirmation;
 * the sender's bank, account (its name looked up), transfer date and a photo of the receipt are
 * sent, the backend checks the transfer and raises the IDR cash, and the top-up's status screen
 * (CashOutWithStateTransitionActivity) loads it.
 */
@RunWith(RobolectricTestRunner::class)
class BcaTopUpPaymentConfirmationActivityTest {

    @Test
    fun paidTransferConfirmedWithItsReceiptRaisesTheCash() {
        val server = HomeTestSupport.signedIn()
        val before = server.state.idrCash.get()
        val api = HomeTestSupport.api(server, WalletApiInterface::class.java)
        // Creating the top-up straight through the API starts the test from a known id and amount.
        val id = api.getCreateBcaTopUp(CreateBcaTopUpRequest(150000)).blockingGet().data!!.id!!
        val detail = LoginTestSupport.launch<TopUpDetailActivity>(TopUpDetailActivity.createIntent(app, id, true))
        // The primary button is clicked only once the account number shows, which means the
        // top-up's details have loaded.
        HomeTestSupport.idleUntil { detail.binding.accountNumberText.text.isNotEmpty() }
        detail.binding.primaryButton.performClick()
        // The intent the click started is launched, so the confirmation reads the extras the
        // detail screen put in it.
        val screen = LoginTestSupport.launch<BcaTopUpPaymentConfirmationActivity>(nextStarted())
        // endsWith skips the currency prefix; 150000 is shown with a dot as the thousands
        // separator, as 150.000.
        assertTrue(screen.binding.tvTransferAmountValue.text.toString().endsWith("150.000"))

        // The sender's bank, from the bank list.
        screen.binding.bankDetailCons.performClick()
        // The bank list loads into a dialog, so the test waits until that dialog's RecyclerView
        // has an adapter.
        HomeTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.list_items)?.adapter != null }
        val banks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_items)
        // Measuring and laying out the list by hand gives it a size so that rows are bound;
        // without this, findViewHolderForAdapterPosition returns null.
        banks.measure(0, 0)
        banks.layout(0, 0, 1080, 2000)
        (banks.findViewHolderForAdapterPosition(0) as com.pellator.Pluang.ui.bank.addBankAccount.SearchBankListAdapter.MyViewHolder).binding.rootLayout.performClick()
        // The first row of the list must carry the bank id asserted here.
        assertEquals("BCA", screen.selectedBank!!.bankId)

        // The account number, whose holder's name the bank gives back once the user agrees.
        screen.binding.etAccountNumber.setText("1234567890")
        screen.binding.tvVerify.performClick()
        // Verify first asks for consent in a dialog; second_btn agrees, and only after that is the
        // holder's name looked up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_btn).performClick()
        HomeTestSupport.idleUntil { screen.binding.etSenderBankAccountName.text!!.isNotEmpty() }
        // The looked-up name must equal the signed-in user's name in the backend state.
        assertEquals(server.state.user.name, screen.binding.etSenderBankAccountName.text.toString())

        // The transfer date.
        screen.binding.tvTransferDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so the month passed here is one less than the month
        // that appears in the saved note.
        picker.updateDate(2026, 11, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so that work queued by the positive button runs before
        // savedTransferNote is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2026-12-14", screen.savedTransferNote)

        // The receipt, photographed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.binding.paymentProofLayout.performClick()
        // The proof layout first shows an explanation dialog. After understood, item 0 of the
        // chooser that follows is picked, and here that starts a camera activity for result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_understood).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The camera request is kept so that its own intent can be handed back with the result.
        val camera = shadowOf(screen).nextStartedActivityForResult
        // A 40 by 40 JPEG is written as receipt1.jpg in the app's external files folder before the
        // result is delivered, to serve as the photo the camera would have saved.
        File(app.getExternalFilesDir(null), "receipt1.jpg").outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Clears the queue of started activities, so the next nextStarted returns what continue
        // starts and not the camera request.
        shadowOf(app).clearNextStartedActivities()

        screen.binding.btnContinue.performClick()
        val status = nextStarted()
        assertEquals(CashOutWithStateTransitionActivity::class.java.name, status.component!!.className)
        assertEquals(id, status.getLongExtra("bcaTopUpId", 0))
        // assertEquals on BigDecimal also compares scale, so the backend's balance must keep the
        // scale it had before, plus 150000.
        assertEquals(before + BigDecimal(150000), server.state.idrCash.get())

        // The top-up's status screen loads it; back leads to the top-up methods it started from.
        val statusScreen = LoginTestSupport.launch<CashOutWithStateTransitionActivity>(status)
        // The main layout becomes visible only after loading, so back is pressed once the status
        // has been loaded.
        HomeTestSupport.idleUntil { statusScreen.binding.mainLayout.visibility == View.VISIBLE }
        statusScreen.onBackPressed()
        assertEquals(TopUpActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(statusScreen.isFinishing)
    }
}
