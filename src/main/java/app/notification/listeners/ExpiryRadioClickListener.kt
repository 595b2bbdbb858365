/*
 * Handles a click on one expiry-duration choice in a five-item list: the option decides which
 * radio stays visible, which item gets the purple border and which expiry string goes into the
 * shared holder. Each click shows one radio and hides the other four, enables and activates the
 * submit button, greys four item backgrounds and marks one purple. The result is written into a
 * Ref.ObjectRef rather than returned, so any code holding the same Ref sees the string from the
 * last click. Every branch rewrites all five radios and all five backgrounds, so the screen
 * reflects only the latest click.
 */
package app.notification.listeners

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.notification.PushNotificationPreferenceFragment
import com.pellator.Pluang.utils.setBackgroundOnViews
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import kotlin.jvm.internal.Ref

/**
 * Option picks the branch in onClick: 0 writes FOUR_HOUR, 1 EIGHT_HOUR, 2 ONE_DAY, 3 THREE_DAY,
 * and any other value, negatives included, writes FOREVER.
 */
class ExpiryRadioClickListener(
    private val firstRadio: RadioButton,
    private val secondRadio: RadioButton,
    private val thirdRadio: RadioButton,
    private val fourRadio: RadioButton,
    private val fiveRadio: RadioButton,
    private val fragment: PushNotificationPreferenceFragment,
    private val submitButton: AppCompatButton,
    private val firstItem: ConstraintLayout,
    private val secondItem: ConstraintLayout,
    private val thirdItem: ConstraintLayout,
    private val fourItem: ConstraintLayout,
    private val fiveItem: ConstraintLayout,
    private val expiryTime: Ref.ObjectRef<String>,
    private val option: Int
) : View.OnClickListener {

    // Builds the listener for option 2, taking the submit button after the first four items
    constructor(
        firstRadio: RadioButton,
        secondRadio: RadioButton,
        thirdRadio: RadioButton,
        fourRadio: RadioButton,
        fiveRadio: RadioButton,
        fragment: PushNotificationPreferenceFragment,
        firstItem: ConstraintLayout,
        secondItem: ConstraintLayout,
        thirdItem: ConstraintLayout,
        fourItem: ConstraintLayout,
        submitButton: AppCompatButton,
        fiveItem: ConstraintLayout,
        expiryTime: Ref.ObjectRef<String>
    ) : this(
        firstRadio,
        secondRadio,
        thirdRadio,
        fourRadio,
        fiveRadio,
        fragment,
        submitButton,
        firstItem,
        secondItem,
        thirdItem,
        fourItem,
        fiveItem,
        expiryTime,
        2
    )

    /**
     * The clicked view is ignored; the whole effect is fixed by option at construction, so each
     * choice in the list takes its own instance with its own option.
     */
    override fun onClick(p0: View?) {
        when (option) {
            0 -> {
                showView(firstRadio)
                setVisibilityOnViews(View.GONE, secondRadio, thirdRadio, fourRadio, fiveRadio)
                // Both flags are set because activated and enabled are separate view states;
                // setting only one would leave the button's look and its clickability out of step.
                submitButton.isActivated = true
                submitButton.isEnabled = true
                // Drawables are loaded from fragment.resources on every click, which requires the
                // fragment to be attached to a context at that moment.
                firstItem.background =
                    fragment.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
                setBackgroundOnViews(
                    fragment.resources.getDrawable(R.drawable.grey_border_corner_12dp_background),
                    secondItem,
                    thirdItem,
                    fourItem,
                    fiveItem
                )
                // Written after the views are updated; the holder gets a plain string, so readers
                // must match it exactly.
                expiryTime.element = "FOUR_HOUR"
            }
            1 -> {
                showView(firstRadio)
                setVisibilityOnViews(View.GONE, secondRadio, thirdRadio, fourRadio, fiveRadio)
                submitButton.isActivated = true
                submitButton.isEnabled = true
                firstItem.background =
                    fragment.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
                setBackgroundOnViews(
                    fragment.resources.getDrawable(R.drawable.grey_border_corner_12dp_background),
                    secondItem,
                    thirdItem,
                    fourItem,
                    fiveItem
                )
                expiryTime.element = "EIGHT_HOUR"
            }
            2 -> {
                showView(firstRadio)
                setVisibilityOnViews(View.GONE, secondRadio, thirdRadio, fourRadio, fiveRadio)
                // Here the grey backgrounds go on firstItem through fourItem, leaving fiveItem for
                // the purple border set below.
                setBackgroundOnViews(
                    fragment.resources.getDrawable(R.drawable.grey_border_corner_12dp_background),
                    firstItem,
                    secondItem,
                    thirdItem,
                    fourItem
                )
                submitButton.isActivated = true
                submitButton.isEnabled = true
                fiveItem.background =
                    fragment.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
                expiryTime.element = "ONE_DAY"
            }
            3 -> {
                // Option 3 hides the first four radios and shows only fiveRadio.
                setVisibilityOnViews(View.GONE, firstRadio, secondRadio, thirdRadio, fourRadio)
                showView(fiveRadio)
                submitButton.isActivated = true
                submitButton.isEnabled = true
                setBackgroundOnViews(
                    fragment.resources.getDrawable(R.drawable.grey_border_corner_12dp_background),
                    firstItem,
                    secondItem,
                    thirdItem,
                    fourItem
                )
                fiveItem.background =
                    fragment.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
                expiryTime.element = "THREE_DAY"
            }
            else -> {
                // Catches any option outside 0 to 3; it repeats option 0's view changes and
                // differs only in the stored string, FOREVER.
                showView(firstRadio)
                setVisibilityOnViews(View.GONE, secondRadio, thirdRadio, fourRadio, fiveRadio)
                submitButton.isActivated = true
                submitButton.isEnabled = true
                firstItem.background =
                    fragment.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
                setBackgroundOnViews(
                    fragment.resources.getDrawable(R.drawable.grey_border_corner_12dp_background),
                    secondItem,
                    thirdItem,
                    fourItem,
                    fiveItem
                )
                expiryTime.element = "FOREVER"
            }
        }
    }
}
