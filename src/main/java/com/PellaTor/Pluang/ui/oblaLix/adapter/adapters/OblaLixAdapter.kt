/*
 * A RecyclerView adapter that shows a list of Values items, giving each row one of several layouts
 * chosen from the item's viewType string. getItemViewType turns that string into an int.
 * onCreateViewHolder inflates the matching binding and holder for that int. onBindViewHolder works
 * out the same int again, casts the holder and fills it, either through the holder's own bind or
 * through a private bind helper. Click handling goes back to the caller through the lambdas passed
 * to the constructor. FAQ rows expand and collapse through toggleFaq, which writes isExpended on
 * the shared values items and tracks the last tapped row in expandedPosition.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemOblaLixBannerBinding
import com.PellaTor.databinding.ItemMinoTroBinding
import com.PellaTor.databinding.ItemOblaLixHeaderBinding
import com.PellaTor.databinding.ItemOblaLixHowYouGetAsPriorityUserBinding
import com.PellaTor.databinding.ItemOblaLixListViewBinding
import com.PellaTor.databinding.ItemOblaLixOngoingProgramsBinding
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixBannerViewHolder
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixDescriptionViewHolder
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.MinoTroViewHolder
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixHeaderViewHolder
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixListViewHolder
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixOnGoingProgramViewHolder
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.BANNER
import com.pellator.domain.model.DESCRIPTION
import com.pellator.domain.model.FAQ
import com.pellator.domain.model.HEADER
import com.pellator.domain.model.HEADLINES_LIST
import com.pellator.domain.model.HORIZONTAL_LIST
import com.pellator.domain.model.INSPIRE_LIST
import com.pellator.domain.model.Values
import com.pellator.domain.model.synoRio.ClickAction

/**
 * The adapter reads values directly and toggleFaq changes flags on its items, so the caller's list
 * and this adapter share the same item objects. A null list shows zero rows.
 */
