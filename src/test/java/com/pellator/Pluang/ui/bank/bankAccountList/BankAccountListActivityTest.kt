package com.pellator.Pluang.ui.bank.bankAccountList

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer

/**
 * J54: the bank account list, opened by its deep link, shows the user's accounts as the backend
 * holds them: the rupiah accounts in the cash section and the USD account in its own.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountListActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken
    private val accountsBefore = ArrayList<UserBank>(server.state.bankAccounts)

    @After
    fun putBackTheSessionAndAccounts() {
        server.state.accessToken = tokenBefore
        server.state.bankAccounts.clear()
        server.state.bankAccounts.addAll(accountsBefore)
    }

    private fun addAccount(bankCode: String, number: String, forex: Boolean) {
        val body = """{"bankCode":"$bankCode","accountNumber":"$number","accountHolderName":"${server.state.user.name}","forexBank":$forex}"""
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/v3/user/bank/accounts")
            .header("Authorization", "Bearer ${server.state.accessToken}")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
    }

    @Test
    fun theBankListLinkShowsTheUsersRupiahAndUsdAccounts() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        server.state.bankAccounts.clear()
        addAccount("BCA", "1234567001", false)
        addAccount("BNI", "1234567002", false)
        addAccount("BCA", "1234567003", true)

        Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://bank_account_list"), app, DeepLinkActivity::class.java)).setup()
        var list: Intent? = null
        assertTrue(idleUntil {
            shadowOf(app).nextStartedActivity?.let { if (it.component?.className == BankAccountListActivity::class.java.name) list = it }
            list != null
        })
        val screen = LoginTestSupport.launch<BankAccountListActivity>(list!!)
        assertTrue(idleUntil { screen.adapter != null })

        assertEquals(listOf("1234567001", "1234567002"), screen.adapter.userBanks.map { it.accountNumber })
        assertEquals(2, screen.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.usdBankDefaultBankCons.visibility)
        assertEquals(listOf("1234567003"), (screen.usdBanks as List<*>).map { (it as UserBank).accountNumber })
    }
}
