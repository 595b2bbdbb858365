/*
 * Replaces the system soft keyboard with an in-app numeric keypad for bound EditTexts.
 * bindEditText stores each field's InputConnection and wires the field's clicks and focus to
 * showCustomKeyboard. showCustomKeyboard makes that connection current and shows the key panel.
 * Key taps then commit their label through the current connection, and the delete key removes one
 * character, repeating on a main-looper handler while held. Detaching drops every connection, so
 * fields must be bound again after reattaching.
 */
package com.pellator.Pluang.utils.uiUtils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.PellaTor.R
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.LanguageHelper

class NumberKeyboardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Holds the ten digit keys in order 0 to 9, followed by the decimal key; each one gets this
     * view as its click listener.
     */
    private val keys: ArrayList<TextView> = ArrayList()
    /**
     * Holds one InputConnection per bound field, created in bindEditText and looked up by
     * showCustomKeyboard when that field is clicked or focused.
     */
    private val connections: HashMap<EditText, InputConnection>
    var inputConnection: InputConnection? = null
    var keyboardShown = false
    private var keyboardHeight = 0

    private val handler: Handler = Handler(Looper.getMainLooper())

    var active = false

    // Stops the repeated deletion of a long press once the delete key is released
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacksAndMessages(null)
        }
        false
    }

    // Keeps deleting characters while the delete key is held down
    private val longClickListener = View.OnLongClickListener {
        // The runnable deletes one character and reposts itself after the key-repeat delay, so
        // deletion continues until touchListener or onDetachedFromWindow clears the handler's
        // queue.
        handler.post(object : Runnable {
            override fun run() {
                inputConnection?.deleteSurroundingText(1, 0)
                handler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay().toLong())
            }
        })
        // Returning true consumes the long press, so releasing the key does not also run onClick
        // and delete one more character.
        true
    }
    private var contentLayout: View? = null
    private var deleteButton: ImageView? = null

    init {
        // Animation preparation
        val interpolator: Interpolator = DecelerateInterpolator()
        val view = View.inflate(context, R.layout.layout_number_keyboard, this)
        contentLayout = view.findViewById(R.id.content_layout)

        val decimal: AppCompatTextView = view.findViewById<TextView>(R.id.tv_dot) as AppCompatTextView

        keys.add(view.findViewById<View>(R.id.key_zero) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_one) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_two) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_three) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_four) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_five) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_six) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_seven) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_eight) as AppCompatTextView)
        keys.add(view.findViewById<View>(R.id.key_nine) as AppCompatTextView)
        keys.add(decimal)

        // Outside English the decimal key shows a comma, matching the separator
        // UserInputTextWatcher expects; onClick commits this label as typed.
        if(!LanguageHelper.useEnglish) {
            decimal.text = ","
        }

        deleteButton = view.findViewById(R.id.iv_delete)
        connections = HashMap()

        val displayMetrics = context.resources.displayMetrics
        // Default keypad height is one third of the screen; for example, a 2400-pixel-high screen
        // gives 800. onMeasure uses it unless the parent sets an exact height.
        keyboardHeight = (displayMetrics.heightPixels * 0.33333334f).toInt()

        for (key in keys) {
            key.setOnClickListener(this)
        }

        deleteButton?.setOnClickListener(this)

        deleteButton?.setOnLongClickListener(longClickListener)
        deleteButton?.setOnTouchListener(touchListener)
    }

    fun showCustomKeyboard(editText: EditText, show: Boolean) {
        // Remove soft-keyboard when EditText is focused
        val token = editText.windowToken
        val service = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs on every call, so the system keyboard is dismissed whether the keypad is being
        // shown or hidden.
        service.hideSoftInputFromWindow(token, 0)
        if (show) {
            // The current connection is switched before the early return, so moving between bound
            // fields while the keypad is open redirects typing without calling showView again. A
            // field that was never bound yields null, and then the keys do nothing.
            inputConnection = connections[editText]
            if (keyboardShown) return
            contentLayout?.let {
                showView(
                    it
                )
            }
            keyboardShown = true
        } else if (!show) {
            hideCustomKeyboard()
        }
    }

    // The old crypto order screen turns its quick-amount keys (hundred million, billion, trillion)
    // on and off by the amount typed; this keyboard has no such keys, so there is nothing to turn.
    fun setHundredMillion(enabled: Boolean) {}
    fun setBillion(enabled: Boolean) {}
    fun setTrillion(enabled: Boolean) {}

    fun hideCustomKeyboard() {
        contentLayout?.let {
            hideView(
                it
            )
        }
        keyboardShown = false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindEditText(
        editText: AppCompatEditText?, handleFocusChanges: Boolean = true, handleClicks: Boolean = true
    ) {
        if (editText == null) {
            return
        }

        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL)
        editText.setTextIsSelectable(true)

        // Keeps the system keyboard from opening on focus, since the keypad takes its place.
        editText.showSoftInputOnFocus = false

        editText.setSoundEffectsEnabled(false)
        editText.setLongClickable(false)

        // A field that is disabled at bind time gets no connection, and the keypad cannot reach it
        // until it is bound again.
        if (editText.isEnabled) {
            val inputConnection = editText.onCreateInputConnection(EditorInfo())
            if (inputConnection != null) connections[editText] = inputConnection
        }

        if (handleClicks) {
            editText.setOnClickListener { showCustomKeyboard(editText, true) }
        }

        if (handleFocusChanges) {
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                showCustomKeyboard(editText, hasFocus)
            }
        }
    }

    override fun onClick(view: View) {
        if (inputConnection == null) return

        if (view.id == R.id.iv_delete) {
            inputConnection?.deleteSurroundingText(1, 0)
        } else if (view is TextView) {
            val text = view.text
            inputConnection?.commitText(text, 1)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the delete click listener removed in onDetachedFromWindow; the long-click and
        // touch listeners are set only in init and are not removed.
        deleteButton?.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        deleteButton?.setOnClickListener(null)

        keys.clear()
        inputConnection = null
        for ((_, connection) in connections) {
            // closeConnection exists from API 24; on older versions the connections are only
            // dropped from the map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connection.closeConnection()
            }
        }
        connections.clear()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST and UNSPECIFIED both give the one-third-screen default, and EXACTLY gives the
        // parent's size. The result goes to the content panel's layout height, not to this view's
        // measured size.
        val calculatedHeight: Int = when (mode) {
            MeasureSpec.AT_MOST -> keyboardHeight
            MeasureSpec.EXACTLY -> height
            else -> keyboardHeight
        }

        if (contentLayout != null) {
            contentLayout?.layoutParams?.height = calculatedHeight
        }
    }

    companion object {
        private const val initialValue = 0
    }
}
