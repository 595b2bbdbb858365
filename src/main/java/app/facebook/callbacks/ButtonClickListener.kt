/*
 * Click handler for a FacebookButtonBase. The body runs only when CrashShieldHandler.b returns
 * false for the class, and any Throwable goes to CrashShieldHandler.a. It builds an
 * InternalAppEventsLogger for the button's context and, when UserSettingsManager.b() is true,
 * calls logger.a.f with button.e. It then forwards the click to a listener.
 */
package app.facebook.callbacks

import android.view.View
import com.facebook.FacebookButtonBase
import com.facebook.UserSettingsManager
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Listener de clic de [FacebookButtonBase]: registra el clic y delega al listener del botón.
 */
class ButtonClickListener(val button: FacebookButtonBase) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = FacebookButtonBase.w
        if (!CrashShieldHandler.b(FacebookButtonBase::class.java)) {
            try {
                val ctx = button.context
                // log the button click with the facebook sdk
                if (!CrashShieldHandler.b(button)) {
                    // This inner try keeps a failure in the logger step from skipping the
                    // forwarding below, and its errors go to CrashShieldHandler.a with the button.
                    try {
                        val logger = InternalAppEventsLogger(ctx, null)
                        val buttonName = button.e
                        if (UserSettingsManager.b()) {
                            logger.a.f(buttonName, null)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(button, th)
                    }
                }
                // Only one listener runs per click: r takes precedence and i is the fallback, and
                // with neither set nothing further happens.
                val externalListener = button.r
                if (externalListener != null) {
                    externalListener.onClick(view)
                } else {
                    val internalListener = button.i
                    if (internalListener != null) {
                        internalListener.onClick(view)
                    }
                }
            } catch (th2: Throwable) {
                CrashShieldHandler.a(FacebookButtonBase::class.java, th2)
            }
        }
    }
}
