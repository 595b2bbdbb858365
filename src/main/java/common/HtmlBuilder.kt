package common

import android.widget.TextView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView

/** Shows an HTML text (a summary footer and the like) in a text view. */
object HtmlBuilder {

    /** Shows [html] in [target] and makes it visible; [view] and [name] are the view it belongs to. */
    @JvmStatic
    fun showText(view: TextView, name: String, target: TextView, html: String) {
        target.setHtmlText(html)
        target.showView()
    }
}
