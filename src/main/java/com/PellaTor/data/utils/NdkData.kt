/*
 * Exposes configuration strings and key parts that come from native functions in the "keys"
 * library. Each property getter calls its native function on every read, and nothing is cached
 * here. The two alias parts feed AESEncryptionHelper.getSecretKey, the socket URLs feed
 * SocketManager.connect, and encryptionPublicKey feeds RSAEncryptionHelper.
 */
package com.pellator.data.utils

object NdkData {

    private external fun getProdRandomAliasValueOne(): String
    private external fun getProdRandomAliasValueTwo(): String

    private external fun getReleaseSocketUrl(): String
    private external fun getReleaseServerBaseUrl(): String
    private external fun getReleaseDomain(): String
    private external fun getReleaseWebsiteBaseUrl(): String
    private external fun getReleaseEncryptionPublicKey(): String

    //NewRelic Token
    private external fun getReleaseNewRelicToken(): String

    private external fun getReleaseTransactionKey(): String
    private external fun getOrderbookReleaseSocketUrl(): String

    external fun getAppsflyerDevKey(): String

    external fun getAccessTokenKey(): String

    external fun getMidtransMerchantId(): String

    external fun getMidtransMerchantIdOjk(): String

    external fun getWebClientId(): String


    /**
     * Runs on first access to NdkData, before any external function is called. If the library
     * cannot be loaded, loadLibrary throws UnsatisfiedLinkError and the object fails to
     * initialize.
     */
    init {
        System.loadLibrary("keys")
    }

    // 1st part of secret key
    val randomAliasValueOne: String
        get() = getProdRandomAliasValueOne()
    // 2nd part of secret key
    val randomAliasValueTwo: String
        get() = getProdRandomAliasValueTwo()

    val socketUrl: String
        get() = getReleaseSocketUrl()
    val orderbookSocketUrl: String
        get() = getOrderbookReleaseSocketUrl()
    val serverBaseUrl: String
        get() = getReleaseServerBaseUrl()
    val domain: String
        get() = getReleaseDomain()
    val websiteBaseUrl: String
        get() = getReleaseWebsiteBaseUrl()
    val encryptionPublicKey: String
        get() = getReleaseEncryptionPublicKey()
    val newRelicToken: String
        get() = getReleaseNewRelicToken()
    val transactionKey: String
        get() = getReleaseTransactionKey()
}
