/*
 * Wraps building and showing a GuideView in a Runnable, so whoever runs it decides when the guide
 * appears. Every constructor value is captured once and passed unchanged to the builder.
 */
package app.dalmedex.show

import android.content.Context
import android.view.View
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.GuideView

class GuideShowRunnable(
    private val context: Context,
    private val anchorView: View?,
    private val gravity: Gravity,
    private val dismissType: DismissType?,
    private val view: View,
    private val offset: Float,
    private val listener: GuideListener?
) : Runnable {

    override fun run() {
        // A fresh builder and guide view are made on every run.
        GuideView.Builder(context)
            .customView(anchorView)
            .gravity(gravity)
            .dismissType(dismissType)
            .targetView(view)
            .targetOffset(offset)
            .listener(listener)
            .build().show()
    }

}
