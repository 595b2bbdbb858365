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
        val login = ActivityLoginBinding.inflate(inflater)
        assertSame(login.phoneNumberEt, login.root.findViewById<View>(R.id.phone_number_et))
        assertSame(login.phoneTextInputLayout, login.root.findViewById<View>(R.id.phone_text_input_layout))
        assertSame(login.activityLoginBtn, login.root.findViewById<View>(R.id.activity_login_btn))

        val parent = FrameLayout(context)
        val history = FragmentTransactionHistoryBinding.inflate(inflater, parent, false)
        assertTrue(parent.childCount == 0 && history.root.parent == null)
        assertSame(history.rvTransactions, history.root.findViewById<View>(R.id.rv_transactions))
        assertSame(history.swipeToRefresh, history.root.findViewById<View>(R.id.swipe_to_refresh))

        val dialog = DialogTopMoverInfoBinding.inflate(inflater)
        assertSame(dialog.rvInfo, dialog.root.findViewById<View>(R.id.rv_info))
        assertSame(dialog.iconCross, dialog.root.findViewById<View>(R.id.icon_cross))
    }
}
