/*
 * Gathers view, text, fragment, toast, keyboard, colour, hashing and unit-conversion helpers as
 * top-level Kotlin functions, which the file annotation compiles into one UtilityKt class for Java
 * callers. Many helpers read resources and configuration from MainApplication.instance rather than
 * from a passed context. isDarkMode decides which Lottie asset each animation setter loads, and
 * getThemeName repeats the same night-mode check. The fragment helpers share one pattern: return
 * early when the activity or manager cannot take a transaction, else commit with
 * commitAllowingStateLoss. The second half repeats many extensions as plain functions, with
 * @JvmName giving each a JVM name that does not clash with its extension.
 */
@file:JvmName("UtilityKt")

package com.pellator.Pluang.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.PellaTor.R
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.uiUtils.ImprovedBulletSpan
import com.pellator.Pluang.utils.uiUtils.LiTagHandler
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout
import com.pellator.data.utils.PluangSignature
import com.pellator.domain.utils.TickerType
import com.facebook.FacebookSdk
import com.google.android.material.textfield.TextInputLayout
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

import app.platform.compat.PlatformApiHelper
import app.ui.editor.TextInputFilter

import java.util.Locale

@JvmField
val defaultInstance = TextInputFilter(0)

/**
 * Each of these returns the receiver unchanged when it is non-null, so a Double NaN stays NaN;
 * only null becomes the zero or false default.
 */
fun Double?.toDoubleOrZero(): Double = this ?: 0.0
fun Float?.toFloatOrZero(): Float = this ?: 0f
fun Int?.toIntOrZero(): Int = this ?: 0
fun Long?.toLongOrZero(): Long = this ?: 0L
fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false

fun safeDivide(numerator: Double, denominator: Double?): Double {
    return if (numerator == 0.0 || denominator == null) 0.0 else denominator / numerator
}

/**
 * Without the distinct JVM name this extension and the two-argument function above would both
 * compile to safeDivide(double, Double) on UtilityKt and clash.
 */
@JvmName("safeDivideBy")
fun Double.safeDivide(denominator: Double?): Double = safeDivide(this, denominator)

/**
 * Returns false for both a null and an empty collection, true only when there is at least one
 * element.
 */
fun <T> isNotEmpty(collection: Collection<T>?): Boolean {
    return !collection.isNullOrEmpty()
}

fun String?.parseHexColor(): Int {
    val trimmed = this?.trim()
    // After trimming, null, blank, text without a leading '#' or text shorter than 7 characters is
    // not parsed; for example "FF0000" falls back here.
    if (trimmed.isNullOrBlank() || !trimmed.startsWith("#") || trimmed.length < 7) {
        return R.color.white
    }

    // Only "#RRGGBB" and "#AARRGGBB" are parsed, so an 8-character value such as "#F0F0F0F"
    // reaches the else branch; toColorInt throws IllegalArgumentException on bad hex digits, and
    // nothing here catches it.
    return when (trimmed.length) {
        7 -> trimmed.replace("#", "#FF").toColorInt() // assume full opacity if only RGB is present
        9 -> trimmed.toColorInt() // has alpha
        else -> R.color.white
    }
}

/**
 * Splits on runs of whitespace and rejoins with single spaces, then upper-cases only the first
 * letter of each word and leaves the rest as is, e.g. "  hello   wORLD " becomes "Hello WORLD".
 */
