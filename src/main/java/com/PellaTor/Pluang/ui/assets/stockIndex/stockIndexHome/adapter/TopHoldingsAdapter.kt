/*
 * A RecyclerView adapter that draws one flat list of holding models as three kinds of row, chosen
 * by each model's itemType: 1 is a pie chart, 2 is a header that shows companyName, and any other
 * value is a holding row. getItemViewType returns that same itemType, so the holder built in
 * onCreateViewHolder matches the cast made in onBindViewHolder for each position. The chart reads
 * its slices from the models after the first two, and when a slice is tapped it maps the slice
 * back to its model by adding 2 to the slice index.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemTopHoldingsBinding
import com.PellaTor.databinding.ItemTransactionHistoryHeaderBinding
import com.PellaTor.databinding.LayoutHoldingsPieChartBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.TopHoldingsModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF

class TopHoldingsAdapter(
  context: FragmentActivity,
  dataList: ArrayList<TopHoldingsModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * This holds the ArrayList passed in, not a copy, so later changes to that list show up here.
   */
  val holdings: List<TopHoldingsModel> = dataList
  val context: Context = context

  /**
   * viewType is the itemType from getItemViewType. Header and holding rows are inflated with a
   * null parent, so their root gets no layout params from the XML; the explicit MATCH_PARENT width
   * and WRAP_CONTENT height make rows span the list.
   */
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      1 -> {
        val binding = LayoutHoldingsPieChartBinding.inflate(
          LayoutInflater.from(
            viewGroup.context
          ), viewGroup, false
        )
        val layoutParama =
          RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.layoutParams = layoutParama
        return ChartViewHolder(binding)
      }
      2 -> {
        val headerBinding = ItemTransactionHistoryHeaderBinding.inflate(
          LayoutInflater.from(
            viewGroup.context
          ), null, false
        )
        val layoutParama =
          RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        headerBinding.root.layoutParams = layoutParama
        return HeaderViewHolder(headerBinding)
      }
      else -> {
        val binding =
          ItemTopHoldingsBinding.inflate(LayoutInflater.from(viewGroup.context), null, false)
        val layoutParama =
          RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.layoutParams = layoutParama
        return MyViewHolder(binding)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The branch is chosen by this item's itemType. That is the same value used to create the
    // holder, so each cast below fits.
    val item = holdings[position]
    when (item.itemType) {
      2 -> {
        val header = holder as HeaderViewHolder
        header.binding.tv.text = item.companyName
      }
      1 -> {
        val chartHolder = holder as ChartViewHolder
        chartHolder.binding.apply {
          pieChart.description.isEnabled = false
          pieChart.setDrawHoleEnabled(true)
          pieChart.setHoleColor(Color.WHITE)
          pieChart.holeRadius = 75f
          pieChart.setDrawEntryLabels(false)
          pieChart.setDrawCenterText(false)
          pieChart.setHoleColor(ContextCompat.getColor(pieChart.context, R.color.white))
          pieChart.setRotationAngle(0f)
          pieChart.isRotationEnabled = false
          pieChart.isHighlightPerTapEnabled = true
          // The animation is started on every bind, so a rebound chart row replays it.
          pieChart.animateY(1400, Easing.EaseInOutQuad)
          pieChart.legend.isEnabled = false

          val entries: ArrayList<Int> = ArrayList()
          val values = ArrayList<PieEntry>()
          // Holdings start after the first two rows of the list
          for (i in 2 until holdings.size) {
            // For a list of size 5, i takes the values 2, 3 and 4, which gives three slices. Each
            // slice's colour and value come from the same model, so colours[k] matches values[k].
            val model = holdings[i]
            entries.add(Color.parseColor(model.color))
            values.add(PieEntry(model.holdingPercentage))
          }
          val set = PieDataSet(values, "")
          set.setDrawIcons(false)
          set.sliceSpace = 0f
          set.setIconsOffset(MPPointF(0f, 40f))
          set.colors = entries
          val data: PieData = PieData(set)
          data.setValueFormatter(DefaultValueFormatter(3))
          data.setDrawValues(false)
          pieChart.data = data
          // Any earlier selection is cleared before the new data is shown.
          pieChart.highlightValues(null)
          pieChart.invalidate()
          pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // For a pie chart h.x is the slice index, so slice 0 maps to holdings[2]. The tapped
            // holding's icon is loaded into the chart's logo view, with graycc as the placeholder
            // colour.
            override fun onValueSelected(e: Entry, h: Highlight) {
              ImageHelper.loadImage(
                context,
                holdings[h.x.toInt() + 2].icon,
                ivLogo,
                R.color.graycc
              )
            }

            // Deselecting leaves the last loaded logo in place.
            override fun onNothingSelected() {
            }
          })
          pieChart.invalidate()
        }
      }
      else -> {
        holder as MyViewHolder
        val binding = holder.binding
        binding.apply {
          tvName.text = item.companyName
          tvTicker.text = item.companyCode
          tvPercentage.text =
            String.format(context.getString(R.string.percentage_format), item.holdingPercentage.toString())
          ImageHelper.loadImage(context, item.icon, ivLogo, R.color.graycc)
          // SRC_IN tints the dot's shape with the item's colour, which matches that item's pie
          // slice colour.
          ivDot.setColorFilter(
            Color.parseColor(item.color),
            android.graphics.PorterDuff.Mode.SRC_IN
          )
          // Only the last row hides its divider. The else branch is needed because a recycled
          // holder may still have a hidden divider from an earlier bind.
          if(holdings.size-1 == position){
            line.hideView()
          }else{
            line.showView()
          }
        }
      }
    }
  }

  override fun getItemCount(): Int {
    // The count includes the chart and header rows, not just the holdings.
    return holdings.size
  }

  override fun getItemViewType(position: Int): Int {
    return holdings[position].itemType
  }

  inner class MyViewHolder(val binding: ItemTopHoldingsBinding) :
    RecyclerView.ViewHolder(binding.root)

  inner class ChartViewHolder(val binding: LayoutHoldingsPieChartBinding) :
    RecyclerView.ViewHolder(binding.root)

  inner class HeaderViewHolder(val binding: ItemTransactionHistoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

}
