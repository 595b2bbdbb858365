/*
 * Routes a web dialog's completion either into the dialog fragment or out to the fragment's
 * activity as its result, depending on the mode given at construction.
 */
package app.social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

// Mode 0 hands the result to the fragment; any other mode returns it to the hosting activity.
class DialogCompletionListener(val fragment: FacebookDialogFragment, val mode: Int) : WebDialog.OnCompleteListener {
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        when (this.mode) {
            0 -> {
                this.fragment.onCompleteWebDialog(values, error)
            }

            else -> {
                val activity: Activity? = this.fragment.activity
                // With no activity attached, the result is dropped.
                if (activity != null) {
                val intent = Intent()
                // A null bundle becomes empty extras; errors are not forwarded.
                intent.putExtras(values ?: Bundle())
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }}
        }
    }
}