fun String.toTitleCaseWords(): String =
    trim().split("\\s+".toRegex()).joinToString(" ") { word ->
        word.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

fun parseColorOrDefault(defaultColor: Int, color: String?): Int {
    if (color.isNullOrBlank()) return defaultColor
    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and some colour names such as "red"; any
    // other text throws IllegalArgumentException, which is turned into defaultColor.
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}

/**
 * Cuts by UTF-16 units: a 150-character string keeps its first 100, text of 100 or fewer comes
 * back unchanged, and null becomes "".
 */
fun String?.truncateString(): String {
    val MAX_TEXT_LENGTH = 100
    return when {
        this == null -> ""
        this.length <= MAX_TEXT_LENGTH -> this
        else -> this.substring(0, MAX_TEXT_LENGTH)
    }
}

fun String?.maskNumber(): String? {
    if (this == null) return null
    // Ten or more characters keep three, three, one and then everything from index 10, hiding
    // indices 7 to 9: "0812345678901" becomes "081-234-5***-901", and exactly ten characters end
    // with a bare "-". Shorter input has its last three characters replaced, e.g. "12345" gives
    // "12***".
    return if (this.length >= 10) {
        "${this.substring(0, 3)}-${this.substring(3, 6)}-${this[6]}***-${this.substring(10, this.length)}"
    } else {
        "${this.substring(0, this.length - 3)}***"
    }
}

/**
 * Converts pixels to scaled pixels
 * Usage: someValueInPixels.pxToSp()
 */
fun Float.pxToSp(): Float {
    // Uses the application's display metrics, not a view's; with scaledDensity 2.0, 32 px becomes
    // 16 sp.
    val displayMetrics: DisplayMetrics = MainApplication.instance.resources.displayMetrics
    return this / displayMetrics.scaledDensity
}

fun AppCompatTextView.removeLinksUnderline() {
    // Copies the text into a SpannableString so spans can be added whatever kind of CharSequence
    // the view held.
    val spannable = SpannableString(this.text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

    for (span in spans) {
        // Each URLSpan gets a second span over the same range with the same url, whose draw state
        // turns underlining off; flags 0 give the default span behaviour.
        val url = span.url
        spannable.setSpan(
            object : URLSpan(url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            0
        )
    }
    this.text = spannable
}

fun FragmentActivity?.replaceFragment(
    @IdRes container: Int, fragment: BaseAndroidFragment, tag: String,
    addToBackStack: Boolean
) {
    // Nothing is committed for a null or finishing activity or a destroyed manager;
    // commitAllowingStateLoss lets the commit happen after onSaveInstanceState without throwing,
    // at the cost that the change can be lost if the activity state is restored.
    if (this == null || this.isFinishing || this.supportFragmentManager.isDestroyed) return
    this.supportFragmentManager.beginTransaction()
        .setReorderingAllowed(true)
        .replace(container, fragment, tag).apply {
            if (addToBackStack) {
                // The back-stack entry is unnamed, so it can only be popped in order, not by tag.
                addToBackStack(null)
            }
        }
        .commitAllowingStateLoss()
}

fun replaceWithUsdYieldBanner(
    parentFragment: Fragment?,
    @IdRes container: Int,
    fragment: Fragment,
) {
    // Returns early when the parent is detached, its child manager is destroyed, or its state is
    // already saved; the fixed tag means each call swaps out the banner placed by the previous one
    // in that container.
    if (parentFragment == null || !parentFragment.isAdded || parentFragment.childFragmentManager.isDestroyed || parentFragment.childFragmentManager.isStateSaved) return
    parentFragment.childFragmentManager.beginTransaction()
        .setReorderingAllowed(true)
        .replace(container, fragment, "UsdYieldBannerFragment")
        .commitAllowingStateLoss()
}

fun FragmentActivity?.replaceFragmentWithAnimation(
    @IdRes container: Int, fragment: BaseAndroidFragment, tag: String,
    addToBackStack: Boolean, animation: Boolean
) {
    // Unlike replaceFragment this does not check isFinishing and does not set reordering allowed.
    if (this == null || this.supportFragmentManager.isDestroyed) return
    val fragmentTransactions = this.supportFragmentManager.beginTransaction()
    if (animation) {
        // Only enter and popExit fade; zero for exit and popEnter means those steps run without
        // animation.
        fragmentTransactions.setCustomAnimations(
            R.anim.fade_in_100, // enter
            0, // exit
            0, // popEnter
            R.anim.fade_out_100 // popExit
        )
    }
    fragmentTransactions
        .replace(container, fragment, tag).apply {
            if (addToBackStack) {
                // The back-stack entry is named with the fragment's tag, so popBackStack(tag, ...)
                // can target it.
                addToBackStack(tag)
            }
        }
        .commitAllowingStateLoss()
}

fun FragmentActivity?.addFragment(
    @IdRes container: Int,
    fragment: BaseAndroidFragment,
    tag: String,
    addToBackStack: Boolean
) {
    // add keeps whatever fragments are already in the container and places this one above them,
    // where replace would remove them.
    if (this == null || this.isFinishing || this.supportFragmentManager.isDestroyed) return

    this.supportFragmentManager
        .beginTransaction()
        .setReorderingAllowed(true)
        .add(container, fragment, tag)
        .apply {
            if (addToBackStack) addToBackStack(null)
        }
        .commitAllowingStateLoss()
}

fun FragmentActivity.replaceFragmentWithSlide(
    @IdRes container: Int, fragment: Fragment, tag: String
) {

    // The receiver is non-null here, so only a destroyed manager stops the transaction; every call
    // adds a back-stack entry.
    if (this.supportFragmentManager.isDestroyed) return

    this.supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.anim.enter_from_down, // enter
            R.anim.exit_to_up_350ms, // exit
        )
        .replace(container, fragment, tag)
        .apply {
            addToBackStack(null)
        }
        .commitAllowingStateLoss()
}

fun FragmentActivity?.replaceWatchlistFragment(
    fragment: BaseAndroidFragment, tag: String
) {
    // Always replaces into R.id.watchlist_main_layout, slides in from the right, and adds a
    // back-stack entry named with the tag.
    if (this == null || this.supportFragmentManager.isDestroyed) return
    this.supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.anim.enter_from_right, // enter
            0, // exit
            0, // popEnter
            R.anim.exit_to_right // popExit
        )
        .replace(R.id.watchlist_main_layout, fragment, tag)
        .apply {
            addToBackStack(tag)
        }
        .commitAllowingStateLoss()
}


fun AppCompatTextView.setOptionalText(condition: Boolean, userText: String) {
    // The view shows only when the condition holds and the text is non-empty; text is written
    // whenever it is non-empty, even if the view stays hidden, and empty text leaves the old text
    // in place.
    if (condition && userText.isNotEmpty()) {
        this.showView()
    } else {
        this.hideView()
    }
    if (userText.isNotEmpty()){
        this.text = userText
    }

}

/**
 * The colour resource is resolved through the view's own context, so a themed colour follows that
 * context's configuration.
 */
fun AppCompatEditText.setEditTextColor(@ColorRes color: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, color))

}

