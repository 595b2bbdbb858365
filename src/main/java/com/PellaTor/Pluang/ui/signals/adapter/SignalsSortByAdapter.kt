package com.pellator.Pluang.ui.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ItemSignalsSortByBinding
import com.pellator.Pluang.ui.signals.SignalsFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.ButtonState
import com.pellator.domain.model.signals.SortFilters

/**
 * Adapter used to display the various predefined Sort options
 * We are taking a copy of the list of filters,
 * which is given as input in constructor, so the original list is not changed.
 */
class SignalsSortByAdapter(
    list: List<SortFilters>,
    clickAction: SignalsFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as given; click handling only changes the copies in filters, so the caller's
     * SortFilters objects keep their own selection and button state.
     */
    private val originalFilters: List<SortFilters> = list

    /**
     * The fragment is stored only through its ChooseClickListener role, so SignalsFragment must
     * implement that interface.
     */
    private val clickListener: ChooseClickListener = clickAction

    /**
     * A copy of the options list, updated in place when a sort option is chosen
     */
    val filters: MutableList<SortFilters> =
        originalFilters.map { it.copy() }.toMutableList()

    inner class SignalsBottomSheetItemsViewHolder(val binding: ItemSignalsSortByBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        /**
         * Shows the sort option of the given item with its arrow icon.
         * @param item an item which has the title for the type of sort, needed for sort
         * @param listener a listener showing which option is chosen amongst asc/desc from user
         * [onSortSelected] called when a sort button is clicked
         */
        fun bind(item: SortFilters, listener: ChooseClickListener) {
            binding.tvItem.text = item.text

            // Order matters: setSortOptions sets arrow visibility from isSelected, then
            // setSortIconState overrides it whenever buttonStates is non-null. With null
            // buttonStates the visibility from selection stands.
            setSortOptions(item)
            setSortIconState(item)
            handleClick(item, listener)
        }

        /**
         * Shows the item's label and highlights it when it is the selected sort option
         * @param item an item which contains the selection state of the sort option
         */
        private fun setSortOptions(item: SortFilters) {
            with(binding) {
                tvItem.text = item.text

                // Rows are recycled, so both branches set root selection, text colour and arrow
                // visibility to avoid showing a previous row's look.
                if (item.isSelected) {
                    clSortRoot.isSelected = true
                    with(context) {
                        binding.tvItem.setTextColor(
                            ContextCompat.getColor(this, R.color.primaryColor)
                        )
                    }
                    ivDropDown.showView()
                } else {
                    ivDropDown.hideView()
                    clSortRoot.isSelected = false
                    with(context) {
                        binding.tvItem.setTextColor(
                            ContextCompat.getColor(this, R.color.textColor)
                        )
                    }
                }
            }
        }

        /**
         * Sets the arrow icon of the sort option from the item's button state
         */
        private fun setSortIconState(item: SortFilters) {
            with(binding) {
                // A null buttonStates changes neither the arrow's visibility nor its drawable
                // here.
                item.buttonStates?.let { buttonState ->
                    when (buttonState) {
                        ButtonState.INITIAL -> {
                            ivDropDown.hideView()
                            ivDropDown.setImageDrawable(null)
                        }
                        ButtonState.ASCENDING -> {
                            ivDropDown.showView()
                            ivDropDown.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    root.resources,
                                    R.drawable.ic_blue_arrow_down_24,
                                    null
                                )
                            )
                        }
                        ButtonState.DESCENDING -> {
                            ivDropDown.showView()
                            ivDropDown.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    root.resources, R.drawable.ic_blue_arrow_up,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * On each asc/desc click button, we invoke the call with state to change the icon shown
         * We use helper fun to enrich the current state of button, and set it to item
         * we pass the item with new state to invoke the click function of the listener.
         */
        private fun handleClick(item: SortFilters, listener: ChooseClickListener) {
            binding.clSortRoot.setOnClickListener {
                // State is changed before the listener runs, so onSortSelected receives the
                // toggled buttonStates and the new selection. The position is read at tap time,
                // not at bind time.
                this@SignalsSortByAdapter.setSortIconAndPopList(item)
                listener.onSortSelected(item.isAsc, item.buttonStates, bindingAdapterPosition)
            }
        }
    }

    private fun setSortIconAndPopList(currentFilter: SortFilters) {
        // Options are matched by text, so any row whose text equals the tapped option's becomes
        // selected. Every other row is deselected and its buttonStates reset to INITIAL.
        filters.forEachIndexed { index, value ->
            when {
                currentFilter.text == value.text -> {
                    currentFilter.isSelected = true
                    // The tapped option moves on to its next state (none, ascending, descending).
                    currentFilter.buttonStates =
                        currentFilter.buttonStates.toggleWithNone()
                    filters[index] = currentFilter
                }
                else -> {
                    value.isSelected = false
                    value.buttonStates = ButtonState.INITIAL
                    filters[index] = value
                }
            }
            // Every row is rebound, not just the old and new selections, so each row's highlight
            // and arrow are redrawn.
            notifyItemChanged(index)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val binding = ItemSignalsSortByBinding.inflate(inflater, parent, false)
        return SignalsBottomSheetItemsViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates SignalsBottomSheetItemsViewHolder, so the cast holds for
        // every holder.
        val type = filters[position]
        (holder as SignalsBottomSheetItemsViewHolder).bind(
            type,
            clickListener
        )
    }

    override fun getItemCount(): Int = filters.size


    /**
     * Interface to pass on click events of sort buttons, to its views
     */
    interface ChooseClickListener {
        fun onSortSelected(isAsc: Boolean, sortState: ButtonState?, itemPosition: Int)
    }
}
