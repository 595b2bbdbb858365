package app.crypto.overview

import androidx.appcompat.widget.AppCompatTextView

/**
 * Posted on a description view once its full text is set: when the laid-out text runs past
 * [MAX_LINES] lines it is cut at the end of the last one and the read-more label is appended.
 * [kind] tells the section it was posted from (0 the coin page's about section); every kind is
 * cut the same way.
 */
class FullTextRunnable(
    private val textView: AppCompatTextView,
    private val fullText: String?,
    private val readMoreText: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val text = fullText ?: return
        val layout = textView.layout ?: return
        if (layout.lineCount <= MAX_LINES) return
        val end = (layout.getLineEnd(MAX_LINES - 1) - readMoreText.length - 4).coerceIn(0, text.length)
        textView.text = text.substring(0, end).trimEnd() + "... " + readMoreText
    }

    companion object {
        const val MAX_LINES = 3
    }
}