/** Shows the field (with its error, where one was set). */
fun TextInputLayout.showInputLayout() {
    visibility = View.VISIBLE
}

fun TextInputLayout.setErrorColors() {
    // Error display is enabled first, then the error icon, error text and error box stroke all
    // take the same R.color.redFF5 colour.
    this.isErrorEnabled = true
    this.setErrorIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.redFF5)));
    this.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.redFF5)));
    this.setBoxStrokeErrorColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.redFF5)));
}

fun Group.setOnClickListenerForGroup(listener: View.OnClickListener?) {
    // The Group itself gets no listener; each referenced id is looked up from the root view and
    // given the listener, and passing null clears them.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

fun TextView.setHtmlText(html: String?) {
    // Null html becomes empty text; on Android N and above FROM_HTML_MODE_LEGACY keeps the
    // behaviour of the older one-argument call.
    val safeHtml = html ?: ""
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(safeHtml, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(safeHtml)
    }
}


fun showKeyboardDelayed(activity: Activity?, primaryTextField: AppCompatEditText) {
    // Posts showSoftKeyboard to the main thread 100 ms later so it runs after work already queued;
    // a null activity makes the posted call do nothing.
    Handler(Looper.getMainLooper()).postDelayed({ activity?.let { showSoftKeyboard(it, primaryTextField) } }, 100)
}

fun TextView.applyFontMedium(context: Context) {
    typeface = ResourcesCompat.getFont(
        context, R.font.founders_grotesk_pro_medium
    )
}

fun LottieAnimationView.setNewLabelAnimation() {
    // The asset follows the app-wide night mode read by isDarkMode, not the view's own context;
    // the same holds for the other animation setters below.
    if (isDarkMode()) {
        setAnimation("new_label_dark.json")
    } else {
        setAnimation("new_label.json")
    }
}
/** Shows the "new" label animation of the current theme and plays it. */
fun LottieAnimationView.playNewAnimation() {
    setNewLabelAnimation()
    playAnimation()
}

fun LottieAnimationView.setSwipeUpArrowAnimation() {
    if (isDarkMode()) {
        setAnimation("swipe_up_arrow_dark.json")
    } else {
        setAnimation("swipe_up_arrow_light.json")
    }
}
fun LottieAnimationView.setChipIconAnimation() {
    if (isDarkMode()) {
        setAnimation("chip_icon_darkmode.json")
    } else {
        setAnimation("chip_icon_lightmode.json")
    }
}
fun LottieAnimationView.setStarAnimation() {
    if (isDarkMode()) {
        setAnimation("star_dark.json")
    } else {
        setAnimation("star.json")
    }
}
fun LottieAnimationView.setLoadingLogoAnimation() {
    if (isDarkMode()) {
        setAnimation("loading_logo_pluang_dark.json")
    } else {
        setAnimation("loading_logo_pluang.json")
    }
}


fun TextView.applyFontRegular(context: Context) {
    typeface = ResourcesCompat.getFont(
        context, R.font.founders_grotesk_pro_regular
    )
}

fun setRadioButtonDrawables(drawable: Drawable, vararg view: RadioButton) {
    view.forEach { button ->
        button.buttonDrawable = drawable
    }
}

fun getFilePathFromUri(context: Context, contentUri: Uri): String? {
    // Asks the content resolver for only the DATA column; null is returned when there is no cursor
    // or no first row, and getColumnIndexOrThrow throws IllegalArgumentException if the column is
    // missing.
    val cursor = context.contentResolver.query(contentUri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
    var filePath: String? = null
    if (cursor != null && cursor.moveToFirst()) {
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
        filePath = cursor.getString(columnIndex)
    }
    cursor?.close()
    return filePath
}

fun Context?.vibrateDevice(duration: Long) {
    // A null context or a missing vibrator service returns without vibrating.
    val vibrator = this?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val vibrationEffect = PlatformApiHelper.oneShotVibration(duration)
        vibrator.vibrate(vibrationEffect)
    } else {
        // Below Android O the duration argument is not used and the device always vibrates for 200
        // ms.
        vibrator.vibrate(200)
    }
}

/**
 * The query string is removed before hashing, so two URIs that differ only in their query give the
 * same value.
 */
fun String?.signCleanUri(): String =
    PluangSignature.sha256(Uri.parse(this).buildUpon().clearQuery().build().toString())

fun AppCompatTextView.makeLinks(vararg links: Pair<String, String>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    // Each pair's second value is both the text searched for and the URL opened on tap. For "see A
    // and B" with links ending in "A" then "B", A is found at 4 and B is searched from 5, found at
    // 10, so the pairs must follow text order.
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                view.context.launchUrl(link.second)
            }
        }
        // Each link is searched after the previous one
        startIndexOfLink = this.text.toString().indexOf(link.second, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.second.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod is what passes taps to the ClickableSpans; without it the spans draw but
    // do not react.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun copyToClipboard(clipString: String?, copyText: String) {

    // Reads the application instance, so no activity is needed to copy.
    val context = MainApplication.instance
    try {

        if (clipString != null) {
            // Nothing is copied for a null clipString, yet the copyText toast still shows; the
            // clip label is "copied".
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("copied", clipString)
            clipboard?.setPrimaryClip(clip)
        }
        if (context != null) {
            context.showToast(Toast.LENGTH_SHORT, copyText)
        }
    } catch (e: Exception) {
        // Any failure shows the error string as a toast and is passed to
        // CommonHelpers.logException.
        if (context != null) {
            context.showToast(Toast.LENGTH_SHORT, context.getString(R.string.error_copying_text))
        }
        com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger, e)
    }
}

