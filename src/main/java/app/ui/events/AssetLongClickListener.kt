/*
 * Handles long clicks with three behaviours chosen by kind, using the target types named in the
 * class comment. Kind 0 passes the adapter's asset list to longClickOnAsset when the list is
 * present and consumes the event. Kind 1 lets a closed SwipeLayout inside an AdapterView raise
 * that list's item long press. It first tries reflection on AbsListView, and if that throws it
 * calls the item long-click listener directly. Other kinds delete one character before the cursor
 * through the keyboard's input connection.
 */
package app.ui.events

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.SynoRioAssetAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout

/**
 * kind 0 expects a SynoRioAssetAdapter, kind 1 a SwipeLayout, and any other kind a
 * NumberKeyboardLayout.
 */
class AssetLongClickListener(private val target: Any,
                             private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when (kind) {
            0 -> {
                val adapter = target as SynoRioAssetAdapter
                adapter.assetList?.let { list -> adapter.longClickOnAsset(list) }
                true
            }
            1 -> {
                val layout = target as SwipeLayout
                // A swipe row that is not closed only consumes the press, and nothing is forwarded
                // to the list.
                if (layout.openStatus == SwipeLayout.Status.Close) {
                    val parent = layout.getParent()
                    // Outside an AdapterView there is no item to report, so the press is consumed
                    // without further action.
                    if (parent !is AdapterView<*>) {
                        return true
                    }
                    val adapterView = parent as AdapterView<*>?
                    val position = adapterView!!.getPositionForView(layout)
                    // INVALID_POSITION means the layout is not currently mapped to an adapter
                    // item, so nothing is forwarded.
                    if (position != AdapterView.INVALID_POSITION) {
                        val id = adapterView.getItemIdAtPosition(position)
                        try {
                            // Forward the long press to the enclosing list through its hidden performLongPress
                            val performLongPress = AbsListView::class.java.getDeclaredMethod("performLongPress",
                                *arrayOf<Class<*>>(View::class.java, Int::class.java, Long::class.java))
                            performLongPress.setAccessible(true)
                            val result = performLongPress.invoke(parent, layout, position, id) as Boolean
                        } catch (e: Exception) {
                            ErrorLogger.getInstance().logException(e)
                            e.printStackTrace()
                            var consume = false
                            // In the fallback, haptic feedback plays only when a listener exists
                            // and returns true for the press.
                            if (adapterView.getOnItemLongClickListener() != null) {
                                consume = adapterView.getOnItemLongClickListener()
                                    .onItemLongClick(adapterView, layout, position, id)
                            }
                            if (consume) {
                                adapterView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }
                        }
                    }
                }
                // Every path of this kind returns true, whether or not anything was forwarded.
                true
            }
            else -> {
                val layout = target as NumberKeyboardLayout
                val ic = layout.inputConnection
                if (ic != null) {
                    // active is set before one character before the cursor is deleted, and
                    // deleteSurroundingText(1, 0) removes nothing after it. Without a connection,
                    // nothing changes.
                    layout.active = true
                    ic.deleteSurroundingText(1, 0)
                }
                // Returning false leaves the long press unconsumed, so the view's other handling
                // can still run.
                false
            }
        }
    }
}
