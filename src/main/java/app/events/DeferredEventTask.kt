/*
 * Runs one of two jobs, chosen by the action code fixed at construction. Action 0 stores the key
 * and value as a string in the preferences held by UserDataStore. Any other action passes the key,
 * the value and an empty float array to ViewOnClickListener.
 */
package app.events

import android.content.SharedPreferences
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

// Action 0 caches the key/value pair in the user data store; any other action handles a queried button event.
class DeferredEventTask(val key: String, val value: String, val action: Int) : Runnable {
    override fun run() {
        when(action){
            0->{
                // When this guard returns true for UserDataStore, the whole write is skipped
                // silently.
                if (!CrashShieldHandler.b(UserDataStore::class.java)) {
                    try {
                        // The preferences are read only after this flag check, so the call below
                        // runs first whenever the flag is false.
                        if (!UserDataStore.c.get()) {
                            UserDataStore.b()
                        }
                        val preferences: SharedPreferences = UserDataStore.sharedPreferences
                        // apply() queues the write asynchronously, so run returns before the value
                        // reaches disk.
                        preferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(UserDataStore::class.java, e)
                    }
                }
            }
            else->{
                ViewOnClickListener.c(key, value, FloatArray(0))
            }
        }
    }
}