fun AppCompatImageView.setTintColor(@ColorRes color: Int) {
    // SRC_IN keeps the image's alpha shape and replaces all its colour with the resolved tint.
    this.setColorFilter(
        ContextCompat.getColor(this.context, color),
        PorterDuff.Mode.SRC_IN
    )
}

fun showCustomToast(duration: Int, activity: Activity, message: String) {
    val inflater = activity.layoutInflater
    // The custom layout is inflated with the activity's R.id.toast_root as its root.
    val layout = inflater.inflate(
        R.layout.toast_custom,
        activity.findViewById(R.id.toast_root)
    )

    val textView = layout.findViewById<TextView>(R.id.message_tv)
    textView.text = message

    // The argument named duration is used as the vertical offset from the bottom edge in pixels;
    // the time shown is always LENGTH_SHORT.
    val toast = Toast(FacebookSdk.getApplicationContext())
    toast.setGravity(Gravity.BOTTOM, 0, duration)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = layout
    toast.show()
}

/**
 * Both this and showToastBottom show the short custom toast 100 px above the bottom.
 */
fun showDefaultToast(activity: Activity, message: String) {
    showCustomToast(100, activity, message)
}

fun Activity.showToastBottom(text: String) {
    showCustomToast(100, this, text)
}

fun showLongToast(activity: Activity, message: String) {
    val inflater = activity.layoutInflater
    val layout = inflater.inflate(
        R.layout.toast_custom,
        activity.findViewById(R.id.toast_root)
    )

    val textView = layout.findViewById<TextView>(R.id.message_tv)
    textView.text = message

    // Same layout and 100 px offset as showCustomToast, but shown for LENGTH_LONG.
    val toast = Toast(FacebookSdk.getApplicationContext())
    toast.setGravity(Gravity.BOTTOM, 0, 100)
    toast.duration = Toast.LENGTH_LONG
    toast.view = layout
    toast.show()
}

fun Context.showToast(length: Int, message: String?) {
    // A null message shows no toast at all.
    message?.let {
        Toast.makeText(this, message, length).show()
    }
}

fun Context?.getAndroidId(): String {
    var id = ""
    if (this != null) {
        // A null context or an exception while reading the setting yields an empty string.
        id = try {
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    return id
}


fun showSoftKeyboard(activity: Activity, view: AppCompatEditText) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        view,
        InputMethodManager.SHOW_IMPLICIT
    )
}

fun hideSoftKeyboard(activity: Activity, view: View) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!.hideSoftInputFromWindow(
        view.windowToken, 0
    )

}

/**
 * The distinct JVM name keeps this extension from clashing with the two-argument
 * hideSoftKeyboard(Activity, View) above, which has the same JVM signature.
 */
@JvmName("hideSoftKeyboardFrom")
fun Activity.hideSoftKeyboard(view: View) = hideSoftKeyboard(this, view)

/** The fragment's arguments, empty when it was given none. */
fun Fragment.argumentsBundle(): Bundle = arguments ?: Bundle()

/** Scrolls the view's scrolling parents until the view is on screen. */
fun View.scrollToView() {
    // The rectangle is in the view's own coordinates and covers all of it; false lets parents
    // scroll smoothly rather than jump.
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), false)
}

/** Shakes the view, as a field that was filled in wrongly. */
fun View.shakeView() {
    startAnimation(android.view.animation.AnimationUtils.loadAnimation(context, R.anim.shake))
}

/** Shows the input's error text in the error colour. */
fun setErrorStyle(inputLayout: TextInputLayout) {
    inputLayout.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(inputLayout.context, R.color.redFF)))
}

fun FragmentActivity.toggleSoftKeyboard() {
    // toggleSoftInput opens the keyboard when it is closed and closes it when it is open.
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
}

fun Float.dpToPxApp(): Int {
    // Uses application display metrics and truncates toward zero: at density 2.625, 8 dp gives
    // 21.0, so 21, and 1.5 dp gives 3.9375, so 3.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        MainApplication.instance.resources.displayMetrics
    ).toInt()
}

fun View.setInvisible() {
    // Same effect as invisibleView: the view is not drawn but keeps its layout space.
    visibility = View.INVISIBLE
}

fun unicodeToEmoji(reactionCode: String): String {
    try {
        // "U+1F600" becomes "1F600", parsed as hex 128512, and Character.toChars turns it into a
        // surrogate pair; input without the "U+" prefix loses its first two characters all the
        // same.
        if (reactionCode.length >= 2) {
            val codePoint = reactionCode.substring(2) // Remove "U+" from the input string
            return String(Character.toChars(Integer.parseInt(codePoint, 16)))
        }
    } catch (e: Exception) {
        // NumberFormatException, for example from "U+" with nothing after it, and
        // IllegalArgumentException from an out-of-range code point both land here.
        e.printStackTrace()
    }

    // On any failure the fixed code text itself is returned, not a converted character.
    return "U+1F4A1"

}


