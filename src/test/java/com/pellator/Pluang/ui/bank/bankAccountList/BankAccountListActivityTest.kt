/*
 * Drives the bank account list screen against a server started in-process, whose state stays
 * shared between tests. Each test signs in, seeds accounts by posting them to the server's
 * accounts endpoint, and then opens the screen: through the deep link, or directly with a KYC use
 * case. The tests check how accounts split into the rupiah and USD sections, what the KYC pick
 * offers, and how adding an account goes through the currency sheet. The fields record the session
 * token, KYC status and accounts when the test instance is built, and the @After method puts them
 * back.
 */
package com.pellator.Pluang.ui.bank.bankAccountList

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.PellaTor.R
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.deeplink.DeepLinkActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.userBankAccount.UserBank
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * The bank account list, opened by its deep link, shows the user's accounts as the backend
 * holds them: the rupiah accounts in the cash section and the USD account in its own; adding an account
 * asks its currency and opens the add screen for it.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountListActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken
    /**
     * Copied into a new ArrayList so that the later clear and addAll on the live list leave this
     * snapshot unchanged.
     */
    private val accountsBefore = ArrayList<UserBank>(server.state.bankAccounts)
    private val kycBefore = server.state.user.bappebtiKycStatus

    @After
    fun putBackTheSessionAndAccounts() {
        // Waits first, so answers still in flight are handled in this test and not after the state
        // below is restored.
        LoginTestSupport.idleUntilAnswered()
        server.state.accessToken = tokenBefore
        server.state.user.bappebtiKycStatus = kycBefore
        // Restored in place with clear and addAll, so the server keeps reading the same list
        // object.
        server.state.bankAccounts.clear()
        server.state.bankAccounts.addAll(accountsBefore)
    }

    /**
     * Seeds an account over HTTP with the current session's token before any screen loads. Here
     * forex true yields a USD account, as 1234567003 in the first test shows. check throws on a
     * non-2xx answer, which fails the test.
     */
    private fun addAccount(bankCode: String, number: String, forex: Boolean) {
        val body = """{"bankCode":"$bankCode","accountNumber":"$number","accountHolderName":"${server.state.user.name}","forexBank":$forex}"""
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/v3/user/bank/accounts")
            .header("Authorization", "Bearer ${server.state.accessToken}")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
    }

    private fun signIn() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        server.state.bankAccounts.clear()
    }

    /** The list as its deep link opens it, once it shows the user's accounts. */
    private fun openByLink(): BankAccountListActivity {
        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://bank_account_list"), app, DeepLinkActivity::class.java)).setup()
        // The deep link screen may start other activities first. Each started intent is taken in
        // turn until one targets the list, and that one is kept.
        var list: Intent? = null
        assertTrue(idleUntil {
            shadowOf(app).nextStartedActivity?.let { if (it.component?.className == BankAccountListActivity::class.java.name) list = it }
            list != null
        })
        val screen = LoginTestSupport.launch<BankAccountListActivity>(list!!)
        // A non-null adapter is the sign that the user's accounts have loaded.
        assertTrue(idleUntil { screen.adapter != null })
        return screen
    }

    @Test
    fun theBankListLinkShowsTheUsersRupiahAndUsdAccounts() {
        signIn()
        addAccount("BCA", "1234567001", false)
        addAccount("BNI", "1234567002", false)
        addAccount("BCA", "1234567003", true)
        val screen = openByLink()

        // Only the two non-forex accounts are listed, in the order they were added. The forex one
        // appears in usdBanks instead.
        assertEquals(listOf("1234567001", "1234567002"), screen.adapter.userBanks.map { it.accountNumber })
        assertEquals(2, screen.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.usdBankDefaultBankCons.visibility)
        assertEquals(listOf("1234567003"), (screen.usdBanks as List<*>).map { (it as UserBank).accountNumber })
    }

    @Test
    fun theKycDefaultBankPickOffersTheUsersVerifiedAccount() {
        signIn()
        addAccount("BCA", "1234567001", false)
        val screen = LoginTestSupport.launch<BankAccountListActivity>(
            Intent(app, BankAccountListActivity::class.java).putExtra("USE_CASE", "KYC"))
        // With USE_CASE "KYC" the test waits for the full-screen dialog rather than the adapter.
        assertTrue(idleUntil { screen.fullScreenDialog != null })

        assertEquals(listOf("1234567001"), (screen.cashBanks as List<*>).map { (it as UserBank).accountNumber })
        assertEquals(View.VISIBLE, screen.binding.selectBtn.visibility)
    }

    @Test
    fun addingAnAccountAsksItsCurrencyAndOpensTheAddScreenForIt() {
        signIn()
        server.state.user.bappebtiKycStatus = "VERIFIED"
        LoginTestSupport.storeDataKey(server) // the user's KYC record comes encrypted
        addAccount("BCA", "1234567001", false)
        val screen = openByLink()
        assertTrue(idleUntil { screen.user != null })

        // The overlay's Continue shows only once the add button has opened the overlay.
        assertFalse(screen.binding.continueBtn.isShown)
        screen.binding.addBankAccountBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A height above 0 shows the button was laid out, not just marked visible.
        assertTrue(screen.binding.continueBtn.isShown && screen.binding.continueBtn.height > 0)
        screen.binding.continueBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val idr = sheet.findViewById<View>(R.id.idr_saving_account_cons)
        val usd = sheet.findViewById<View>(R.id.usd_saving_account_cons)
        // Both rows show and can be tapped.
        assertTrue(idr.width > 0 && idr.height > 0 && usd.width > 0 && usd.height > 0)
        usd.performClick()
        // Compared by constantState because each getDrawable call returns its own Drawable
        // instance. A shared constant state means the same resource image is shown.
        assertEquals(screen.getDrawable(R.drawable.ic_check_blue_circle_filled)!!.constantState,
            sheet.findViewById<ImageView>(R.id.usd_checkbox).drawable.constantState)
        sheet.findViewById<View>(R.id.continue_button).performClick()

        val add = LoginTestSupport.nextStarted()
        assertEquals(AddBankAccountActivity::class.java.name, add.component!!.className)
        // The USD choice made in the sheet carries through to the add screen it opens.
        assertTrue(LoginTestSupport.launch<AddBankAccountActivity>(add).isUsdCurrency())
    }
}
