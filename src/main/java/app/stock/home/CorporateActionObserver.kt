/*
 * Observes LiveData for the corporate action fragment and does one of two jobs, chosen by the
 * constructor mode: it rebuilds the list of corporate action cards from a UIState, or it shows an
 * HTML "facilitated by" line from a Pair. In mode 0, a Success state stores the response on the
 * fragment and redraws llCards, while Error and Loading only drive the shimmer. Header items
 * become heading views and other items become cards. A card's info icon delegates to
 * MultiActionClickListener in mode 1. The fragment's binding must exist whenever a value arrives.
 */
package app.stock.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.ItemCorporateActionCardBinding
import com.PellaTor.databinding.ItemCorporateActionCardListBinding
import com.PellaTor.databinding.ItemCorporateActionHeadingBinding
import com.pellator.Pluang.ui.assets.stock.CorporateActionsAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockCorporateActionFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionResponse

// Mode 0 renders the corporate action list, any other mode the "facilitated by" line.
class CorporateActionObserver(val fragment: GlobalStockCorporateActionFragment, val mode: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(mode){
            
            0 -> {
                // In mode 0 the observed value must be a non-null UIState for this cast to pass.
                val state = value as UIState<*>
                if (state is UIState.Success<*>) {
                    // The shimmer is hidden before the data is null-checked, so a Success with
                    // null data clears the shimmer but leaves the previous cards on screen.
                    fragment.renderState(ShimmerState.HIDE)
                    (state.data as GlobalStockCorporateActionResponse?)?.let { response ->
                        fragment.corporateActionResponse = response
                        // Non-null assertion: the fragment's view binding must be alive when the
                        // observer fires.
                        val binding = fragment.binding!!

                        // Clearing llCards first makes each Success a full rebuild, so repeated
                        // emissions never stack duplicate cards.
                        fragment.corporateActionResponse?.let { groupedResponse ->
                            binding.llCards.removeAllViews()
                            // A null list counts as empty: the empty state shows and no cards are
                            // added.
                            val corporateActions = groupedResponse.corporateActions ?: emptyList()

                            if (corporateActions.isEmpty()) {
                                binding.clEmpty.showView()
                            } else {
                                binding.clEmpty.hideView()
                            }

                            // The dividend banner is hidden on every rebuild and comes back only
                            // if a DIVIDEND card turns up in this pass.
                            val contentLayout = binding.clDividendDetailsBanner
                            contentLayout.hideView()

                            // Items are appended in list order, so headings sit above the cards
                            // that follow them. An isHeader of null or false yields a card.
                            corporateActions.forEach { action ->
                                val itemView = if (action.isHeader == true) {
                                    val corporateActionsAdapter = CorporateActionsAdapter()
                                    val layoutInflater = fragment.layoutInflater
                                    with (corporateActionsAdapter) {
                                            // Inflated with no parent and not attached;
                                            // llCards.addView attaches the root later.
                                            val binding =
                                                ItemCorporateActionHeadingBinding.inflate(
                                                    layoutInflater,
                                                    null,
                                                    false)
                                            binding.tvTitle.text = action.title
                                            binding.root
                                        }
                                }
                                else {
                                    // A dividend card brings up the dividend details banner
                                    if (action.type == "DIVIDEND" && contentLayout.visibility == View.GONE) {
                                        contentLayout.showView()
                                    }

                                    val corporateActionsAdapter = CorporateActionsAdapter()
                                    val layoutInflater = fragment.layoutInflater
                                    with (corporateActionsAdapter) {
                                            val binding =
                                                ItemCorporateActionCardBinding.inflate(
                                                    layoutInflater,
                                                    null,
                                                    false)
                                            ImageHelper.loadImage(layoutInflater.context, action.icon, binding.ivIcon, R.drawable.ic_blue_circle)
                                            binding.tvTitle.text = action.title
                                            binding.tvValue.text = action.value

                                            // Field rows, laid out horizontally or vertically
                                            action.fields?.forEach { fields ->
                                                val listFieldReplaceBinding =
                                                    ItemCorporateActionCardListBinding.inflate(
                                                        layoutInflater,
                                                        null,
                                                        false)
                                                // Case-insensitive, so "Horizontal" also matches.
                                                // Any other view value, including null, takes the
                                                // vertical layout. A horizontal row with key Ex-date
                                                // reads "Ex-date: " beside its value.
                                                if (fields.view.equals("horizontal", true)) {
                                                    listFieldReplaceBinding.tvTitleOne.text =
                                                        "${fields.key}: "

                                                    listFieldReplaceBinding.tvDescHorizontal.text =
                                                        fields.value
                                                    // Only one description view stays visible per row.
                                                    listFieldReplaceBinding.tvDescVertical.hideView()
                                                } else {
                                                    listFieldReplaceBinding.tvTitleOne.text =
                                                        fields.key
                                                    listFieldReplaceBinding.tvDescVertical.text =
                                                        fields.value
                                                    listFieldReplaceBinding.tvDescHorizontal.hideView()

                                                }
                                                binding.llDateItems.addView(listFieldReplaceBinding.root)
                                            }
                                            // A safe call after the id lookup means a card layout
                                            // without iv_info simply gets no click handler.
                                            binding.root.findViewById<AppCompatImageView>(R.id.iv_info)?.setOnClickListener {
                                                MultiActionClickListener(1, fragment, action).onClick(it)
                                            }
                                            binding.root
                                        }
                                }
                                binding.llCards.addView(itemView)
                            }
                        }
                    }
                } else if (state is UIState.Error<*>) {
                    // Error stops the shimmer but leaves earlier cards and the empty state
                    // untouched.
                    fragment.renderState(ShimmerState.STOP)
                } else if (state is UIState.Loading<*>) {
                    fragment.renderState(ShimmerState.SHOW)
                }
            }
            
            else -> {
                // Any non-zero mode expects a Pair or null, with the HTML text as its first
                // element.
                val binding = fragment.binding!!
                (value as Pair<*, *>?)?.let {
                    // A non-null pair shows the line even when its first element is null. A null
                    // value hides the line through the elvis branch.
                    binding.tvFacilitatedBy.showView()
                    binding.tvFacilitatedBy.setHtmlText(it.first as String?)
                } ?: binding.tvFacilitatedBy.hideView()
            }
        }
    }
}
