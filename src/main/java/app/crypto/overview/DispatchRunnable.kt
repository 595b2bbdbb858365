/*
 * Runnable that does one of three jobs, picked by kind. Kinds 0 and 1 shorten a text view's
 * description to count lines and append a clickable expand label, using a crypto or a stock span.
 * Any other kind runs one upload attempt for a transport context. The generic fields are cast
 * according to kind, so each constructor must be paired with the matching kind. The text kinds
 * read lineCount and layout, so they must run after the view has been laid out.
 */
package app.crypto.overview

import android.net.ConnectivityManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.widget.AppCompatTextView
import app.upload.UploadRetryTask
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoViewMoreSpan
import com.pellator.Pluang.ui.assets.stock.StockViewMoreSpan
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import app.callbacks.ActionDispatcher

/**
 * payload holds the view or the Uploader, first holds the description or the context, second holds
 * the expand label or the completion callback, and count holds the line limit or the attempt
 * number.
 */
class DispatchRunnable(val kind:Int, val payload: Any?, val count:Int, val first: Any?, val second:Any?) : Runnable{
    /**
     * This constructor fixes kind to 2, stores the context in first and the Runnable in second.
     */
    constructor(uploader: Uploader?, context: TransportContext?, i: Int, s: Runnable?) :this(2, uploader,i, context, s)
    /**
     * The text constructor fixes the line limit at 3, and its kind argument chooses the span: 0
     * for crypto, 1 for stock.
     */
    constructor(view:AppCompatTextView?, s1:String?, s2:String?,kind:Int) : this(kind,view, 3, s1, s2)
    override fun run() {
        when (kind){
            0-> {
                val tvDescription = payload as AppCompatTextView
                val desc = first as String?
                val moreText = second as String
                // Cut the text at the end of the last allowed line and append a clickable expand label
                if (tvDescription.lineCount > count) {
                    // Worked example: with count 3 the cut uses the visible end of line index 2.
                    // If that end is 120 and moreText is 9 characters long, the description keeps
                    // characters 0 to 111, followed by "... " and the label.
                    val lineVisibleEnd = tvDescription.layout.getLineVisibleEnd(count - 1)
                    val text = StringBuilder()
                        .append(desc?.substring(0, lineVisibleEnd - moreText.length + 1))
                        .append("... ")
                        .append(moreText)
                        .toString()
                    // indexOf returns the first match, so if the kept description already contains
                    // the label text, the span starts at that earlier spot.
                    val start = text.indexOf(moreText)
                    val builder = SpannableStringBuilder(text)
                    tvDescription.text = builder
                    // Text typed at either edge does
                    // not join the span.
                    builder.setSpan(CryptoViewMoreSpan(tvDescription), start, moreText.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvDescription.text = builder
                }

            }

            // Same steps as kind 0, but the expand label gets the stock span.
            1-> {
                val tvDescription = payload as AppCompatTextView
                val desc = first as String?
                val moreText = second as String
                // Cut the text at the end of the last allowed line and append a clickable expand label
                if (tvDescription.lineCount > count) {
                    val lineVisibleEnd = tvDescription.layout.getLineVisibleEnd(count - 1)
                    val text = StringBuilder()
                        .append(desc?.substring(0, lineVisibleEnd - moreText.length + 1))
                        .append("... ")
                        .append(moreText)
                        .toString()
                    val start = text.indexOf(moreText)
                    val builder = SpannableStringBuilder(text)
                    tvDescription.text = builder
                    builder.setSpan(StockViewMoreSpan(tvDescription), start, moreText.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvDescription.text = builder
                }
            }

            else->{
                val uploader = payload as Uploader
                val context = first as TransportContext?
                val count = count
                val callback = second as Runnable?
                val lock: SynchronizationGuard = uploader.guard
                try {
                    val db: EventStore = uploader.eventStore
                    // ActionDispatcher, built with the event store and 3, runs inside the guard
                    // before the network is checked, whatever the network state.
                    lock.runCriticalSection(ActionDispatcher(db, 3))
                    // "connectivity" is the system connectivity service name; activeNetworkInfo is
                    // null when no network is active.
                    val networkInfo = (uploader.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        // Offline: hand the retry to the guarded task
                        lock.runCriticalSection(UploadRetryTask(uploader, context, count))
                    } else {
                        // Online: the attempt is logged and the state updated straight away with
                        // the same attempt number.
                        uploader.logAndUpdateState(context, count)
                    }
                } catch (e: SynchronizationException) {
                    // If the guard cannot be entered, the work is rescheduled with the attempt
                    // number raised by one, so attempt 2 becomes 3.
                    uploader.workScheduler.schedule(context, count + 1)
                } finally {
                    // The callback sits in finally, so it runs after an upload, an offline handoff
                    // or a reschedule. It must be non-null here.
                    callback!!.run()
                }
            }
        }
    }
}
