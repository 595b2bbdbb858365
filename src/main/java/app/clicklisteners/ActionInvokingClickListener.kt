/*
 * Wraps a no-argument action as a click listener, invoking it on every click.
 */
package app.clicklisteners

import android.view.View

class ActionInvokingClickListener(val action: () -> Unit, val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke()
    }
}
