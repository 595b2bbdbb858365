/*
 * Builds a coachmark view from a layout, sets its title, description and button texts, and adds a
 * row of dot indicators to it. A short flow gets 2 dots and any other flow gets 6, with the first
 * dot active. The instance keeps the dots container of the most recently created view, so
 * setActiveDot always acts on that latest coachmark. The bounds rectangle and the three flags are
 * public state that this class does not read.
 */
package com.pellator.Pluang.ui.synoRio.helpers

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.showView
import app.mapper.ViewUtils

class SynoRioUtils {
    val bounds = Rect()
    var isSkippable = false
    var isDismissable = false
    var isNextEnabled = false
    /**
     * This stays null until createCoachmarkView runs, or when the layout has no ll_dots view; then
     * the dot methods add or change nothing.
     */
    private var dotsLayout: LinearLayout? = null
    fun createCoachmarkView(context: Context?, title: String,description: String,btnText:String, shortFlow: Boolean): View? {
        if (context == null) return null
        val coachMarkView = LayoutInflater.from(context).inflate(R.layout.custom_target_view_coachmark, null, false)
        val tvTitle = coachMarkView.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvDesc = with(ViewUtils) { tvTitle.setTextAndFindView(title, coachMarkView, R.id.tv_desc) } as AppCompatTextView
        (with(ViewUtils) { tvDesc.setTextAndFindView(description, coachMarkView, R.id.tv_next) } as AppCompatTextView)
            .setText(btnText)
        val layout = coachMarkView.findViewById<LinearLayout>(R.id.ll_dots)
        dotsLayout = layout
        if (layout != null) {
            showView(layout)
        }
        if(shortFlow){
            addDotIndicators(2, context) // Add dots
        }
        else{
            addDotIndicators(6,context)
        }
        return coachMarkView
    }

    /**
     * Adds dotCount inactive dots, each its own ImageView. All of them share one LayoutParams with
     * a 12 dp right margin, and the method then marks index 0 active. A dotCount of 0 adds
     * nothing.
     */
    private fun addDotIndicators(dotCount: Int, context: Context?) {
        if (context == null) return

         val dots = arrayOfNulls<ImageView>(dotCount)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, dpToPxApp(12f), 0)
        }

        for (i in 0 until dotCount) {
            dots[i] = ImageView(context).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.dot_indicator_6dp_inactive
                    )
                )
            }
            dots[i]?.layoutParams = layoutParams
            dotsLayout?.addView(dots[i])
        }

        // Runs after all dots exist, because setActiveDot walks the layout's current children.
        setActiveDot(0, context) // Set the first dot active initially
    }

    /**
     * Walks every child of the dots container, giving the child at selectedPosition the active
     * drawable and every other child the inactive one. A position outside the range, such as 6
     * with 6 dots, leaves all dots inactive. Each child is cast to ImageView, so the container
     * must hold only ImageViews.
     */
    fun setActiveDot(selectedPosition: Int, context: Context?) {
        if (context == null) return
        val dotsLayout = dotsLayout ?: return
        val dotCount = dotsLayout.childCount

        for (i in 0 until dotCount) {
            val dot = dotsLayout.getChildAt(i) as ImageView
            if (i == selectedPosition) {
               dot.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.dot_indicator_6dp_active))
            } else {
                dot.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.dot_indicator_6dp_inactive

                    )
                )
            }
        }
    }

}
