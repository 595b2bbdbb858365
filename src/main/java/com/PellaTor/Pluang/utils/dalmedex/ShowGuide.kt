/*
 * Builds coach-mark views and schedules guides on target views. createCoachMarkView inflates the
 * coach-mark layout, fills the title, description and next text, and adds dotCount page dots with
 * only selectedIndex marked active. showGuide can first scroll a NestedScrollView toward the
 * target. It then posts a GuideShowRunnable on the target view after a delay.
 */
package com.pellator.Pluang.utils.dalmedex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.dalmedex.show.GuideShowRunnable
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

object ShowGuide {

    /**
     * Returns null when context is null; otherwise it returns the inflated view.
     */
    fun createCoachMarkView(context: Context?, title: String?, description: String?, nextText: String?, shouldShowDot: Boolean, dotCount: Int, selectedIndex: Int): View? {
        var view: View? = null
        context?.let { context ->
            view = LayoutInflater.from(context).inflate(
                R.layout.custom_target_view_coachmark, null, false
            )?.apply {
                (findViewById<View>(R.id.tv_title) as AppCompatTextView).text = title
                (findViewById<View>(R.id.tv_desc) as AppCompatTextView).text = description
                (findViewById<View>(R.id.tv_next) as AppCompatTextView).text = nextText
                // The dot row is only shown or hidden; dots are added to it in both cases.
                val llDots = findViewById<LinearLayout>(R.id.ll_dots)
                if (shouldShowDot)
                    llDots?.showView()
                else
                    llDots?.hideView()

                val dots = arrayOfNulls<ImageView>(dotCount)
                // One LayoutParams with a 12dp right margin is shared by every dot.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 12f.dpToPxApp(), 0)
                }

                // Dots are appended after any children the row already holds, and a dotCount of 0
                // adds none.
                for (i in 0 until dotCount) {
                    dots[i] = ImageView(context).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.dot_indicator_6dp_inactive
                            )
                        )
                        this.layoutParams = layoutParams
                    }
                    llDots?.addView(dots[i])
                }
                // Active state is set over all children of the row, so a selectedIndex outside 0
                // until childCount leaves every dot inactive. Example: 3 dots with selectedIndex 1
                // marks only the middle one active.
                val dotCount = llDots?.childCount
                dotCount?.let {
                    if (dotCount > 0) {
                        for (i in 0 until it) {
                            val imageView = llDots.getChildAt(i) as ImageView
                            if (i == selectedIndex) {
                                imageView.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.dot_indicator_6dp_active
                                    )
                                )
                            } else {
                                imageView.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.dot_indicator_6dp_inactive
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return view
    }

    fun showGuide(
        context: Context,
        view: View,
        listener: GuideListener? = null,
        gravity: Gravity = Gravity.auto,
        scrollTo: Boolean = false,
        scrollView: NestedScrollView? = null,
        dismissType: DismissType? = DismissType.targetView,
        padding: Float = 0f,
        secondaryView: View? = null,
        secondaryViewFind: View? = null,
        highlightGuide: Boolean = false
    ) {
        // A highlighted guide is posted with no delay; others wait 500 ms, during which a smooth
        // scroll started below can run.
        val initialDelayInMs = if (highlightGuide) 0L else 500L
        if (scrollTo) {
            // With secondaryViewFind the scroll targets 100 px above its bottom, else the target's
            // bottom; both bottoms are relative to their parents, and nothing scrolls when
            // scrollView is null.
            if (secondaryViewFind != null) {
                scrollView?.smoothScrollTo(
                    0,
                    secondaryViewFind.bottom - 100
                )
            } else {
                scrollView?.smoothScrollTo(0, view.bottom)
            }
        }

        // secondaryViewFind only steers the scroll and is not passed on; the runnable is posted on
        // the target view itself.
        view.postDelayed(
            GuideShowRunnable(
                context,
                secondaryView,
                gravity,
                dismissType,
                view,
                padding,
                listener
            ),
            initialDelayInMs
        )
    }
}
