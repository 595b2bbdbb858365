/*
 * Handles Lottie load failures by only printing the throwable's stack trace.
 */
package app.ui.listeners

import com.airbnb.lottie.LottieListener

class LottieErrorListener : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        result.printStackTrace()
    }
}
