/*
 * Forwards each result code and intent received through a to the LoginManager's h, with null as
 * the third argument.
 */
package app.tasks

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

class FacebookLoginCallback(
    val manager: LoginManager
) : CallbackManagerImpl.Callback {
    override fun a(resultCode: Int, data: Intent?) {
        manager.h(resultCode, data, null)
    }
}
