/*
 * Builds a full-screen dialog for picking one of seven PIN durations and holds its views: seven
 * radio images, the seven row layouts that contain them, a back image and a header text. Every
 * view is looked up once while the object is being built, so the dialog layout must contain each
 * of these ids. selectDuration makes the seven images act as a single-choice group and then closes
 * the dialog. Callers attach the row listeners and decide when to show the dialog.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

/**
 * Both constructor arguments are typed PinPreferencesActivity, and the shown caller passes the
 * same activity for each.
 */
class PinDuration(context: PinPreferencesActivity, val activity: PinPreferencesActivity) {
    val context: Context = context
    /**
     * This is created first, and Kotlin runs property initialisers in declaration order, so every
     * findViewById below finds an already inflated layout; moving it further down would break
     * those lookups.
     */
    val baseFullScreenDialog = BaseFullScreenDialog(context, R.layout.dialog_required_pin)
    val backIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.back_iv)
    val headerTv: AppCompatTextView = baseFullScreenDialog.findViewById<AppCompatTextView>(R.id.header_tv)

    val oneMinIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.one_min_iv)
    val threeMinIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.three_min_iv)
    val fiveMinIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.five_min_iv)
    val fifteenMinIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.fifteen_min_iv)
    val oneHourIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.one_hour_iv)
    val fourHourIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.four_hour_iv)
    val immediatelyIv: AppCompatImageView = baseFullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_immediately)

    val immediatelyLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.immediately_layout)
    val afterOneMinLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.after_one_min_layout)
    val afterThreeMinLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.after_three_min_layout)
    val afterFifteenMinLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.after_fifteen_min_layout)
    val afterOneHourLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.after_one_hour_layout)
    val afterFiveMinLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.after_five_min_layout)
    val afterFourHourLayout: ConstraintLayout = baseFullScreenDialog.findViewById<ConstraintLayout>(R.id.after_four_hour_layout)

    /**
     * Sets all seven images grey and then sets the given one blue, so exactly one shows as
     * selected when view belongs to the group. An image from outside the group leaves all seven
     * grey. The dialog is dismissed at the end.
     */
    fun selectDuration(view: AppCompatImageView) {
        threeMinIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        immediatelyIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        oneMinIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        fiveMinIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        fifteenMinIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        oneHourIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        fourHourIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_grey))
        view.setImageDrawable(context.resources.getDrawable(R.drawable.ic_radio_blue))
        baseFullScreenDialog.dismiss()
    }
}