fun Context.scaleByDensity(value: Float): Float {
    // Scales by densityDpi over the 160 dpi baseline: at 420 dpi, 10 becomes 26.25.
    return value * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun setVisibilityOnViews(visibility: Int, vararg view: View) {
    view.forEach { item ->
        item.visibility = visibility
    }
}

fun TextView.setFakeBold() {
    // ORing the flag keeps all other paint flags; these flag setters only add their flag and never
    // clear it.
    this.paintFlags = this.paintFlags.or(Paint.FAKE_BOLD_TEXT_FLAG)
}

fun TextView.clearTypefaceStyle() {
    // With NORMAL and a null typeface the view goes back to the default font and also turns off
    // fake bold and text skew.
    this.setTypeface(null, Typeface.NORMAL)
}

fun TextView.underline() {
    this.paintFlags = this.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
}

fun AppCompatTextView.setStrikeThrough() {
    this.paintFlags = this.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
}

fun setBackgroundOnViews(drawable: Drawable, vararg view: View) {
    for (item in view) {
        item.background = drawable
    }
}

fun AppCompatTextView.setTextColorRes(@ColorRes colorId: Int) {
    this.setTextColor(
        ContextCompat.getColor(
            this.context, colorId
        )
    )
}

fun getStatusColorRes(status: String?): Int {
    // Matching ignores case, so "ui_red" and "RED" both give R.color.redFF5; null or an unknown
    // status matches nothing and falls to primaryTextColor.
    return when {
        status.equals("HUTAN_GREEN", ignoreCase = true) ->
            R.color.green06

        status.equals("GREY", ignoreCase = true) ->
            R.color.grayED

        status.equals("HUTAN_60", ignoreCase = true) ->
            R.color.green51

        status.equals("HUTAN_80", ignoreCase = true) ->
            R.color.primaryTextColor

        status.equals("RED", ignoreCase = true) || status.equals(
            "UI_RED", ignoreCase = true
        ) -> R.color.redFF5

        status.equals("GREEN", ignoreCase = true) || status.equals(
            "UI_GREEN", ignoreCase = true
        ) -> R.color.green1FC

        else -> R.color.primaryTextColor
    }
}

fun setupTickerView(context: Context?, tickerType: TickerType, vararg views: TickerView) {
    for (view in views) {
        // A null context returns before any view is styled, so with several views none of them
        // changes.
        if (context == null) {
            return
        }
        // Each type sets the character list TickerView animates through and either the regular or
        // the medium font; the alphanumeric types pass both lists, and every view gets an
        // OvershootInterpolator.
        when (tickerType) {
            TickerType.NUMBER_REGULAR -> {
                view.setCharacterLists(TickerUtils.provideNumberList())
                view.typeface =
                    ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
                view.animationInterpolator = OvershootInterpolator()
            }

            TickerType.NUMBER_MEDIUM -> {
                view.setCharacterLists(TickerUtils.provideNumberList())
                view.typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
                view.animationInterpolator = OvershootInterpolator()
            }

            TickerType.ALPHABET_REGULAR -> {
                view.setCharacterLists(TickerUtils.provideAlphabeticalList())
                view.typeface =
                    ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
                view.animationInterpolator = OvershootInterpolator()
            }

            TickerType.ALPHABET_MEDIUM -> {
                view.setCharacterLists(TickerUtils.provideAlphabeticalList())
                view.typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
                view.animationInterpolator = OvershootInterpolator()
            }

            TickerType.ALPHANUMERIC_REGULAR -> {
                view.setCharacterLists(TickerUtils.provideAlphabeticalList(), TickerUtils.provideNumberList())
                view.typeface =
                    ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_regular)
                view.animationInterpolator = OvershootInterpolator()
            }

            TickerType.ALPHANUMERIC_MEDIUM -> {
                view.setCharacterLists(TickerUtils.provideAlphabeticalList(), TickerUtils.provideNumberList())
                view.typeface = ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium)
                view.animationInterpolator = OvershootInterpolator()
            }
        }
    }

}

fun isDarkMode(): Boolean {
    // Reads the app-wide default night mode; modes other than the three listed, such as an unset
    // mode, count as light.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
            // When following the system, the application configuration's uiMode is masked to its
            // night bits.
            when (MainApplication.instance.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) {
                android.content.res.Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

        else -> false
    }
}

fun getThemeName(): String {
    // Must stay in step with isDarkMode: the same branches give "dark" exactly where isDarkMode
    // gives true.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> "dark"
        AppCompatDelegate.MODE_NIGHT_NO -> "light"
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
            when (MainApplication.instance.resources.configuration.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK
            ) {
                android.content.res.Configuration.UI_MODE_NIGHT_YES -> "dark"
                else -> "light"
            }
        }

        else -> "light"
    }
}

/**
 * On an exception or error such as running out of memory, decoding is retried with inSampleSize 2: half width and height, a quarter of
 * the pixels.
 */
