/*
 * Builds the app's styled views in code: a custom snackbar shown over an activity, chip and label
 * views returned unattached to the caller, and a text view styled from colour strings. Each
 * builder inflates a layout with no parent and finds its children by id. It sets which children
 * are visible from an icon-state enum, then sets the background drawable and text colours from a
 * state enum. The functions share no state and need no call order, and createLabelViewOf only
 * forwards to the createLabelView extension.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.PellaTor.R
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.ChipDetails
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a long-duration snackbar whose content is the inflated custom layout rather than
 * Snackbar's own text. Icon, background and text colours are picked from the two enums, and the
 * action button appears only when onClick is given. Example: NEGATIVE with ICON_CROSS and no
 * onClick gives the NEGATIVE background, a white-tinted close icon and white message text, with
 * the button hidden.
 */
fun Activity.getCustomSnackbar(
    snackbarState: SnackbarState,
    IconState: SnackbarIconState,
    message: String,
    buttonText: String? = null,
    providedView: View? = null,
    onClick: (() -> Unit)? = null,
    anchorView: View? = null
) {
    // Inflated with a null parent, so the root's XML layout params are not applied; the view is
    // attached later by addView at index 0.
    val view = LayoutInflater.from(this).inflate(R.layout.layout_custom_snackbar, null)


    val mainLayout = view.findViewById<ConstraintLayout>(R.id.cl_main)
    val imageIcon = view.findViewById<AppCompatImageView>(R.id.iv_icon)
    val messageText = view.findViewById<AppCompatTextView>(R.id.tv_message)
    val button = view.findViewById<AppCompatTextView>(R.id.btn_click)
    // Falls back to the activity's content root when no view is passed; if that lookup yields
    // null, the let below skips everything and no snackbar appears.
    val actualView = providedView ?: this.findViewById(android.R.id.content)

    actualView?.let {
        // The built-in message is left empty because the inflated layout carries the text.
        val snackbar = Snackbar.make(actualView, "", Snackbar.LENGTH_LONG)
        // Clears the snackbar's own background so only the drawable set on mainLayout is visible.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        messageText.text = message
        // A null buttonText keeps whatever text the layout defines for the button.
        buttonText?.let {
            button.text = it
        }

        // Each icon is tinted whiteLight for POSITIVE and white otherwise, matching the text
        // colours chosen in the state switch below.
        when (IconState) {
            SnackbarIconState.ICON_INFO -> {
                imageIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning_white))
                DrawableCompat.setTint(
                    imageIcon.drawable, ResourcesCompat.getColor(
                        this.resources,
                        if (snackbarState == SnackbarState.POSITIVE) R.color.whiteLight else R.color.white,
                        null
                    )
                )
            }
            SnackbarIconState.ICON_TICK -> {
                imageIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_white))
                DrawableCompat.setTint(
                    imageIcon.drawable, ResourcesCompat.getColor(
                        this.resources,
                        if (snackbarState == SnackbarState.POSITIVE) R.color.whiteLight else R.color.white,
                        null
                    )
                )
            }
            SnackbarIconState.ICON_CROSS -> {
                imageIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_white))
                DrawableCompat.setTint(
                    imageIcon.drawable, ResourcesCompat.getColor(
                        this.resources,
                        if (snackbarState == SnackbarState.POSITIVE) R.color.whiteLight else R.color.white,
                        null
                    )
                )
            }
        }

        when (snackbarState) {
            SnackbarState.POSITIVE -> {
                mainLayout.background = ContextCompat.getDrawable(this, R.drawable.background_rect_black2528_corner8_solid_body)
                messageText.setTextColor(ContextCompat.getColor(this, R.color.whiteLight))
                button.setTextColor(ContextCompat.getColor(this, R.color.whiteLight))
            }
            SnackbarState.NEGATIVE -> {
                mainLayout.background = ContextCompat.getDrawable(this, R.drawable.background_rect_redff5_corner8_solid_body)
                messageText.setTextColor(ContextCompat.getColor(this, R.color.white))
                button.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }

        // With a callback, a tap dismisses the snackbar first and then runs the callback; without
        // one the button is hidden even if buttonText was given.
        onClick?.let {
            button.setOnClickListener { _ -> snackbar.dismiss(); it.invoke() }
        } ?: kotlin.run {
            button.hideView()
        }

        // Adds 20 dp of horizontal inset on each side, converted to pixels by dpToPx, with no
        // vertical padding.
        snackbarLayout.setPadding(this.dpToPx(20f), 0, this.dpToPx(20f), 0)

        // Without an anchor the snackbar keeps its default position; with one it is placed above
        // the anchor view.
        anchorView?.let { snackbar.anchorView = anchorView }

        // Index 0 puts the custom layout ahead of the snackbar's built-in content, whose message
        // is empty.
        snackbarLayout.addView(view, 0)
        // The fade mode is set only once the snackbar is shown, so the entrance uses the default
        // animation and fade applies to later animation such as the dismissal.
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onShown(snackbar: Snackbar?) {
                super.onShown(snackbar)
                snackbar?.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
            }
        })
        snackbar.show()
    }
}

