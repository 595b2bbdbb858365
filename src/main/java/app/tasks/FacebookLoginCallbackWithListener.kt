/*
 * Forwards each result code and intent received through a to the LoginManager's h, passing along
 * the FacebookCallback given at construction.
 */
package app.tasks

import android.content.Intent

import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginCallbackWithListener(
    val manager: LoginManager,
    val callback: FacebookCallback<LoginResult>) : CallbackManagerImpl.Callback {
    override fun a(resultCode: Int, data: Intent?) {
        manager.h(resultCode, data, callback)
    }
}
