/*
 * Loads the app's resources under Robolectric and checks three things. Formatted strings take the
 * arguments the calling code passes. Colours, drawables, a font and two Lottie animations load.
 * The night qualifier gives a different text colour. The expected texts are the strings as the
 * test configuration resolves them, so a changed wording or placeholder breaks these asserts.
 */
package com.pellator.Pluang

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R
import com.airbnb.lottie.LottieCompositionFactory
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun formattedStringsTakeTheArgumentsTheCallsPass() {
        // Two integer placeholders, filled in order: 2 and then 5.
        assertEquals("Step 2 of 5", context.getString(R.string.step_progress_text, 2, 5))
        assertEquals("Rp1.500", context.getString(R.string.rupiah_balance_format, "1.500"))
        // Three string arguments; the middle one is itself a resource, whose text must contain SMS
        // for the assert below.
        val otp = context.getString(R.string.otp_page_description, "0812", context.getString(R.string.sms), "a@b.c")
        assertTrue(otp, otp.contains("0812") && otp.contains("SMS") && otp.contains("a@b.c"))
        // called as getString(R.string.amount_in).format(): no placeholder may be left in it
        assertEquals(context.getString(R.string.amount_in), context.getString(R.string.amount_in).format())
        // the compact amount splits the unit string at its space: "%1$s M" gives "2" and "M"
        assertEquals("2M", NumberFormatHelper.formatCompactCurrency(2_000_000L))
    }

    @Test
    fun colourDrawablesFontAndLottieLoad() {
        assertEquals(0xFF1D4ED8.toInt(), ContextCompat.getColor(context, R.color.primaryColor))
        // The cast fails if this drawable stops being a bitmap, and an intrinsic width above zero
        // shows that its image decoded.
        val arrow = ContextCompat.getDrawable(context, R.drawable.ic_black_arrow_up) as BitmapDrawable
        assertTrue(arrow.intrinsicWidth > 0)
        assertTrue(ContextCompat.getDrawable(context, R.drawable.background_otp_box_selector) is StateListDrawable)
        assertNotNull(ResourcesCompat.getFont(context, R.font.founders_grotesk_pro_medium))
        // One animation is loaded from res/raw by id and one from assets by file name; value is
        // null when a composition fails to load.
        assertNotNull(LottieCompositionFactory.fromRawResSync(context, R.raw.english_language_light).value)
        assertNotNull(LottieCompositionFactory.fromAssetSync(context, "loading_circle.json").value)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeSwapsTextColour() {
        // Under the night qualifier textColor must differ from the day value written here.
        assertNotEquals(0xFF1A1A1A.toInt(), ContextCompat.getColor(context, R.color.textColor))
    }
}
