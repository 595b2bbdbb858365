package com.pellator.Pluang.utils.dalmedex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.PellaTor.R

/**
 * A coach mark laid over the whole window: the screen is dimmed except for a rounded hole around
 * the target view, and the content view is placed next to the hole. A tap closes it as the
 * DismissType says (a tap on the content's "Next" as one on the target), then the listener hears of it. Build one with [Builder].
 */
@SuppressLint("ViewConstructor")
class GuideView private constructor(context: Context, private val builder: Builder) : FrameLayout(context) {

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB3, 0, 0, 0) }
    private val holePath = Path()

    /** The target's bounds in this view's coordinates, grown by the target offset. */
    private val targetRect = RectF()

    var isShowing = false
        private set

    init {
        setWillNotDraw(false)
        builder.customView?.let { content ->
            (content.parent as? ViewGroup)?.removeView(content)
            addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // The box's "Next"/"Done" closes the step as a tap on the target does, so a target out of sight cannot block the page.
            content.findViewById<View>(R.id.tv_next)?.setOnClickListener { if (builder.dismissType != null) dismiss() }
        }
    }

    /**
     * Adds the guide to the activity window and tells the listener. Does nothing when it already
     * shows, when the fragment it belongs to is no longer added, or when the context holds no
     * activity.
     */
    fun show() {
        if (isShowing) return
        builder.fragment?.let { if (!it.isAdded) return }
        val decor = findActivity(context)?.window?.decorView as? ViewGroup ?: return
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShowing = true
        builder.listener?.onGuideShown()
    }

    /** Removes the guide and tells the listener; a guide that does not show stays silent. */
    fun dismiss() {
        if (!isShowing) return
        isShowing = false
        (parent as? ViewGroup)?.removeView(this)
        builder.listener?.onDismiss(builder.targetView)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        updateTargetRect()
        val content = builder.customView ?: return
        val width = right - left
        val height = bottom - top
        val contentWidth = content.measuredWidth
        val contentHeight = content.measuredHeight
        val x: Int
        val y: Int
        if (builder.gravity == Gravity.center || builder.targetView == null) {
            x = (width - contentWidth) / 2
            y = (height - contentHeight) / 2
        } else {
            x = (targetRect.centerX() - contentWidth / 2f).toInt().coerceIn(0, maxOf(0, width - contentWidth))
            val roomBelow = height - targetRect.bottom
            val roomAbove = targetRect.top
            // The box stays inside the window, its "Next" in reach, even when the target lies beyond it.
            y = if (roomBelow >= roomAbove) {
                targetRect.bottom.toInt()
            } else {
                (targetRect.top - contentHeight).toInt()
            }.coerceIn(0, maxOf(0, height - contentHeight))
        }
        content.layout(x, y, x + contentWidth, y + contentHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        holePath.reset()
        holePath.fillType = Path.FillType.EVEN_ODD
        holePath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (builder.targetView != null) {
            holePath.addRoundRect(targetRect, builder.radius, builder.radius, Path.Direction.CW)
        }
        canvas.drawPath(holePath, dimPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            when (builder.dismissType) {
                DismissType.anywhere -> dismiss()
                DismissType.targetView -> if (targetRect.contains(event.x, event.y)) dismiss()
                null -> {}
            }
        }
        // The guide takes every touch, so nothing under it is pressed while it shows.
        return true
    }

    private fun updateTargetRect() {
        val target = builder.targetView ?: return
        val own = IntArray(2)
        val at = IntArray(2)
        getLocationInWindow(own)
        target.getLocationInWindow(at)
        val left = (at[0] - own[0]).toFloat()
        val top = (at[1] - own[1]).toFloat()
        val offset = builder.targetOffset
        targetRect.set(left - offset, top - offset, left + target.width + offset, top + target.height + offset)
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    class Builder(private val context: Context) {
        internal var targetView: View? = null
        internal var customView: View? = null
        internal var gravity: Gravity = Gravity.auto
        internal var dismissType: DismissType? = DismissType.targetView
        internal var targetOffset = 0f
        internal var radius = 0f
        internal var listener: GuideListener? = null
        internal var fragment: Fragment? = null

        /** The view to highlight. */
        fun targetView(view: View?) = apply { targetView = view }

        /** The view shown beside the highlight. */
        fun customView(view: View?) = apply { customView = view }

        fun gravity(gravity: Gravity) = apply { this.gravity = gravity }

        fun dismissType(dismissType: DismissType?) = apply { this.dismissType = dismissType }

        /** Room in pixels left around the target inside the highlight. */
        fun targetOffset(offset: Float) = apply { targetOffset = offset }

        /** Corner radius in pixels of the highlight. */
        fun radius(radius: Float) = apply { this.radius = radius }

        fun listener(listener: GuideListener?) = apply { this.listener = listener }

        /**
         * The fragment the guide belongs to: the guide is not shown once it is detached, and a
         * fragment that is a GuideListener hears the dismissal unless a listener is set.
         */
        fun fragment(fragment: Fragment) = apply {
            this.fragment = fragment
            if (listener == null && fragment is GuideListener) listener = fragment
        }

        fun build() = GuideView(context, this)
    }
}