class OblaLixAdapter(
    private val onHeaderSeeAllClick: (ClickAction?) -> Unit,
    private val onListItemClick: (appUrl: String, webUrl: String, navigation: String, isSecure: Boolean) -> Unit,
    private val onShareClick: (title: String, mediaUrl: String, appUrl: String) -> Unit,
    private val onBannerClick: (ClickAction?) -> Unit,
    private val onProgramClick: (appUrl: String, webUrl: String, position: Int) -> Unit,
    private val values: ArrayList<Values>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ints must match across getItemViewType, onCreateViewHolder and onBindViewHolder. The
     * list layout uses the literal 0 instead of a named field, and unknownViewType (-1) also ends
     * up with the list layout.
     */
    private val headerViewType: Int = 1
    private val bannerViewType: Int = 2
    private val descriptionViewType: Int = 3
    private val faqViewType: Int = 4
    private val programViewType: Int = 5
    private val unknownViewType: Int = -1

    /**
     * Adapter index of the FAQ row tapped most recently, or -1 if no FAQ row has been tapped yet.
     * A collapsed row can still be stored here after its second tap.
     */
    private var expandedPosition = -1

    override fun getItemCount(): Int {
        // Null values gives 0 rows, so get(position) below is only reached when the list exists.
        return values?.size?:0
    }

    override fun getItemViewType(position: Int): Int {
        val item = values?.get(position)
        // INSPIRE_LIST and HEADLINES_LIST both map to 0, so they share the list layout and holder.
        // A null or unlisted viewType maps to -1.
        return when (item?.viewType) {
            INSPIRE_LIST -> 0
            HEADER -> headerViewType
            HEADLINES_LIST -> 0
            BANNER -> bannerViewType
            DESCRIPTION -> descriptionViewType
            FAQ -> faqViewType
            HORIZONTAL_LIST -> programViewType
            else -> unknownViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, so each cast below relies on
        // onCreateViewHolder having built the matching holder class for that same int.
        when (getItemViewType(position)) {
            0 -> {
                (holder as OblaLixListViewHolder).bind(
                    values?.get(position),
                    onListItemClick,
                    onShareClick,
                    null,
                    false,
                )
            }

            headerViewType -> {
                bindHeaderViewHolder(holder as OblaLixHeaderViewHolder, values?.get(position))
            }

            bannerViewType -> {
                bindBannerViewHolder(holder as OblaLixBannerViewHolder, values?.get(position))
            }

            descriptionViewType -> {
                bindDescriptionViewHolder(holder as OblaLixDescriptionViewHolder, values?.get(position))
            }

            faqViewType -> {
                bindFaqViewHolder(holder as MinoTroViewHolder, values?.get(position), position)
            }

            programViewType -> {
                (holder as OblaLixOnGoingProgramViewHolder).bind(
                    values?.get(position),
                    onProgramClick,
                )
            }

            // -1 has no case of its own in onCreateViewHolder and falls into its else branch,
            // which builds OblaLixListViewHolder, so this cast holds. This call differs from the
            // type-0 call only in its last boolean argument.
            unknownViewType -> {
                (holder as OblaLixListViewHolder).bind(
                    values?.get(position),
                    onListItemClick,
                    onShareClick,
                    null,
                    true,
                )
            }
        }

    }

    /**
     * Every viewType not listed here, including -1, gets the list layout and holder through the
     * else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemOblaLixListViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                OblaLixListViewHolder(binding)
            }

            headerViewType -> {
                val binding = ItemOblaLixHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                OblaLixHeaderViewHolder(binding)
            }

            bannerViewType -> {
                val binding = ItemOblaLixBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                OblaLixBannerViewHolder(binding)
            }

            descriptionViewType -> {
                val binding = ItemOblaLixHowYouGetAsPriorityUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                OblaLixDescriptionViewHolder(binding)
            }

            faqViewType -> {
                val binding = ItemMinoTroBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                MinoTroViewHolder(binding)
            }

            programViewType -> {
                val binding = ItemOblaLixOngoingProgramsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                OblaLixOnGoingProgramViewHolder(binding)
            }

            else -> {
                val binding = ItemOblaLixListViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                OblaLixListViewHolder(binding)
            }
        }
    }

    /**
     * The listener is cleared first because holders are recycled. Without this, a row with no
     * headerLink could keep the click action of the row it was bound to before.
     */
    private fun bindHeaderViewHolder(holder: OblaLixHeaderViewHolder, item: Values?) {
        holder.binding.apply {
            tvSeeAll.setOnClickListener(null)
            item?.headerLink?.let { link ->
                link.text?.let { tvSeeAll.text = it }
                tvSeeAll.setOnClickListener {
                    onHeaderSeeAllClick(link.clickAction)
                }
            }
            // The "see all" view depends only on orignalViewType containing "list"
            // (case-sensitive), not on whether headerLink exists. For example, a header with
            // "list" in that string but no link shows the view with no click action.
            if (item?.orignalViewType?.contains("list") == true) {
                tvSeeAll.showView()
            } else {
                tvSeeAll.hideView()
            }
            // The title is set through setHtmlText, while the subtitle below is set as plain text.
            // Each one is hidden when its value is null.
            item?.headerTitle?.let {
                tvHeader.showView()
                tvHeader.setHtmlText(it)
            } ?: tvHeader.hideView()
            item?.subTitle?.let {
                tvSubTitle.showView()
                tvSubTitle.text = it
            } ?: tvSubTitle.hideView()
        }
    }

    /**
     * The title and image sit inside viewReferral and are each hidden when null. A click on the
     * whole root sends the item's clickAction, which may be null, to onBannerClick.
     */
    private fun bindBannerViewHolder(holder: OblaLixBannerViewHolder, item: Values?) {
        holder.binding.apply {
            viewReferral.apply {
                item?.title?.let {
                    tvTitle.showView()
                    tvTitle.text = it
                } ?: tvTitle.hideView()
                item?.image?.let {
                    ivReferral.showView()
                    // The image is loaded through ImageHelper with R.color.greyF0 given as its
                    // colour argument.
                    ImageHelper.loadImageWithFade(
                        root.context,
                        it,
                        ivReferral,
                        R.color.greyF0,
                    )
                } ?: ivReferral.hideView()
            }
            root.setOnClickListener {
                onBannerClick(item?.clickAction)
            }
        }
    }

    /**
     * Fills title, description and icon in the same way, hiding each view whose value is null.
     * This row has no click handling.
     */
    private fun bindDescriptionViewHolder(
        holder: OblaLixDescriptionViewHolder,
        item: Values?,
    ) {
        holder.binding.apply {
            item?.title?.let {
                tvTitle.showView()
                tvTitle.text = it
            } ?: tvTitle.hideView()

            item?.description?.let {
                tvDescription.showView()
                tvDescription.text = it
            } ?: tvDescription.hideView()

            item?.image?.let {
                ivIcon.showView()
                ImageHelper.loadImageWithFade(
                    root.context,
                    it,
                    ivIcon,
                    R.color.greyF0,
                )
            } ?: ivIcon.hideView()
        }
    }

    /**
     * The key fills the question title. The value fills the answer text, and the answer is set to
     * empty when the value is null so a recycled holder does not show an old answer.
     */
    private fun bindFaqViewHolder(holder: MinoTroViewHolder, item: Values?, position: Int) {
        holder.binding.apply {
            item?.key?.let {
                tvTitle.showView()
                tvTitle.text = it
            } ?: tvTitle.hideView()

            item?.value?.let {
                tvDesc.text = it
            } ?: run { tvDesc.text = "" }

            // Tapping the title or the arrow runs the same toggle.
            tvTitle.setOnClickListener {
                toggleFaq(holder)
            }

            ivArrow.setOnClickListener {
                toggleFaq(holder)
            }

            // Expanded state comes from the item's isExpended flag and not from expandedPosition.
            // This keeps the state right after recycling and when an item was already expanded in
            // the data.
            if (values?.get(position)?.isExpended == true) {
                tvDesc.showView()
                ivArrow.setImageResource(R.drawable.ic_black_arrow_up)
            } else {
                tvDesc.hideView()
                ivArrow.setImageResource(R.drawable.ic_black_arrow_down)
            }
        }
    }

    // Collapses the previously expanded FAQ item and expands or collapses the tapped one.
    fun toggleFaq(holder: MinoTroViewHolder) {
        // Takes the tapped row's current adapter position when the tap happens, not the position
        // it had when it was bound.
        val position = holder.absoluteAdapterPosition

        // Collapses and redraws the previously tapped row only when a different row is tapped.
        // Example: row 2 was tapped before and row 5 is tapped now, so row 2 becomes false and is
        // redrawn.
        if (expandedPosition != position && expandedPosition >= 0) {
            values?.get(expandedPosition)?.apply {
                isExpended = false
            }
            notifyItemChanged(expandedPosition)
        }

        // A new row becomes the tracked row and is expanded. For the example above,
        // expandedPosition becomes 5 and row 5's flag becomes true.
        if (position != expandedPosition) {
            expandedPosition = holder.bindingAdapterPosition
            values?.get(expandedPosition)?.apply {
                isExpended = true
            }
        } else {
            // Tapping the tracked row again flips its flag. Tapping row 5 again collapses it while
            // expandedPosition stays 5, and a third tap expands it again.
            if (values?.get(expandedPosition)?.isExpended == true) {
                values?.get(expandedPosition)?.isExpended = false
            } else if (values?.get(expandedPosition)?.isExpended == false) {
                values?.get(expandedPosition)?.isExpended = true
            }
        }
        // Redraws the tapped row so bindFaqViewHolder reads the new flag, shows or hides the
        // answer, and swaps the arrow icon.
        notifyItemChanged(expandedPosition)
    }

}