/**
 * Inflates the chip layout and sets only icon visibility, background and text colour; the name
 * text and icon images are left for the caller to fill in. Example: ACTIVE_SECONDARY with
 * LEFT_ICON shows the left icon, hides the right one, and colours the name primaryColor.
 */
fun Context.createChipView(
    chipState: ChipState,
    chipIconState: ChipIconState
): View {
    val view = LayoutInflater.from(this).inflate(R.layout.layout_custom_chip, null)
    val tvName = view.findViewById<AppCompatTextView>(R.id.tv_name)
    val ivRight = view.findViewById<AppCompatImageView>(R.id.iv_right)
    val ivLeft = view.findViewById<AppCompatImageView>(R.id.iv_left)

    // ONLY_ICON shows the right image and hides the name; any icon state not listed keeps the
    // visibilities the layout defines.
    when (chipIconState) {
        ChipIconState.NO_ICON -> {
            setVisibilityOnViews(View.GONE, ivLeft, ivRight)
        }
        ChipIconState.LEFT_ICON -> {
            ivLeft.showView()
            ivRight.hideView()
        }
        ChipIconState.RIGHT_ICON -> {
            ivLeft.hideView()
            ivRight.showView()
        }
        ChipIconState.ONLY_ICON -> {
            ivLeft.hideView()
            ivRight.showView()
            tvName.hideView()
        }
        else -> {}
    }

    when (chipState) {
        ChipState.ACTIVE_PRIMARY -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_blue_corners20dp_solid_body)
            tvName.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        ChipState.ACTIVE_SECONDARY -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_blue_stroke_blue_20_solid_body)
            tvName.setTextColor(ContextCompat.getColor(this, R.color.primaryColor))
        }
        ChipState.DISABLED -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_gray_stroke_gray_20_solid_body)
            tvName.setTextColor(ContextCompat.getColor(this, R.color.grayA0A4AB))
        }
        ChipState.INACTIVE -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_gray9ba2_corner20_solid_body)
            tvName.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        }
        ChipState.DANGER -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_redff5_white_corner20_solid_body)
            tvName.setTextColor(ContextCompat.getColor(this, R.color.redFF5))
        }
        else -> {
            // Any ChipState not listed removes the background entirely and uses the default
            // textColor.
            view.background = null
            tvName.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        }
    }
    return view
}

/**
 * Builds a label in one of two layouts: the two-icon layout for TWO_ICONS, and otherwise the
 * layout with a second name and a middle icon. Visibility follows the icon state and colours
 * follow the label state, with both name views given the same text colour whenever the second one
 * exists.
 */
