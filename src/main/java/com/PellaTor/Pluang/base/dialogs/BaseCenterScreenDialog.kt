/*
 * Base dialog that fills the window with the given layout over a shared background, and closes on
 * a tap on its root or outside it.
 */
package com.pellator.Pluang.base.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.PellaTor.R

open class BaseCenterScreenDialog(private val context: Context,
                                  layoutId: Int): Dialog(context) {

    init {
        val view: View = View.inflate(getContext(), layoutId, null)
        (view.rootView as ConstraintLayout).setOnClickListener { this.dismiss() }
        setContentView(view)
        window?.apply {
            setBackgroundDrawableResource(R.drawable.dialog_base_background)
            setLayout((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.MATCH_PARENT))
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    final override fun show() {
        // For an activity that is finishing, the dialog is not shown; any other context shows it
        // directly.
        if (context is Activity) {
            if (!context.isFinishing)
                super.show()
        } else {
            super.show()
        }
    }
}
