package com.pellator.Pluang.utils.uiUtils

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/**
 * Html.fromHtml before N ignores <li>. This starts each item on its own line and marks it with a
 * BulletSpan from the item's start to its end; <ul> and <ol> need nothing.
 */
class LiTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals("li", ignoreCase = true)) return
        if (opening) {
            if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
            output.setSpan(ItemStart(), output.length, output.length, Spanned.SPAN_MARK_MARK)
        } else {
            val marks = output.getSpans(0, output.length, ItemStart::class.java)
            val mark = marks.lastOrNull() ?: return
            val start = output.getSpanStart(mark)
            output.removeSpan(mark)
            if (start != output.length) {
                output.setSpan(BulletSpan(), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            output.append('\n')
        }
    }

    /** Marks where an open <li> began. */
    private class ItemStart
}