fun Context.createLabelView(
    labelState: LabelState,
    labelIconState: ChipIconState
): View {
    val view = if (labelIconState == ChipIconState.TWO_ICONS) LayoutInflater.from(this).inflate(
        R.layout.layout_custom_label_two,
        null
    ) else LayoutInflater.from(this).inflate(R.layout.layout_custom_label, null)
    val ivLeft = view.findViewById<AppCompatImageView>(R.id.iv_left)
    val ivRight = view.findViewById<AppCompatImageView>(R.id.iv_right)
    val tvNameOne = view.findViewById<AppCompatTextView>(R.id.tv_name_one)
    // tvNameTwo and ivMiddle are looked up only in the single layout, so they are null for
    // TWO_ICONS; each !! below sits in a branch or guard that rules TWO_ICONS out.
    val tvNameTwo = if (labelIconState != ChipIconState.TWO_ICONS) view.findViewById<AppCompatTextView>(R.id.tv_name_two) else null
    val ivMiddle = if (labelIconState != ChipIconState.TWO_ICONS) view.findViewById<AppCompatImageView>(R.id.iv_middle) else null
    // RIGHT_ICON moves the text into tvNameTwo and hides tvNameOne, while MIDDLE_ICON shows both
    // names around ivMiddle. Example: RIGHT_ICON makes tvNameTwo and ivRight visible and sets
    // ivLeft, tvNameOne and ivMiddle to GONE.
    when (labelIconState) {
        ChipIconState.NO_ICON -> {
            tvNameOne.showView()
            setVisibilityOnViews(View.GONE, ivLeft, ivRight, tvNameTwo!!, ivMiddle!!)
        }
        ChipIconState.LEFT_ICON -> {
//            Set the views visible
            setVisibilityOnViews(View.VISIBLE, tvNameOne, ivLeft)
//            Set the views hidden
            setVisibilityOnViews(View.GONE, ivRight, tvNameTwo!!, ivMiddle!!)
        }
        ChipIconState.RIGHT_ICON -> {
//            Set the views visible
            setVisibilityOnViews(View.VISIBLE, tvNameTwo!!, ivRight)
//            Set the views hidden
            setVisibilityOnViews(View.GONE, ivLeft, tvNameOne, ivMiddle!!)
        }
        // Nothing is hidden here, so all three children looked up in the two-icon layout end up
        // visible.
        ChipIconState.TWO_ICONS -> {
//            Set the views visible
            setVisibilityOnViews(View.VISIBLE, ivLeft, tvNameOne, ivRight)
        }
        ChipIconState.MIDDLE_ICON -> {
//            Set the views visible
            setVisibilityOnViews(View.VISIBLE, tvNameTwo!!, tvNameOne, ivMiddle!!)
//            Set the views hidden
            setVisibilityOnViews(View.GONE, ivLeft, ivRight)
        }
        // ONLY_ICON changes no visibility and keeps the layout's defaults.
        ChipIconState.ONLY_ICON -> {}
    }
    // Each branch sets one background drawable and one colour applied to both names. Among PRIMARY
    // states, NEUTRAL and INTERMEDIATE use textColor and the rest use white; SECONDARY states each
    // use their own colour, with NEUTRAL and INTERMEDIATE again on textColor.
    when (labelState) {
        LabelState.PRIMARY_ERROR -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_redff5_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.white))
            // The guard is needed because the two-icon layout has no second name view, so
            // tvNameTwo is null there.
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        LabelState.PRIMARY_INFO -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_blue006f_corners4dp_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        LabelState.PRIMARY_SUCCESS -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_greend1fc_corners4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        LabelState.PRIMARY_WARNING -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_orangeffb5_corners4dp_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        // PRIMARY_NEUTRAL and SECONDARY_NEUTRAL use the same drawable and text colour, so they render
        // identically.
        LabelState.PRIMARY_NEUTRAL -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_grayeb_4_empty_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            }
        }
        LabelState.PRIMARY_DEFAULT -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_blue008_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        LabelState.PRIMARY_ADVANCE -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_magentafd00_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        LabelState.PRIMARY_INTERMEDIATE -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_grayd5_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            }
        }
        LabelState.SECONDARY_SUCCESS -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_greend8f_corners4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.green1FC))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.green1FC))
            }
        }
        LabelState.SECONDARY_WARNING -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_orangefff_orangeffe_corners4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.yellowFF8))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.yellowFF8))
            }
        }
        LabelState.SECONDARY_ERROR -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_redfff_redffcb_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.redFF5))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.redFF5))
            }
        }
        LabelState.SECONDARY_NEUTRAL -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_grayeb_4_empty_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            }
        }
        LabelState.SECONDARY_INFO -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_bluecde_blue90c_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.blue008))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.blue008))
            }
        }
        LabelState.SECONDARY_ADVANCE -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_magentaffd_magentafe9_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.megantaFD00))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.megantaFD00))
            }
        }
        LabelState.SECONDARY_DEFAULT -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_blueeef_bluebcb_corners4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.primaryColor))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.primaryColor))
            }
        }
        LabelState.SECONDARY_INTERMEDIATE -> {
            view.background = ContextCompat.getDrawable(this, R.drawable.background_rect_grayf3f_graye6e_corner4_solid_body)
            tvNameOne.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            if (labelIconState != ChipIconState.TWO_ICONS) {
                tvNameTwo!!.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            }
        }
    }
    return view
}

/**
 * Styles the text view from chipDetails' text and colour strings, using a new rounded
 * GradientDrawable with a 1 px border for each call; a null chipDetails leaves the view unchanged.
 */
fun AppCompatTextView.bindChipDetails(chipDetails: ChipDetails?) {

    chipDetails?.let {
        this.text = it.text
        val gd = GradientDrawable()
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on anything it
        // cannot parse; the text has already been set by then, so a bad colour leaves the new text
        // with the old styling.
        this.setTextColor(Color.parseColor(it.textColor))
        gd.setColor(Color.parseColor(it.backgroundColor))
        // The 4 dp radius is converted by dpToPxApp, since GradientDrawable takes the corner
        // radius in pixels.
        gd.cornerRadius = 4f.dpToPxApp().toFloat()
        // The stroke width is given in pixels, so the border stays 1 px at every screen density.
        gd.setStroke(1, Color.parseColor(it.borderColor))
        this.background = gd
    }
}

/**
 * The extension above compiles to a static method with the same JVM parameters (Context,
 * LabelState, ChipIconState), so this wrapper needs its own JVM name to avoid a signature clash;
 * it lets callers pass the Context as an ordinary first argument.
 */
@JvmName("createLabelViewOf")
fun createLabelView(receiver: Context, labelState: LabelState, labelIconState: ChipIconState) =
    receiver.createLabelView(labelState, labelIconState)
