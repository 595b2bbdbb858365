/*
 * Runs one of several unrelated background jobs, chosen by type, and casts receiver and argument
 * to the classes that job needs, so a wrong pairing fails with ClassCastException. Types 0 and 3
 * return a produced value; types 1, 2, 4 and 5 and the default config persistence return null. The
 * jobs cover a bitmap download, push-provider filtering, a blocking Glide image load, filling a
 * variable from a callable, and storing Remote Config settings. Exceptions from most branches
 * propagate out of call(), except the Glide branch, which swallows them.
 */
package tasks

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.util.Executors
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequestHandlerWithTimeLimit
import com.clevertap.android.sdk.network.NetworkManager
import com.clevertap.android.sdk.pushnotification.CTPushProvider
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.facebook.internal.LockOnGetVariable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

// The type selects which background job runs; receiver and argument are cast per job.
class BackgroundTask(private val type: Int, private val receiver: Any, private val argument: Any) :
    Callable<Any?> {
    /**
     * Persistence job, reached for any type outside 0 to 5. It writes the ConfigContainer's
     * toString() text as UTF-8 through the cache client's storage.
     */
    private fun persistConfig() {
        val cacheClient = receiver as ConfigCacheClient
        val configContainer = argument as ConfigContainer
        val storage = cacheClient.b
        // Locking on the storage object keeps two concurrent persists from interleaving their
        // writes to the same file.
        synchronized(storage) {
            // Mode 0 is Context.MODE_PRIVATE, so the file is truncated and replaced rather than
            // appended to.
            val openFileOutput = storage.a.openFileOutput(storage.b, 0)
            try {
                openFileOutput.write(configContainer.toString().toByteArray(charset("UTF-8")))
            } finally {
                // Closing in finally releases the stream even when the write throws, and the
                // exception still propagates.
                openFileOutput.close()
            }
        }
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        when (type) {
            0 -> {
                return (receiver as BitmapDownloadRequestHandlerWithTimeLimit).a.a(argument as BitmapDownloadRequest)
            }
            1 -> {
                val networkManager = receiver as NetworkManager
                val context = argument as Context
                networkManager.h.a(context)
            }
            2 -> {
                val pushProviders = receiver as PushProviders
                val list = argument as List<*>
                // An empty provider list only logs a warning, and nothing is registered.
                if (list.isEmpty()) {
                    pushProviders.g_3.d("PushProvider", "No push providers found!. Make sure to install at least one push provider")
                } else {
                    for (item in list) {
                        val provider = item as CTPushProvider
                        var valid = true
                        // A provider passes only if its minimum supported SDK version code is at
                        // most 50201. For example, a provider reporting 50300 fails and is logged
                        // as a version mismatch.
                        if (50201 >= provider.minSDKSupportVersionCode()) {
                            // Push-type ordinals 0 to 3 require platform 1 and ordinal 4 requires
                            // platform 2, as the log messages state. Any other ordinal is
                            // accepted.
                            when (provider.getPushType().ordinal) {
                                0, 1, 2, 3 -> if (provider.getPlatform() != 1) {
                                    pushProviders.g_3.d("PushProvider", "Invalid Provider: " + provider.javaClass + " delivery is only available for Android platforms." + provider.getPushType())
                                    valid = false
                                }
                                4 -> if (provider.getPlatform() != 2) {
                                    pushProviders.g_3.d("PushProvider", "Invalid Provider: " + provider.javaClass + " ADM delivery is only available for Amazon platforms." + provider.getPushType())
                                    valid = false
                                }
                                else -> valid = true
                            }
                        } else {
                            pushProviders.g_3.d("PushProvider", "Provider: %s version %s does not match the SDK version %s. Make sure all CleverTap dependencies are the same version.")
                            valid = false
                        }
                        // The checks run in order: validity, then isSupported, then isAvailable.
                        // Only a provider passing all three is added to pushProviders.c, and each
                        // rejection logs its own reason.
                        if (!valid) {
                            pushProviders.g_3.d("PushProvider", "Invalid Provider: " + provider.javaClass)
                        } else if (!provider.isSupported()) {
                            pushProviders.g_3.d("PushProvider", "Unsupported Provider: " + provider.javaClass)
                        } else if (provider.isAvailable()) {
                            pushProviders.g_3.d("PushProvider", "Available Provider: " + provider.javaClass)
                            pushProviders.c.add(provider)
                        } else {
                            pushProviders.g_3.d("PushProvider", "Unavailable Provider: " + provider.javaClass)
                        }
                    }
                }
            }
            3 -> {
                val context2 = receiver as Context
                val str = argument as String
                // The worker thread blocks on target.get() until the load finishes. An
                // ExecutionException or InterruptedException prints its trace and returns null
                // instead of propagating.
                return try {
                    val builder = Glide.d(context2).h().M(str)
                    val target = RequestFutureTarget<Bitmap>()
                    builder.H(target, target, builder, Executors.b)
                    target.get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                } catch (e2: InterruptedException) {
                    e2.printStackTrace()
                    null
                }
            }
            4 -> {
                val variable = receiver as LockOnGetVariable<Any?>
                val callable = argument as Callable<Any?>
                // The countdown in finally runs even when the callable throws, so a waiting thread
                // is released, and the callable's exception still leaves call().
                try {
                    variable.a = callable.call()
                } finally {
                    variable.b?.countDown()
                }
            }
            5 -> {
                val firebaseRemoteConfig = receiver as FirebaseRemoteConfig
                val firebaseRemoteConfigSettings = argument as FirebaseRemoteConfigSettings
                val configMetadataClient = firebaseRemoteConfig.i
                // commit() writes both keys synchronously on this thread. The lock keeps them from
                // interleaving with other edits guarded by the same object.
                synchronized(configMetadataClient.b) {
                    configMetadataClient.a.edit().putLong("fetch_timeout_in_seconds", firebaseRemoteConfigSettings.a).putLong("minimum_fetch_interval_in_seconds", firebaseRemoteConfigSettings.b).commit()
                }
            }
            else -> persistConfig()
        }
        // Reached by types 1, 2, 4, 5 and the default, all of which produce no value.
        return null
    }
}
