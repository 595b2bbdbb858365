/*
 * Shows a transaction's description block: up to four heading lines, an asset icon, an optional
 * info popup behind an icon and an optional banner. newInstance stores each heading and the popup
 * as Gson JSON strings in the arguments, onCreate parses them back into fields, and onViewCreated
 * decides from those fields which views are shown. The binding exists only between onCreateView
 * and onDestroyView, so any view code must stay inside that span.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.PellaTor.databinding.FragmentLocalProductTransactionDescriptionBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.HeadingItem
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import com.google.gson.Gson

class LocalProductTransactionDescriptionFragment : BaseAndroidFragment() {

    private var firstHeading: HeadingItem? = null
    private var secondHeading: HeadingItem? = null
    private var thirdHeading: HeadingItem? = null
    private var fourthHeading: HeadingItem? = null
    private var infoPopup: InfoPopup? = null
    private var banner: String? = null

    companion object {
        /**
         * One Gson instance both writes the arguments and reads them back, and a null heading or
         * popup is written as the JSON text null, which parses back to null.
         */
        private val gson = Gson()
        fun newInstance(
            firstHeading: HeadingItem?, secondHeading: HeadingItem?,
            thirdHeading: HeadingItem?, fourthHeading: HeadingItem?,
            infoPopup: InfoPopup?,
            banner: String?
        ) = LocalProductTransactionDescriptionFragment().apply {
            arguments = Bundle().apply {
                putString("heading1", gson.toJson(firstHeading))
                putString("heading2", gson.toJson(secondHeading))
                putString("heading3", gson.toJson(thirdHeading))
                putString("heading4", gson.toJson(fourthHeading))
                putString("infoPopup", gson.toJson(infoPopup))
                putString("banner", banner)
            }
        }

        fun newInstanceWithoutPopup(
            heading1: HeadingItem?, heading2: HeadingItem?,
            heading3: HeadingItem?
        ): LocalProductTransactionDescriptionFragment {
            // Passing null for the fourth heading, the popup and the banner makes onViewCreated
            // hide tvHeadingFour and bannerInfo and leave ivInfo as the layout sets it.
            return newInstance(heading1, heading2, heading3, null, null, null)
        }
    }

    // region view binding
    private var binding: FragmentLocalProductTransactionDescriptionBinding?=null
    // endregion

    // region android fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Without arguments every field stays null, so the asset images and the third, fourth
            // and banner lines end up hidden in onViewCreated.
            firstHeading = gson.fromJson(getString("heading1"), HeadingItem::class.java)
            secondHeading = gson.fromJson(getString("heading2"), HeadingItem::class.java)
            thirdHeading = gson.fromJson(getString("heading3"), HeadingItem::class.java)
            fourthHeading = gson.fromJson(getString("heading4"), HeadingItem::class.java)
            infoPopup = gson.fromJson(getString("infoPopup"), InfoPopup::class.java)
            banner = getString("banner")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        binding = FragmentLocalProductTransactionDescriptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    // endregion

    // region android fragment lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree, and any binding!! after this point
        // would throw.
        this.binding = null
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       if(isAdded){
           binding!!.run {
               // A missing or empty first heading shows only the big icon, while a heading with
               // text shows the small icon beside that text.
               if (firstHeading?.text.isNullOrEmpty()) {
                   ivAssetSmall.hideView()
                   tvHeadingOne.hideView()
                   ivAssetBig.showView()

               } else {
                   ivAssetSmall.showView()
                   tvHeadingOne.showView()
                   ivAssetBig.hideView()
               }
               // This runs after the toggle above, so a missing icon hides both images even when
               // one was just shown. Both images are loaded so that whichever one is visible
               // already has the picture.
               firstHeading?.icon?.let {
                   ImageHelper.loadImage(context, it, ivAssetSmall, R.drawable.ic_pluang_logo_circle)
                   ImageHelper.loadImage(context, it, ivAssetBig, R.drawable.ic_pluang_logo_circle)
               } ?: run {
                   ivAssetSmall.hideView()
                   ivAssetBig.hideView()
               }
               tvHeadingOne.text = firstHeading?.text
               tvHeadingTwo.text = secondHeading?.text
               // Only a null text hides the third line, and an empty string leaves it visible and
               // blank. Nothing here shows the line again once it is hidden.
               thirdHeading?.text?.let {
                   tvHeadingThree.text = it
               } ?: run {
                   tvHeadingThree.hideView()
               }

               // fourthHeading should include a infoPopUp description
               if (fourthHeading?.text.isNullOrEmpty()) {
                   tvHeadingFour.hideView()
               } else {
                   tvHeadingFour.showView()
                   tvHeadingFour.text = fourthHeading?.text
                   // The info icon is set up only when the fourth line has text, and tapping it
                   // opens the popup with the stored content.
                   infoPopup?.let { popup ->
                       ivInfo.showView()
                       ivInfo.setOnClickListener {
                           LocalProductInfoPopupViewer(context).show(popup)
                       }
                   } ?: run { ivInfo.hideView() }
               }

               if (banner.isNullOrEmpty()) {
                   bannerInfo.hideView()
               } else {
                   bannerInfo.showView()
                   tvBanner.text = banner
               }
           }
       }

    }
}
