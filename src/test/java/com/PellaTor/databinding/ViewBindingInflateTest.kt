/*
 * Checks that an activity, a fragment and a dialog binding inflate their layouts and expose the
 * same view objects findViewById returns. The add-bank binding's header field wraps the view under
 * R.id.header. The history binding is inflated with a parent but not attached. The dialog binding
 * is inflated without any parent.
 */
package com.PellaTor.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.PellaTor.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingInflateTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun activityFragmentAndDialogBindingsInflateTheirLayoutsAndFindTheirViews() {
        val addBank = ActivityAddBankAccountBinding.inflate(inflater)
        assertSame(addBank.addBtn, addBank.root.findViewById<View>(R.id.add_btn))
        assertSame(addBank.userNameEt, addBank.root.findViewById<View>(R.id.user_name_et))
        val header = addBank.root.findViewById<View>(R.id.header)
        // The include's id lands on its binding's root, so the view found under R.id.header and
        // header.root are one object.
        assertSame(header, addBank.header.root)
        assertSame(addBank.header.backButton, header.findViewById<View>(R.id.back_iv))

        val parent = FrameLayout(context)
        val history = FragmentTransactionHistoryBinding.inflate(inflater, parent, false)
        // With attachToParent false the parent only supplies layout params: it gains no child and
        // the root stays without a parent.
        assertTrue(parent.childCount == 0 && history.root.parent == null)
        assertSame(history.rvTransactions, history.root.findViewById<View>(R.id.rv_transactions))
        assertSame(history.swipeToRefresh, history.root.findViewById<View>(R.id.swipe_to_refresh))

        val dialog = DialogTopMoverInfoBinding.inflate(inflater)
        assertSame(dialog.rvInfo, dialog.root.findViewById<View>(R.id.rv_info))
        assertSame(dialog.iconCross, dialog.root.findViewById<View>(R.id.icon_cross))
    }
}
