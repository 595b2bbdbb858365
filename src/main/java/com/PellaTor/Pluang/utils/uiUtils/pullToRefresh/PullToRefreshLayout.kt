package com.pellator.Pluang.utils.uiUtils.pullToRefresh

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import pullrefresh.PullRefreshAnimatorListener

/**
 * Pull to refresh over one content child (the last child). Dragging down while the content is at
 * its top moves the content down by half the drag, up to twice the header height; letting go past
 * the header height starts a refresh and tells the listener, otherwise the content springs back.
 * setRefreshing(false) ends a refresh.
 */
open class PullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PullToRefreshListener {
        fun onRefresh(layout: PullToRefreshLayout?)
    }

    /** Hears the header image's position while it moves. */
    fun interface PullingListener {
        fun onPulling(translationY: Float)
    }

    var pullingListener: PullingListener? = null

    /** The header above the content; views added to it show while pulling. */
    var refreshContainer: FrameLayout? = null

    /** The image in the header that comes down with the pull. */
    var headerImageView: ImageView? = null

    var isRefreshing = false
        private set

    /** How far the content must be pulled to refresh, in pixels. */
    protected val refreshHeight = (64 * resources.displayMetrics.density).toInt()

    /** How far the content is pulled down now, in pixels. */
    protected var pullOffset = 0f
        private set

    private var listener: PullToRefreshListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var pulling = false
    private var animator: ValueAnimator? = null

    init {
        val header = FrameLayout(context)
        val image = ImageView(context).apply { setImageResource(android.R.drawable.ic_popup_sync) }
        header.addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight, Gravity.TOP))
        refreshContainer = header
        headerImageView = image
        setPullOffset(0f)
    }

    fun setPullToRefreshListener(listener: PullToRefreshListener?) {
        this.listener = listener
    }

    /** true shows the refresh state without telling the listener; false springs back. */
    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
        if (refreshing) animateTo(refreshHeight.toFloat()) else animateToStart(this)
    }

    private fun content(): View? = if (childCount < 2) null else getChildAt(childCount - 1)

    /** Moves the content and the header image; during a drag the pulling listener hears it. */
    protected fun setPullOffset(offset: Float, dragging: Boolean = false) {
        pullOffset = offset
        content()?.translationY = offset
        headerImageView?.let {
            it.translationY = offset - refreshHeight
            if (dragging) pullingListener?.onPulling(it.translationY)
        }
        invalidate()
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(pullOffset, target).apply {
            addUpdateListener { setPullOffset(it.animatedValue as Float) }
            // Tells the pulling listener where the header image is on each frame.
            addUpdateListener(PullRefreshAnimatorListener(this@PullToRefreshLayout))
            duration = 200L
            start()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isRefreshing || content()?.canScrollVertically(-1) != false) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) pulling = true
        }
        return pulling
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pulling) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE ->
                setPullOffset(((event.y - downY) / 2f).coerceIn(0f, 2f * refreshHeight), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                if (pullOffset >= refreshHeight) {
                    isRefreshing = true
                    animateTo(refreshHeight.toFloat())
                    listener?.onRefresh(this)
                } else {
                    animateToStart(this)
                }
            }
        }
        return true
    }

    companion object {
        /** Moves the content back to its resting place. */
        @JvmStatic
        fun animateToStart(layout: PullToRefreshLayout) {
            layout.animateTo(0f)
        }
    }
}
