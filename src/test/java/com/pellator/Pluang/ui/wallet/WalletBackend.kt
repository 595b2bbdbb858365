/*
 * Builds the wallet stack used in ViewModel-level tests. start points RxJava's io scheduler at the
 * trampoline and starts a BackendServer whose access token is TOKEN. It also publishes the
 * server's RSA public key as a system property and builds a Retrofit WalletApiInterface whose
 * client sends that token on every request, returning the server together with a
 * WalletRepositoryImpl. stop delegates to CryptoBackend.stop. walletViewModel assembles
 * WalletViewModel from use cases over the repository, with CryptoBackend.unused() for the
 * dependencies these tests do not reach.
 */
package com.pellator.Pluang.ui.wallet

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.data.repository.WalletRepositoryImpl
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase
import com.pellator.domain.usecases.bank.GetUserVirtualAccountUseCase
import com.pellator.domain.usecases.user.AppSettingsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import com.pellator.domain.usecases.wallet.CashWalletUseCase
import com.pellator.domain.usecases.wallet.GetGoPayLimitUseCase
import com.pellator.domain.usecases.wallet.LocalProductTransactionUseCase
import com.pellator.domain.usecases.wallet.cashout.GetCashoutInformationUseCase
import com.pellator.domain.usecases.wallet.topup.BcaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase
import com.pellator.domain.usecases.wallet.topup.VoucherTopUpUseCase
import com.pellator.domain.usecases.wallet.usd.LeverageWalletUseCase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/**
 * The app's WalletRepositoryImpl over Retrofit against the backend stand-in, signed in, with the
 * use cases' threads on the test's (main) thread, so the ViewModels set their LiveData there.
 */
object WalletBackend {
    /**
     * The server accepts this token because start sets it as the server's access token.
     */
    const val TOKEN = "wallet-session"

    fun start(): Pair<BackendServer, WalletRepositoryImpl> {
        // A global RxJava hook: io work then runs on the subscribing thread, and the hook stays in
        // place until something resets it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val server = BackendServer.start()
        // Set before any request is made, so the first call already matches the Authorization
        // header.
        server.state.accessToken = TOKEN
        // The public key the app encrypts the PIN with, as the server published it (another test may have cleared it).
        System.setProperty("keys.encryptionPublicKey", java.util.Base64.getEncoder().encodeToString(server.keys.rsa.public.encoded))
        // Every request gets the header Authorization: Bearer wallet-session.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $TOKEN").build()) }
            .build()
        // Points at the server's port on loopback, with RxJava2 call adapters and Gson bodies.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(WalletApiInterface::class.java)
        return Pair(server, WalletRepositoryImpl(api))
    }

    /**
     * Only CryptoBackend.stop is called; the io scheduler hook set in start is left in place.
     */
    fun stop() = CryptoBackend.stop()

    /** The wallet tab's ViewModel over the repository; the parts of it no wallet test here calls are left unused. */
    fun walletViewModel(repository: WalletRepositoryImpl): WalletViewModel {
        // One thread object is shared by every use case below.
        val thread = CryptoBackend.thread
        // Arguments are positional and must follow WalletViewModel's constructor order.
        return WalletViewModel(
            UserProfileUseCase(thread, CryptoBackend.unused(), CryptoBackend.unused()),
            CashWalletUseCase(thread, repository),
            AccountBalanceUseCase(thread, repository),
            GetCashoutInformationUseCase(thread, repository),
            GetGoPayLimitUseCase(thread, repository),
            AppSettingsUseCase(thread, CryptoBackend.unused()),
            GetUserBankAccountUseCase(thread, repository),
            VoucherTopUpUseCase(thread, repository),
            GssKycUseCase(thread, CryptoBackend.unused()),
            GetUserVirtualAccountUseCase(thread, repository),
            GetShopeePayUseCase(thread, repository),
            GopayLinkStatusUseCase(thread, repository),
            GetCountryCodeUseCase(thread, CryptoBackend.unused()),
            GetCryptoWalletUseCase(thread, CryptoBackend.unused(), CryptoBackend.unused(), repository),
            LeverageWalletUseCase(thread, repository),
            BcaTopUpUseCase(thread, repository),
            LocalProductTransactionUseCase(thread, repository),
            GetMasterBanksUseCase(thread, repository),
            GetFetchAccountNameUseCase(thread, repository),
        )
    }
}
