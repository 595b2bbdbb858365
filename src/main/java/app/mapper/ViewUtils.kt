package app.mapper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.UIState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

object ViewUtils {

    /**
     * The text goes through toString, so a null text counts as the four characters "null".
     * Whitespace at both ends is not counted.
     */
    fun TextInputEditText.getTrimmedLength(): Int = this.text.toString().trim().length

    @JvmStatic
    fun Activity.createIntentWithExtra(target: Class<*>, key: String, value: String?): Intent =
        Intent(this, target).apply { putExtra(key, value) }

    /**
     * The context comes from the receiver, not from root. With attachToRoot true, the returned
     * view is root, not the inflated layout.
     */
    fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(this.context).inflate(layoutRes, root, attachToRoot)

    fun AppCompatTextView.setTextAndFindView(
        text: String?, parent: View, @IdRes viewId: Int
    ): View {
        this.text = text
        // The return type is a non-null View, so an id not found under parent throws
        // NullPointerException.
        return parent.findViewById(viewId)
    }

    /**
     * Each helper passes type unchanged to one mapper. A failed cast ends the Single with onError.
     */
    @JvmStatic
    fun mapResponseDefault(type: Int, data: Single<*>): SingleMap<Any, Any> =
        SingleMap(data as Single<Any>, ResponseDataMapper2(type))

    @JvmStatic
    fun mapResponseAlt(type: Int, data: Single<*>): SingleMap<Any, Any> =
        SingleMap(data as Single<Any>, WalletResponseMapper(type) as io.reactivex.functions.Function<Any, Any>)

    @JvmStatic
    fun mapResponseChecked(type: Int, data: Single<*>): SingleMap<Any, Any?> =
        SingleMap(data as Single<Any>, ResponseDataMapper(type))

    @JvmStatic
    fun mapAccountResponse(type: Int, data: Single<*>): SingleMap<Any, Any> =
        SingleMap(data as Single<Any>, AccountResponseMapper(type))

    // shimmerFrameLayout is only required to be non-null.
    fun ShimmerFrameLayout.stopShimmerAndHide(
        shimmerFrameLayout: ShimmerFrameLayout, viewToHide: ShimmerFrameLayout
    ) {
        // stopShimmer() runs on the receiver before viewToHide is hidden. The receiver and viewToHide need
        // not be the same view.
        this.stopShimmer()
        viewToHide.hideView()
    }

    fun ShimmerFrameLayout.showAndStopShimmer(viewToShow: ShimmerFrameLayout) {
        // This is the reverse order: the view is shown first, then stopShimmer() runs on the receiver.
        viewToShow.showView()
        this.stopShimmer()
    }

    fun MutableLiveData<Any>.setError(throwable: Throwable) {
        // setValue must be called on the main thread. Use postError from other threads.
        this.value = UIState.Error<Any>(throwable)
    }

    fun MutableLiveData<Any>.postError(throwable: Throwable) {
        // postValue hands the value to the main thread. If several posts arrive before it runs,
        // only the last is delivered.
        this.postValue(UIState.Error<Any>(throwable))
    }

    /** Sets Error(throwable) on a LiveData of the domain UIState, as its callers call it. Main thread only. */
    @JvmStatic
    fun setError(throwable: Throwable, liveData: MutableLiveData<*>) {
        (liveData as MutableLiveData<Any>).setError(throwable)
    }

    /** Posts Error(throwable) to a LiveData of the domain UIState, from any thread. */
    @JvmStatic
    fun postError(throwable: Throwable, liveData: MutableLiveData<*>) {
        (liveData as MutableLiveData<Any>).postError(throwable)
    }

    fun ErrorLogger.Companion.logException(throwable: Exception) = getInstance().logException(throwable)

    @JvmStatic
    fun createBundleWithStrings(key1: String, value1: String, key2: String, value2: String): Bundle =
        Bundle().apply {
            // If key1 equals key2, value2 replaces value1.
            putString(key1, value1)
            putString(key2, value2)
        }

    fun AppCompatTextView.setFormattedText(format: String, vararg args: Any?) {
        // String.format uses the default locale. Too few arguments for the format throw an
        // IllegalFormatException subclass.
        this.text = String.format(format, *args)
    }

    // The arguments are only required to be non-null; the bundle stays empty.
    fun createEmptyBundle(key: String, value: String): Bundle = Bundle()

    /** The length of a field's text without its leading and trailing blanks. */
    fun getTrimmedLength(field: android.widget.EditText): Int = android.text.TextUtils.getTrimmedLength(field.text ?: "")

    /**
     * Sets the view's text to format filled with the first count of args; the expression only
     * names the formatting done.
     */
    fun setFormattedText(args: Array<Any?>, count: Int, format: String, expression: String, view: android.widget.TextView) {
        view.text = String.format(format, *args.copyOf(count))
    }

    /** An intent for the screen of the given class, with one string extra. */
    fun createIntentWithExtra(context: android.content.Context, screen: Class<*>, key: String, value: String?): android.content.Intent =
        android.content.Intent(context, screen).putExtra(key, value)
}
