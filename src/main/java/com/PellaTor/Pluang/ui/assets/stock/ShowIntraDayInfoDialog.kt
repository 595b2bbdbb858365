/*
 * Acts as a no-argument function that, while the fragment is attached and its activity is not
 * finishing, opens a bottom sheet from dialog_intraday_info. The sheet is filled from the
 * fragment's stockDescription.cfdLeverage.intradayInfo, and its button dismisses it. After showing
 * the sheet, it logs a "daytrade_info" event with source "adp_position" to both event trackers.
 */
package com.pellator.Pluang.ui.assets.stock

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.image.ImageHelper

internal class ShowIntraDayInfoDialog(private val fragment: StockOverviewFragment) : () -> Unit {
    override fun invoke() {
        // This guard stops a dialog from being built on a detached fragment or a finishing
        // activity, where it could not be attached to a window.
        if (fragment.isAdded &&
                (fragment.activity != null && !fragment.activity!!.isFinishing)) {
            fragment.activity?.let {
                val dialog = BaseBottomSheetDialog(it, R.layout.dialog_intraday_info)
                // If stockDescription or any link in the chain is null, intraDayInfo is null and
                // the sheet still opens, with null title and description text.
                val intraDayInfo = fragment.stockDescription?.cfdLeverage?.intradayInfo
                val ok_btn = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
                val title_tv = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
                val desc_tv = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
                val iv_image = dialog.findViewById<AppCompatImageView>(R.id.iv_image)
                fragment.context?.let {context->
                    ImageHelper.loadImage(context, intraDayInfo?.image, iv_image, R.color.graycc)
                    ok_btn?.setOnClickListener { dialog.dismiss() }
                    title_tv?.text = intraDayInfo?.title
                    desc_tv?.text = intraDayInfo?.description
                    dialog.show()
                    val logMap = hashMapOf<String, Any>()
                    // The source pair is written into the map and the bundle in the same block, so
                    // the Firebase event and the tracked event carry identical parameters.
                    val bundle =  Bundle().apply {
                        logMap["source"]="adp_position"
                        putString("source", "adp_position")
                    }
                    fragment.eventHelper.logFirebaseEvent(bundle,"daytrade_info")
                    fragment.eventHelper.trackEventWithParams("daytrade_info",logMap)
                }


            }
        }
    }
}
