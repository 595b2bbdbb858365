/*
 * Shows ExploreDiscoverItem sections, each with a heading, an optional sentiment label, a
 * horizontal nested list of assets and a last-updated text. On each bind, a view is hidden when
 * its field is null, so recycled rows drop stale content. Each bind also attaches a new
 * ExploreDiscoverItemAdapter built from the item's assets. Tapping the label passes the
 * sentiment's fields to onSentimentClick. The adapter holds no state beyond its two constructor
 * arguments.
 */
package com.pellator.Pluang.ui.explore.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreDiscoverBinding
import com.pellator.Pluang.utils.getStatusColorRes
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.ExploreDiscoverItem

class ExploreDiscoverAdapter(
    val onSentimentClick: (topicName: String?, image: String?, heading: String?, desc: String?, buttonText: String?) -> Unit,
    val items: List<ExploreDiscoverItem>?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * A null items list yields zero sections. Otherwise the count equals the list size.
     */
    override fun getItemCount(): Int {
        var size = DEFAULT_VALUE
        this.items?.let {
            size = it.size
        }
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates an ExploreDiscoverViewHolder.
        val viewHolder = holder as ExploreDiscoverViewHolder
        items?.get(position)?.let { item ->
            item.title?.let { name ->
                showView(viewHolder.binding.tvHeading)
                viewHolder.binding.tvHeading.text = name
            } ?: hideView(viewHolder.binding.tvHeading)

            item.sentiment?.let { label ->
                showView(viewHolder.binding.clLabel)

                // The label background is picked by labelColor, ignoring case. The null check
                // comes first, so the equals calls never see null. For example, "ui_red" picks the
                // red drawable, "White" picks the gray ripple, and an unknown value such as "BLUE"
                // falls back to the same drawable as "UI_GREEN".
                viewHolder.binding.clLabel.background = ContextCompat.getDrawable(
                    viewHolder.binding.root.context,
                    when {
                        label.labelColor == null -> R.drawable.background_rect_greend8f_bottom_corner_12_solid_body
                        label.labelColor.equals("UI_GREEN", ignoreCase = true) -> R.drawable.backround_greend8_green1fc_corner12_solid_body
                        label.labelColor.equals("UI_RED", ignoreCase = true) -> R.drawable.background_rect_redfff_stroke_redff5_corner12_solid_body
                        label.labelColor.equals("WHITE", ignoreCase = true) -> R.drawable.ripple_rect_grayeb_16_empty_body
                        else -> R.drawable.backround_greend8_green1fc_corner12_solid_body
                    },
                )

                // The text color comes from getStatusColorRes with the same labelColor, which may
                // be null. ContextCompat.getColor then resolves that resource against the row's
                // context.
                viewHolder.binding.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.binding.root.context,
                        getStatusColorRes(label.labelColor)
                    )
                )
                // When label.label is null, tvLabel keeps whatever text it had before this bind.
                label.label?.let { viewHolder.binding.tvLabel.text = it }
                // The sentiment's label, image, title, description and button text go to the
                // callback as they are, nulls included.
                viewHolder.binding.clLabel.setOnClickListener {
                    onSentimentClick(
                        label.label,
                        label.image,
                        label.title,
                        label.description,
                        label.buttonText
                    )
                }

            } ?: hideView(viewHolder.binding.clLabel)


            // Each bind creates a new nested adapter. Null assets give it zero rows.
            val itemAdapter = ExploreDiscoverItemAdapter(
                item.assets
            )
            viewHolder.binding.rvDiscover.apply {
                this.adapter = itemAdapter
                // Each bind also installs a new layout manager that lays the assets out
                // horizontally, left to right and not reversed.
                this.layoutManager =
                    LinearLayoutManager(
                        viewHolder.binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
            }

            // tvLastUpdatedAt shows lastUpdated exactly as given, or is hidden when it is null.
            item.lastUpdated?.let {
                showView(viewHolder.binding.tvLastUpdatedAt)
                viewHolder.binding.tvLastUpdatedAt.text = it
            } ?: hideView(viewHolder.binding.tvLastUpdatedAt)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemExploreDiscoverBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_explore_discover, parent, false)
            )

        return ExploreDiscoverViewHolder(binding)
    }

    inner class ExploreDiscoverViewHolder(val binding: ItemExploreDiscoverBinding) :
        RecyclerView.ViewHolder(binding.root)
}
