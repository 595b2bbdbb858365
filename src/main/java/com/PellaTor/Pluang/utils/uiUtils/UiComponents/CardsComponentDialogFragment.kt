/*
 * Shows a full-screen dialog that fills sample cards of every kind with fixed placeholder text, so
 * the card styles can be seen side by side. The view binding is created in onCreateView, read in
 * onViewCreated to set the texts and wire the back button, and released in onDestroy. The header's
 * back button closes the dialog.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentCardsComponentBinding
import com.pellator.Pluang.utils.showView

class CardsComponentDialogFragment : DialogFragment() {
    /**
     * Holds a value only from onCreateView until onDestroy. Each !! below relies on being called
     * inside that window.
     */
    private var binding: DialogFragmentCardsComponentBinding? = null

    override fun getTheme(): Int {
        // DialogFragment uses this style when it builds the dialog, so every instance gets the
        // same full-screen style.
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentCardsComponentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference lets the inflated view tree be freed once the fragment is gone.
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The header is an included layout, so its views are reached through the nested binding.
        binding!!.headerLayout.headerText.text = "Cards"
        binding!!.headerLayout.backButton.setOnClickListener {
            dismiss()
        }
        binding!!.cardTopMovers.nameText.text = "Ethereum"
        binding!!.cardTopMovers.symbolText.text = "ETH"
        binding!!.cardTopMovers.percentageText.text = "25%"
        binding!!.cardCategory.nameText.text = "Technology"
        binding!!.cardCategory.percentageText.text = "25%"
        binding!!.cardDiscover.symbolText.text = "BTC"
        binding!!.cardDiscover.priceText.text = "Rp15.713"
        binding!!.cardDiscover.percentageText.text = "25%"
        binding!!.cardNews.descriptionText.text =
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit."

        // The default and selected choose cards get the same content. The only difference is
        // isSelected on clIcon in the second one, which lets both looks be compared.
        binding!!.cardChooseDefault.iconItem.showView()
        binding!!.cardChooseDefault.iconTick.showView()
        binding!!.cardChooseDefault.tvAsset.text = "Card"

        binding!!.cardChooseSelected.iconItem.showView()
        binding!!.cardChooseSelected.iconTick.showView()
        binding!!.cardChooseSelected.tvAsset.text = "Card"
        // isSelected drives selector-based drawables on clIcon, if its background uses any.
        binding!!.cardChooseSelected.clIcon.isSelected = true


        // All four multiline variants get identical texts, so only their layouts tell them apart.
        binding!!.cardMultilineOne.tvTitle.text = "BTC"
        binding!!.cardMultilineOne.tvSubtitle.text = "BTC"
        binding!!.cardMultilineTwo.tvTitle.text = "BTC"
        binding!!.cardMultilineTwo.tvSubtitle.text = "BTC"
        binding!!.cardMultilineRegularIconOne.tvTitle.text = "BTC"
        binding!!.cardMultilineRegularIconOne.tvSubtitle.text = "BTC"
        binding!!.cardMultilineRegularIconTwo.tvTitle.text = "BTC"
        binding!!.cardMultilineRegularIconTwo.tvSubtitle.text = "BTC"


    }

    companion object {
    }
}
