package app.dispatch

import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.ForceUpdateCheck
import com.pellator.data.socket.SocketManager
import com.google.android.gms.tasks.OnFailureListener

// The task and socket callbacks of the merged class ScreenCallbackDispatcher, taken out of it so
// that the start and the sockets do not wait for every screen that its other callbacks act on. kind
// selects the callback; target is the object it acts on (for kind 29, the emitter that SocketManager
// reports to).
class TaskCallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    com.google.android.gms.tasks.OnSuccessListener<Any?>, OnFailureListener,
    SocketManager.OnSocketConnectionListener {

    override fun onSuccess(obj: Any?) {
        if (kind == 4) {
            // nothing to do once the inbox task succeeds
        } else {
            // target is the splash screen.
            val activity: BaseAppCompatActivity = target as BaseAppCompatActivity
            // obj is the token String, or null when analytics has no instance id. apply() writes it
            // to disk asynchronously.
            val token = obj as String?
            val appPreference = activity.sharedPreferenceHelper.appPreference
            appPreference.getPreferences().edit().putString(appPreference.appInstanceIdKey, token).apply()
        }
    }

    /**
     * Every failure is treated the same way. The exception is not inspected.
     */
    override fun onFailure(exc: Exception) {
        (target as ForceUpdateCheck)._updateCheckResult.setValue(true)
    }
}