fun decodeBitmapFromPath(dataVal: String): Bitmap? {
    return try {
        // decodeFile returns null without throwing when the file cannot be decoded; that null is
        // returned as is, with no retry.
        BitmapFactory.decodeFile(dataVal)
    } catch (e: Throwable) {
        // Throwable also catches OutOfMemoryError; only Exceptions are logged, Errors go straight
        // to the retry.
        if (e is Exception) com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger, e)
        try {
            val options = BitmapFactory.Options().apply {
                inSampleSize = 2
            }
            BitmapFactory.decodeFile(dataVal, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

fun CustomChipTabLayout.applyTabMargins() {
    val tabCount = this.tabCount
    for (i in 0 until tabCount) {
        // The first child of the tab layout is taken as the container whose i-th child is the i-th
        // tab view; its layout params must be MarginLayoutParams or the cast throws.
        val tabView = (this.getChildAt(0) as ViewGroup).getChildAt(i)
        val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams

        // Every tab but the last gets an 8 dp end gap, so the spacing sits only between tabs.
        if (i == this.tabCount - 1) {
            layoutParams.setMargins(0, 0, 0, 0)
        } else {
            layoutParams.setMargins(0, 0, 8f.dpToPxApp(), 0)
        }
        tabView.requestLayout()
    }
}

fun AppCompatTextView.setHtmlWithBullets(htmlText: String) {
    // Below Android N, LiTagHandler is passed to fromHtml for tag handling.
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(
            htmlText,
            Html.FROM_HTML_MODE_LEGACY
        )
    } else {
        Html.fromHtml(
            htmlText,
            null,
            LiTagHandler()
        )
    }

    val spannable =
        SpannableStringBuilder(spanned) // make it modifiable

    // Get all bullet spans
    val bullets = spannable.getSpans(
        0, spannable.length, BulletSpan::class.java
    )

    // Replace with custom bullet span
    for (span in bullets) {
        // Start and end are read before removeSpan, because a removed span no longer has a
        // position.
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span) // remove old bullet
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of a bullet's range joins that
        // bullet.
        spannable.setSpan(
            ImprovedBulletSpan(2f.dpToPxApp(), 8f.dpToPxApp()), // custom bullet
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // trimEnd drops trailing whitespace and newlines that fromHtml leaves after block elements,
    // and keeps the spans of the remaining text.
    this.text = spannable.trimEnd()
}

fun DialogFragment.showDialogSafely(
    manager: FragmentManager,
    tag: String?
) {
    try {
        // show commits normally and throws IllegalStateException once the manager's state is
        // saved; the catch then logs and adds the dialog with a commit that allows state loss.
        this.show(manager, tag)
    } catch (e: Exception) {
        ErrorLogger.getInstance().logException(e)
        manager.beginTransaction().apply {
            add(this@showDialogSafely, tag)
            commitAllowingStateLoss()              // Safe commit
        }
    }
}

/** Opens url in the app that handles it, usually the browser; nothing happens when none does. */
fun Context.launchUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * hideView and hide are the same, and so are showView and show; GONE removes the view from layout,
 * unlike INVISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout. */
fun View.invisibleView() {
    visibility = View.INVISIBLE
}

/** Makes the links in the text respond to taps. */
fun android.widget.TextView.enableLinkClick() {
    movementMethod = android.text.method.LinkMovementMethod.getInstance()
}

/** Plays the loading logo animation over and over until the view is hidden or stopped. */
fun startLoadingLogoAnimation(view: com.airbnb.lottie.LottieAnimationView) {
    view.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
    view.playAnimation()
}

/** The hex SHA-256 of a link, sent with article events in place of the link itself. */
fun getUrlHash(url: String?): String =
    java.security.MessageDigest.getInstance("SHA-256").digest((url ?: "").toByteArray())
        .joinToString("") { "%02x".format(it) }

fun Context.dpToPx(dp: Float): Int {
    return (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )).toInt()
}

fun View.dpToPx(dp: Float): Int {
    // Uses the view's context, which can carry a different configuration from the application
    // resources that dpToPxApp reads.
    return this.context.dpToPx(dp)
}

fun View.setMarginsInDp(left: Float?, top: Float?, right: Float?, bottom: Float?) {
    // Layout params without margins are left alone; a null side keeps its current margin, and left
    // and right are set rather than start and end.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Margins change in place with no requestLayout, so the change shows on the next layout
        // pass.
        left?.let { params.leftMargin = dpToPx(it) }
        top?.let { params.topMargin = dpToPx(it) }
        right?.let { params.rightMargin = dpToPx(it) }
        bottom?.let { params.bottomMargin = dpToPx(it) }
    }
}

/** [setupPagerTouchGuard] on this list, in the form the observers call it. */
fun RecyclerView.addPagerTouchGuard(viewPager2: ViewPager2?) = setupPagerTouchGuard(this, viewPager2)

fun setupPagerTouchGuard(rv: RecyclerView, viewPager2: ViewPager2?) {
    rv.addOnItemTouchListener(
        object : RecyclerView.OnItemTouchListener {
            // Holds the x of the last ACTION_DOWN, one value per listener, so each guarded list
            // tracks its own gesture.
            var touchStartX = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // A pure vertical drag has e.x equal to the start, so isLeftSwipe is false and
                    // it is treated as a right swipe below.
                    MotionEvent.ACTION_DOWN -> touchStartX = e.x.toInt()
                    MotionEvent.ACTION_MOVE -> {
                        // If the user is trying to swipe left
                        val isLeftSwipe = e.x < touchStartX

                        // Check if RecyclerView is at the end
                        val atEnd = isLeftSwipe &&
                            (rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == rv.adapter!!.itemCount - 1

                        // Check if RecyclerView is at the start
                        val atStart = !isLeftSwipe &&
                            (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0

                        // If the RecyclerView is at the end or start and the user is trying to scroll in that direction, let the ViewPager2 take the swipe
                        if (atEnd || atStart) {
                            viewPager2?.isUserInputEnabled = true
                        } else {
                            // Otherwise, keep the swipe inside the RecyclerView
                            viewPager2?.isUserInputEnabled = false
                        }
                    }

                    // Releasing the finger always gives swiping back to the pager, whatever the
                    // move decided.
                    MotionEvent.ACTION_UP -> {
                        touchStartX = 0
                        viewPager2?.isUserInputEnabled = true
                    }
                }
                // Never intercepts, so the list keeps its own scrolling; this listener only
                // switches the pager's user input on and off, and the layout manager must be a
                // LinearLayoutManager with a non-null adapter.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
}

fun AppCompatButton.setButtonEnabled(isEnabled: Boolean) {
    // Clickable and enabled are always set to the same value.
    if (isEnabled) {
        this.isClickable = true
        this.isEnabled = true
    } else {
        this.isClickable = false
        this.isEnabled = false
    }
}


// The extensions above in the form of plain functions, for callers that pass the receiver as the
// first argument.

@JvmName("hideViewOf")
fun hideView(receiver: View) = receiver.hideView()

@JvmName("showViewOf")
fun showView(receiver: View) = receiver.showView()

@JvmName("dpToPxAppOf")
fun dpToPxApp(receiver: Float) = receiver.dpToPxApp()

@JvmName("showToastOf")
fun showToast(receiver: Context, length: Int, message: String?) = receiver.showToast(length, message)

@JvmName("parseHexColorOf")
fun parseHexColor(receiver: String?) = receiver.parseHexColor()

@JvmName("dpToPxOfContext")
fun dpToPx(receiver: Context, dp: Float) = receiver.dpToPx(dp)

@JvmName("dpToPxOfView")
fun dpToPx(receiver: View, dp: Float) = receiver.dpToPx(dp)

@JvmName("setHtmlTextOf")
fun setHtmlText(receiver: TextView, html: String?) = receiver.setHtmlText(html)

@JvmName("replaceFragmentOf")
fun replaceFragment(receiver: FragmentActivity?, container: Int, fragment: BaseAndroidFragment, tag: String, addToBackStack: Boolean) = receiver.replaceFragment(container, fragment, tag, addToBackStack)

@JvmName("toDoubleOrZeroOf")
fun toDoubleOrZero(receiver: Double?) = receiver.toDoubleOrZero()

@JvmName("showDialogSafelyOf")
fun showDialogSafely(receiver: DialogFragment, manager: FragmentManager, tag: String?) = receiver.showDialogSafely(manager, tag)

@JvmName("pxToSpOf")
fun pxToSp(receiver: Float) = receiver.pxToSp()

@JvmName("setInvisibleOf")
fun setInvisible(receiver: View) = receiver.setInvisible()

@JvmName("setButtonEnabledOf")
fun setButtonEnabled(receiver: AppCompatButton, isEnabled: Boolean) = receiver.setButtonEnabled(isEnabled)

@JvmName("removeLinksUnderlineOf")
fun removeLinksUnderline(receiver: AppCompatTextView) = receiver.removeLinksUnderline()

@JvmName("getAndroidIdOf")
fun getAndroidId(receiver: Context?) = receiver.getAndroidId()

@JvmName("setLoadingLogoAnimationOf")
fun setLoadingLogoAnimation(receiver: LottieAnimationView) = receiver.setLoadingLogoAnimation()

@JvmName("truncateStringOf")
fun truncateString(receiver: String?) = receiver.truncateString()

@JvmName("vibrateDeviceOf")
fun vibrateDevice(receiver: Context?, duration: Long) = receiver.vibrateDevice(duration)

@JvmName("toBooleanOrFalseOf")
fun toBooleanOrFalse(receiver: Boolean?) = receiver.toBooleanOrFalse()

@JvmName("setTintColorOf")
fun setTintColor(receiver: AppCompatImageView, color: Int) = receiver.setTintColor(color)

@JvmName("setSwipeUpArrowAnimationOf")
fun setSwipeUpArrowAnimation(receiver: LottieAnimationView) = receiver.setSwipeUpArrowAnimation()

@JvmName("toggleSoftKeyboardOf")
fun toggleSoftKeyboard(receiver: FragmentActivity) = receiver.toggleSoftKeyboard()

@JvmName("addFragmentOf")
fun addFragment(receiver: FragmentActivity?, container: Int, fragment: BaseAndroidFragment, tag: String, addToBackStack: Boolean) = receiver.addFragment(container, fragment, tag, addToBackStack)

@JvmName("setNewLabelAnimationOf")
fun setNewLabelAnimation(receiver: LottieAnimationView) = receiver.setNewLabelAnimation()

@JvmName("maskNumberOf")
fun maskNumber(receiver: String?) = receiver.maskNumber()

@JvmName("scaleByDensityOf")
fun scaleByDensity(receiver: Context, value: Float) = receiver.scaleByDensity(value)

@JvmName("replaceFragmentWithAnimationOf")
fun replaceFragmentWithAnimation(receiver: FragmentActivity?, container: Int, fragment: BaseAndroidFragment, tag: String, addToBackStack: Boolean, animation: Boolean) = receiver.replaceFragmentWithAnimation(container, fragment, tag, addToBackStack, animation)

@JvmName("toFloatOrZeroOf")
fun toFloatOrZero(receiver: Float?) = receiver.toFloatOrZero()

@JvmName("applyFontMediumOf")
fun applyFontMedium(receiver: TextView, context: Context) = receiver.applyFontMedium(context)

@JvmName("applyFontRegularOf")
fun applyFontRegular(receiver: TextView, context: Context) = receiver.applyFontRegular(context)

@JvmName("signCleanUriOf")
fun signCleanUri(receiver: String?) = receiver.signCleanUri()

@JvmName("setHtmlWithBulletsOf")
fun setHtmlWithBullets(receiver: AppCompatTextView, htmlText: String) = receiver.setHtmlWithBullets(htmlText)

@JvmName("makeLinksOf")
fun makeLinks(receiver: AppCompatTextView, vararg links: Pair<String, String>) = receiver.makeLinks(*links)

/**
 * Makes each given phrase of the text a link that runs its click listener (the trading-rules
 * sheet's rules and terms links).
 */
@JvmName("makeClickLinksOf")
fun makeLinks(receiver: AppCompatTextView, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(receiver.text)
    for (link in links) {
        // Only the first match of each phrase is linked, searching from the start every time, and
        // a phrase not found is skipped.
        val start = receiver.text.toString().indexOf(link.first)
        if (start < 0) continue
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) = link.second.onClick(view)
        }, start, start + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod the ClickableSpans would draw but ignore taps.
    receiver.movementMethod = LinkMovementMethod.getInstance()
    receiver.setText(spannableString, TextView.BufferType.SPANNABLE)
}

@JvmName("setStarAnimationOf")
fun setStarAnimation(receiver: LottieAnimationView) = receiver.setStarAnimation()

@JvmName("replaceWatchlistFragmentOf")
fun replaceWatchlistFragment(receiver: FragmentActivity?, fragment: BaseAndroidFragment, tag: String) = receiver.replaceWatchlistFragment(fragment, tag)

@JvmName("toIntOrZeroOf")
fun toIntOrZero(receiver: Int?) = receiver.toIntOrZero()

@JvmName("showToastBottomOf")
fun showToastBottom(receiver: Activity, text: String) = receiver.showToastBottom(text)

/** Sets the margins in pixels, start and end following the layout direction. */
fun View.setMargins(startMargin: Float, topMargin: Float, endMargin: Float, bottomMargin: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // These values are pixels, truncated toward zero, unlike the plain setMargins overload
        // further down, which takes nullable dp values; no layout is requested here either.
        it.marginStart = startMargin.toInt()
        it.topMargin = topMargin.toInt()
        it.marginEnd = endMargin.toInt()
        it.bottomMargin = bottomMargin.toInt()
    }
}

/** setMarginsInDp in the form the referral rows call it. */
fun setMargins(receiver: View, left: Float?, top: Float?, right: Float?, bottom: Float?) =
    receiver.setMarginsInDp(left, top, right, bottom)

@JvmName("setChipIconAnimationOf")
fun setChipIconAnimation(receiver: LottieAnimationView) = receiver.setChipIconAnimation()

@JvmName("applyTabMarginsOf")
fun applyTabMargins(receiver: CustomChipTabLayout) = receiver.applyTabMargins()

/** Stops a shimmer and hides it. */
fun com.facebook.shimmer.ShimmerFrameLayout.stopShimmerAndHide() {
    // The shimmer is stopped before hiding, so it does not keep animating while GONE.
    stopShimmer()
    hideView()
}

/** Opens the page in the device's browser. */
fun openBrowser(context: Context, url: String) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Opens this page address in the app's web view. */
fun String.launchIntent(activity: Activity) =
    activity.startActivity(com.pellator.Pluang.ui.profile.WebViewActivity.createIntent(activity, this, ""))

/**
 * The error's message in a one-button sheet: the button retries when the failure is retriable,
 * else it closes; closing the sheet any other way runs onClose.
 */
fun Activity.showAlertDialog(
    error: Throwable?, onClose: () -> Unit, retryClickListener: () -> Unit = {}, isRetriable: Boolean = false,
) {
    // The title is always R.string.something_went_wrong; the message comes from
    // ErrorHelper.fromThrowable, and the button reads retry or close to match isRetriable.
    val dialog = com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog(
        this, getString(R.string.something_went_wrong),
        com.pellator.Pluang.utils.error.ErrorHelper.fromThrowable(error).errorMessage,
        getString(if (isRetriable) R.string.retry else R.string.close)
    )
    // If the sheet has no R.id.ok_btn, the safe call sets no listener and the button does not run
    // either callback.
    dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener {
        // The sheet is dismissed before the callback runs, so a retry that opens another sheet
        // does not stack on this one.
        dialog.dismiss()
        if (isRetriable) retryClickListener() else onClose()
    }
    dialog.setOnCancelListener { onClose() }
    dialog.show()
}
