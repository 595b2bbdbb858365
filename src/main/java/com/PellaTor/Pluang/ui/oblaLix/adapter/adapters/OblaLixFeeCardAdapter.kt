/*
 * Builds one card view per CardData for a RecyclerView, and picks each card's look from the item's
 * type and card state. A "REGULAR" type or a "selected" state shows the user panel, which bindCard
 * fills with image, texts, fees and progress. A "locked" or "completed" state shows its own panel,
 * with image, title, HTML description and fee rows filled by bindFees alone. onBindViewHolder
 * first sets which of the three panels is visible and how the fee box is coloured through
 * applyFeeColors, then fills the content. Holders are reused, so each branch sets the visibility
 * of every panel again.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemOblaLixCardviewBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.ChipIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.LabelState
import com.pellator.Pluang.utils.uiUtils.UiComponents.createLabelView
import com.pellator.domain.model.oblaLix.CardData
import com.pellator.domain.model.oblaLix.FeeSection
import com.pellator.domain.model.oblaLix.Info

/**
 * parentWidth sizes each card in onCreateViewHolder, and 0 or less makes it use the list's own
 * width instead. onDetailsClick gets a card's Info when its info icon is tapped.
 */
class OblaLixFeeCardAdapter(
    private val cardList: List<CardData>?,
    private val parentWidth: Int,
    private val onDetailsClick: (Info) -> Unit,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Used both as the index of the first fee and as the progress when the item has no
         * progress value.
         */
        private const val DEFAULT_VALUE = 0
        private const val MAX_PROGRESS_VALUE = 100
        /**
         * REGULAR is compared with item.type, while the three lowercase values are compared with
         * plaungPlusCardState. Both are exact, case-sensitive String matches.
         */
        private const val CARD_TYPE_REGULAR = "REGULAR"
        private const val CARD_TYPE_SELECTED = "selected"
        private const val CARD_TYPE_LOCKED = "locked"
        private const val CARD_TYPE_COMPLETED = "completed"
    }

    /**
     * A null list counts as zero items, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = cardList?.size ?: 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = ItemOblaLixCardviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // each card takes 90% of the parent's width
        val layoutParams = view.root.layoutParams
        // For example, a parentWidth of 1080 gives 972 pixels; toInt() truncates any fraction. The
        // observer hands the list's width while the list is still hidden (0): the list's own width
        // then, as it lays out its cards.
        val newWidth =
            ((if (parentWidth > 0) parentWidth else (parent as RecyclerView).layoutManager?.width ?: 0) * 0.9).toInt()
        // Assigning layoutParams back to the root is what makes the new width take effect. Only
        // the width is changed, and the inflated height is kept.
        layoutParams.width = newWidth
        view.root.layoutParams = layoutParams

        return OblaLixViewHolder(view)
    }

    /**
     * Turns the colour resource into a colour through the text view's own context before applying
     * it.
     */
    private fun AppCompatTextView.applyTextColor(@ColorRes colorResId: Int) {
        val color = ContextCompat.getColor(context, colorResId)
        this.setTextColor(color)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OblaLixViewHolder.
        val vh = holder as OblaLixViewHolder
        // A null list ends the bind without touching the holder.
        val item = cardList?.get(position) ?: return
        val binding = vh.binding
        // Only the selected branch adds a label, so clearing it first stops a reused holder from
        // keeping a label from another item.
        binding.labelSecDafault.removeAllViews()

        // The type is checked before the state, so a REGULAR card's plaungPlusCardState is never
        // read. If the type is not REGULAR and the state matches none of the three values, no
        // branch runs and only the label container is cleared.
        if (item.type == CARD_TYPE_REGULAR) {
            val context = binding.root.context


            binding.clOblaLixUser.background = ContextCompat.getDrawable(
                context,
                R.drawable.background_rect_greye6_corner12_white_solid_body
            )

            // The fee box background is set here only when fees is non-empty. bindFees, called
            // later through bindCard, still shows the box whenever the fee section itself is
            // non-null.
            item.feeSection?.fees?.let {
                if (it.isNotEmpty()) {
                    binding.clFees.showView()
                    binding.clFees.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.background_rect_greye6_corner_12_solid_body
                    )
                    // In the regular state, applyFeeColors gives the fee values the same gray as
                    // the descriptions.
                    vh.applyFeeColors(R.color.grayA0A4AB, binding, CARD_TYPE_REGULAR)
                }
            }
            // These colours are set on every regular bind so that a reused holder does not keep
            // colours from another state.
            binding.tvOblaLixUserType.setTextColor(ContextCompat.getColor(context, R.color.black00))
            binding.tvOblaLixTitle.setTextColor(ContextCompat.getColor(context, R.color.black00))
            binding.tvOblaLixValue.setTextColor(ContextCompat.getColor(context, R.color.black00))
            binding.ivInfo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_info_grey
                )
            )

            binding.tvPlaungPlusInvestmentDesc.setTextColor(ContextCompat.getColor(context, R.color.gray7e8))

            // Shows the user panel and hides the lock and passed panels, which a reused holder may
            // have left visible.
            binding.clOblaLixUser.showView()
            binding.clLockView.hideView()
            binding.clPassedView.hideView()

            vh.bindCard(item, binding)
        } else {
            when (item.plaungPlusCardState) {
                CARD_TYPE_SELECTED -> {

                    val labelView = createLabelView(
                        binding.root.context,
                        LabelState.SECONDARY_SUCCESS,
                        ChipIconState.NO_ICON
                    )
                    binding.labelSecDafault.addView(labelView)

                    setVisibilityOnViews(
                        View.GONE,
                        binding.clLockView,
                        binding.clPassedView
                    )

                    binding.clOblaLixUser.showView()

                    val context = binding.root.context
                    // Unlike the regular branch, this sets the dark fee background without
                    // checking the fees. bindFees, through bindCard, decides whether the box is
                    // shown.
                    binding.clFees.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.background_rect_black252b_corner_12_solid_body
                    )
                    // For the selected state, applyFeeColors makes the fee values white and the
                    // other fee texts gray7e8.
                    vh.applyFeeColors(R.color.gray7e8, binding, CARD_TYPE_SELECTED)
                    binding.ivInfo.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_info_white
                        )
                    )
                    vh.bindCard(item, binding)
                }

                // A locked card does not call bindCard, so its info icon, progress bar and user
                // panel texts are not bound. Only the lock panel and the fees are filled.
                CARD_TYPE_LOCKED -> {
                    setVisibilityOnViews(
                        View.GONE,
                        binding.clPassedView,
                        binding.clOblaLixUser
                    )
                    binding.clLockView.showView()
                    val context = binding.root.context
                    ImageHelper.loadImage(
                        context,
                        item.cardImage,
                        binding.ivCardLocked,
                        R.color.white
                    )

                    // userType is shown as the title of the locked panel.
                    binding.tvTitleLocked.text = item.userType

                    binding.tvTitleLockedDesc.setHtmlText(item.description)

                    // The safe call makes a null feeSection count as empty, so a card with no
                    // section or no fees hides the fee box.
                    if (!item.feeSection?.fees.isNullOrEmpty()) {
                        // Locked passes gray, but applyFeeColors still makes the values white
                        // here. For example, a locked card gets white values and gray
                        // descriptions.
                        vh.applyFeeColors(R.color.grayA0A4AB, binding, CARD_TYPE_LOCKED)
                        binding.clFees.showView()
                        binding.clFees.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_rect_black252b_corner_12_solid_body
                            )

                        vh.bindFees(item.feeSection, binding)
                    } else {
                        binding.clFees.hideView()
                    }
                }

                // This mirrors the locked branch, but with the passed panel and a lighter fee
                // background. The fee values stay gray here, because completed is not one of the
                // white-value states.
                CARD_TYPE_COMPLETED -> {
                    setVisibilityOnViews(
                        View.GONE,
                        binding.clOblaLixUser,
                        binding.clLockView
                    )
                    binding.clPassedView.showView()
                    val context = binding.root.context

                    ImageHelper.loadImage(
                        context,
                        item.cardImage,
                        binding.ivPassedView,
                        R.color.white
                    )

                    binding.tvTitlePassedView.text = item.userType

                    binding.tvDescPassedView.setHtmlText(item.description)

                    if (!item.feeSection?.fees.isNullOrEmpty()) {
                        vh.applyFeeColors(R.color.grayA0A4AB, binding, CARD_TYPE_COMPLETED)
                        binding.clFees.showView()
                        binding.clFees.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_rect_greyd5_corner_12_solid_body
                            )

                        // Rows are filled only after the colours and background are set, and the
                        // colours are not changed again afterwards.
                        vh.bindFees(item.feeSection, binding)
                    } else {
                        binding.clFees.hideView()
                    }


                }
            }
        }
    }

    inner class OblaLixViewHolder(val binding: ItemOblaLixCardviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Shows up to four fee rows; each row beyond the first only when the list has an entry for it
        fun bindFees(feesData: FeeSection?, binding: ItemOblaLixCardviewBinding) {
            // A null section hides the box. A section with a null or empty fee list shows the box
            // with only its title, and leaves each row's visibility as it was.
            if (feesData != null) {
                binding.clFees.showView()
                binding.tvFeesTitle.text = feesData.title

                feesData.fees?.let { fees ->
                    if (fees.isNotEmpty()) {
                        // The first row is always shown once the list has at least one entry.
                        fees[DEFAULT_VALUE].let { feeOne ->
                            binding.feeDescriptionOne.showView()
                            binding.tvFeesOne.text = feeOne.formattedValue
                            val strikeThroughValue = feeOne.strikeThroughFormattedValue
                            binding.tvFeesOneStoke.text = strikeThroughValue
                            // OR-ing in the strike-through flag keeps the existing paint flags,
                            // and repeating it on a rebind changes nothing.
                            binding.tvFeesOneStoke.paintFlags =
                                binding.tvFeesTwoStoke.paintFlags or
                                        Paint.STRIKE_THRU_TEXT_FLAG
                            binding.tvFeesDescOne.text = feeOne.title
                        }
                        // Each later row needs both the size and a non-null entry at its index.
                        // For example, a three-item list shows rows one to three and hides row
                        // four.
                        if (feesData.fees?.size!! >= 2 && feesData.fees?.get(1) != null) {
                            binding.feeDescriptionTwo.showView()
                            binding.tvFeesTwo.text = feesData.fees?.get(1)?.formattedValue
                            binding.tvFeesTwoStoke.text =
                                feesData.fees?.get(1)?.strikeThroughFormattedValue
                            binding.tvFeesTwoStoke.paintFlags =
                                binding.tvFeesTwoStoke.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            binding.tvFeesDescTwo.text = feesData.fees?.get(1)?.title
                        } else {
                            binding.feeDescriptionTwo.hideView()
                        }
                        if (feesData.fees?.size!! >= 3 && feesData.fees?.get(2) != null) {
                            binding.feeDescriptionThree.showView()
                            binding.tvFeesThree.text = feesData.fees?.get(2)?.formattedValue
                            binding.tvFeesThreeStoke.text =
                                feesData.fees?.get(2)?.strikeThroughFormattedValue
                            binding.tvFeesThreeStoke.paintFlags =
                                binding.tvFeesThreeStoke.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            binding.tvFeesDescThree.text = feesData.fees?.get(2)?.title
                        } else {
                            binding.feeDescriptionThree.hideView()
                        }
                        if (feesData.fees?.size!! >= 4 && feesData.fees?.get(3) != null) {
                            binding.feeDescriptionFour.showView()
                            binding.tvFeesFour.text = feesData.fees?.get(3)?.formattedValue

                            binding.tvFeesFourStoke.text =
                                feesData.fees?.get(3)?.strikeThroughFormattedValue
                            binding.tvFeesFourStoke.paintFlags =
                                binding.tvFeesFourStoke.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            binding.tvFeesDescFour.text = feesData.fees?.get(3)?.title
                        } else {
                            binding.feeDescriptionFour.hideView()
                        }

                    }
                }
            } else {
                binding.clFees.hideView()
            }

        }


        fun applyFeeColors(
            @ColorRes colorRes: Int,
            binding: ItemOblaLixCardviewBinding,
            cardState: String
        ) {

            // Only the three value texts depend on the state: white for locked and selected,
            // colorRes otherwise. The fourth row's texts are not recoloured here.
            if (cardState != CARD_TYPE_LOCKED && cardState != CARD_TYPE_SELECTED) {
                binding.tvFeesOne.applyTextColor(colorRes)
                binding.tvFeesTwo.applyTextColor(colorRes)
                binding.tvFeesThree.applyTextColor(colorRes)
            } else {
                binding.tvFeesOne.applyTextColor(R.color.white)
                binding.tvFeesTwo.applyTextColor(R.color.white)
                binding.tvFeesThree.applyTextColor(R.color.white)
            }


            // The descriptions, strike-through values and title always take colorRes, whatever the
            // state.
            binding.tvFeesDescOne.applyTextColor(colorRes)
            binding.tvFeesOneStoke.applyTextColor(colorRes)
            binding.tvFeesDescTwo.applyTextColor(colorRes)
            binding.tvFeesTwoStoke.applyTextColor(colorRes)
            binding.tvFeesDescThree.applyTextColor(colorRes)
            binding.tvFeesThreeStoke.applyTextColor(colorRes)
            binding.tvFeesTitle.applyTextColor(colorRes)

        }

        /**
         * Called by the regular and selected branches after they have set visibility and colours.
         * It fills the user panel and then the fees.
         */
        fun bindCard(it: CardData, binding: ItemOblaLixCardviewBinding) {
            val context = binding.root.context
            // The listener reads info at tap time, and a null info makes the tap do nothing. Each
            // bind replaces the previous listener.
            binding.ivInfo.setOnClickListener { _ ->
                it.info?.let { info -> onDetailsClick(info) }
            }

            // A null image hides ivCard, so a reused holder does not show the last card's image.
            if (it.cardImage != null) {
                binding.ivCard.showView()
                ImageHelper.loadImage(
                    context,
                    it.cardImage,
                    binding.ivCard,
                    R.color.gray1e
                )
            } else
                binding.ivCard.hideView()

            // A null icon leaves ivUserTypeImage as it was, with no hide or reset.
            it.userTypeIcon?.let {
                ImageHelper.loadImage(
                    context,
                    it,
                    binding.ivUserTypeImage,
                    R.color.gray1e
                )

            }
            // A null userType or formattedValue keeps the text view's current content rather than
            // clearing it.
            if (it.userType != null)
                binding.tvOblaLixUserType.text = it.userType
            if (it.formattedValue != null)
                binding.tvOblaLixValue.text = it.formattedValue
            // A null or empty description or title leaves the matching view unchanged.
            it.description?.let {
                if (it.isNotEmpty()) {
                    binding.tvPlaungPlusInvestmentDesc.setHtmlText(
                        it

                    )
                }
            }
            it.title?.let {
                if (it.isNotEmpty())
                    binding.tvOblaLixTitle.text = it
            }

            bindFees(it.feeSection, binding)

            // With no progressBar the bar is left as it was. Otherwise it gets the custom drawable
            // and a range of 0 to 100.
            if (it.progressBar != null) {
                binding.oblaLixProgressBar.progressDrawable =
                    binding.oblaLixProgressBar.resources.getDrawable(
                        R.drawable.custom_progress_pluang_plus
                    )
                binding.oblaLixProgressBar.max = MAX_PROGRESS_VALUE

                // The value is converted with toInt(), and a null value gives progress 0. For
                // example, a value of 40 fills 40 of the 100 steps.
                binding.oblaLixProgressBar.progress = it.progressBar?.value?.toInt()
                    ?: DEFAULT_VALUE

            }

        }
    }
}
