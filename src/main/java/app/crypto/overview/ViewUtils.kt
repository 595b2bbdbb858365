/*
 * Holds stateless static helpers for string building, shimmer and view visibility, integer and
 * float arithmetic, byte buffer reads, paging errors, Firebase timing metrics, and new UI state
 * flows. Each helper uses only its arguments and keeps no state of its own, so helpers can be
 * called in any order. The StringBuilder helpers change the builder passed in and return its whole
 * content, not just the part added.
 */
package app.crypto.overview

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingSource
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import kotlinx.coroutines.flow.MutableStateFlow
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Short helpers shared by many screens: string building, the shimmer on and off steps, and new
 * state flows. Where a view and its name are passed together, the name only labels the view.
 */
object ViewUtils {

    /**
     * Throws ClassCastException for any non-null value and returns normally only for null.
     */
    @JvmStatic
    fun requireNull(value: Any?) { if (value != null) throw ClassCastException() }

    /**
     * Dividing first truncates toward zero, so (7, 2, 3, 1) gives 3 * 3 + 1 = 10. A zero divisor
     * throws ArithmeticException.
     */
    @JvmStatic
    fun divThenMul(value: Int, divisor: Int, factor: Int, offset: Int): Int {
        return (value / divisor) * factor + offset
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String = a + b + c

    /**
     * Makes content visible and then starts the shimmer on container.
     */
    @JvmStatic
    fun stopShimmer(container: ShimmerFrameLayout, label: String, content: ShimmerFrameLayout) {
        showView(content)
        container.startShimmer()
    }

    /**
     * Shifts by min, then scales and offsets. For example, (5, 2, 10, 1) gives 3 * 10 + 1 = 31.
     */
    @JvmStatic
    fun mapFloat(value: Float, min: Float, scale: Float, offset: Float): Float {
        return (value - min) * scale + offset
    }

    /**
     * Multiplying first keeps precision, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11. The product wraps
     * if it goes beyond Int range.
     */
    @JvmStatic
    fun mulThenDiv(value: Int, factor: Int, divisor: Int, offset: Int): Int {
        return (value * factor) / divisor + offset
    }

    /**
     * The byte order stays set on the buffer after the call. The absolute read does not advance
     * the position and throws IndexOutOfBoundsException if fewer than four bytes remain.
     */
    @JvmStatic
    fun readIntWithOrder(buffer: ByteBuffer, order: ByteOrder): Int {
        buffer.order(order)
        return buffer.getInt(buffer.position())
    }

    /**
     * The returned error carries cause as its throwable.
     */
    @JvmStatic
    fun errorResult(e: Throwable, label: String, cause: Throwable): PagingSource.LoadResult.Error<Any, Any> {
        return PagingSource.LoadResult.Error(cause)
    }

    /**
     * An offset of 1 returns the last element. An offset of 0 or greater than size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T> getFromEnd(list: ArrayList<T>, offset: Int): T = list[list.size - offset]

    @JvmStatic
    fun appendInt(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun concatIntStringInt(a: String, b: Int, c: String, d: Int): String =
        StringBuilder(a).append(b).append(c).append(d).toString()

    @JvmStatic
    fun appendLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun appendFragment(prefix: String, fragment: Fragment, suffix: String): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    @JvmStatic
    fun concatTwo(a: String, b: String): String = a + b

    @JvmStatic
    fun concatThreeStrings(a: String, b: String, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    @JvmStatic
    fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
        StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    /**
     * The value and char are added to the caller's builder, so they stay there for later appends.
     */
    @JvmStatic
    fun appendIntChar(sb: StringBuilder, value: Int, c: Char): String {
        sb.append(value); sb.append(c); return sb.toString()
    }

    @JvmStatic
    fun appendIntString(sb: StringBuilder, value: Int, text: String): String {
        sb.append(value); sb.append(text); return sb.toString()
    }

    @JvmStatic
    fun appendStringChar(sb: StringBuilder, text: String, c: Char): String {
        sb.append(text); sb.append(c); return sb.toString()
    }

    @JvmStatic
    fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String {
        sb.append(first); sb.append(second); return sb.toString()
    }

    @JvmStatic
    fun appendBoolChar(sb: StringBuilder, value: Boolean, c: Char): String {
        sb.append(value); sb.append(c); return sb.toString()
    }

    /**
     * Unlike newBuilderTriple, this creates an empty builder before appending, which gives the
     * same content.
     */
    @JvmStatic
    fun newBuilder(value: String): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun newBuilderPair(a: String, b: String): StringBuilder =
        StringBuilder().append(a).append(b)

    @JvmStatic
    fun newBuilderTriple(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    @JvmStatic
    fun newBuilderFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /**
     * Each call returns a new flow, so callers never share state through it.
     */
    @JvmStatic
    fun <T> createUninitialisedState(): MutableStateFlow<NetworkUIState<T>> =
        MutableStateFlow(NetworkUIState.Uninitialised())

    /**
     * Makes content visible before setting the text on textView.
     */
    @JvmStatic
    fun setTextChecked(textView: AppCompatTextView, label: String, content: AppCompatTextView, value: String) {
        showView(content)
        textView.text = value
    }

    /**
     * Starts the shimmer on container and then makes content visible. highlightViews is not
     * touched.
     */
    @JvmStatic
    fun checkAndStopShimmer(container: ShimmerFrameLayout, highlightViews: ShimmerFrameLayout, label: String, content: ShimmerFrameLayout) {
        container.startShimmer()
        showView(content)
    }

    /**
     * Hides content and stops the shimmer on container.
     */
    @JvmStatic
    fun startShimmer(container: ShimmerFrameLayout, label: String, content: ShimmerFrameLayout) {
        hideView(content)
        container.stopShimmer()
    }

    /**
     * Stores the timer's elapsed microseconds as the response completion time on builder, then
     * passes networkBuilder to the Firebase utility.
     */
    @JvmStatic
    fun recordTimerMetric(timer: Timer, builder: NetworkRequestMetricBuilder, networkBuilder: NetworkRequestMetricBuilder) {
        builder.setTimeToResponseCompletedMicros(timer.getDurationMicros())
        NetworkRequestMetricBuilderUtil.logError(networkBuilder)
    }
}
