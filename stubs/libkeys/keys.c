/*
 * Stand-in for the native library "keys" that com.pellator.data.utils.NdkData loads (not in the tree).
 * Each function returns a setting: the Java system property "keys.<name>", or a default that points at
 * this machine (127.0.0.1), is empty or a plain word ("local"). The backend stand-in (stubs/server) sets the
 * properties for the port it listens on and for the keys it holds (the RSA public key, the two AES halves).
 * Built by the Maven build with gcc (pom.xml, exec-maven-plugin) into target/native/libkeys.so.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring def = (*env)->NewStringUTF(env, fallback);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, def);
}

#define SETTING(function, name, fallback) \
    JNIEXPORT jstring JNICALL Java_com_pellator_data_utils_NdkData_##function(JNIEnv *env, jobject self) { \
        return setting(env, "keys." name, fallback); \
    }

SETTING(getProdRandomAliasValueOne, "randomAliasValueOne", "")
SETTING(getProdRandomAliasValueTwo, "randomAliasValueTwo", "")
SETTING(getReleaseSocketUrl, "socketUrl", "http://127.0.0.1:8080/")
SETTING(getReleaseServerBaseUrl, "serverBaseUrl", "http://127.0.0.1:8080/")
SETTING(getReleaseDomain, "domain", "127.0.0.1")
SETTING(getReleaseWebsiteBaseUrl, "websiteBaseUrl", "http://127.0.0.1:8080/")
SETTING(getReleaseEncryptionPublicKey, "encryptionPublicKey", "")
SETTING(getReleaseNewRelicToken, "newRelicToken", "")
SETTING(getReleaseTransactionKey, "transactionKey", "")
SETTING(getOrderbookReleaseSocketUrl, "orderbookSocketUrl", "http://127.0.0.1:8080/")
SETTING(getAppsflyerDevKey, "appsflyerDevKey", "local")
SETTING(getAccessTokenKey, "accessTokenKey", "access_token")
SETTING(getMidtransMerchantId, "midtransMerchantId", "")
SETTING(getMidtransMerchantIdOjk, "midtransMerchantIdOjk", "")
SETTING(getWebClientId, "webClientId", "local")
