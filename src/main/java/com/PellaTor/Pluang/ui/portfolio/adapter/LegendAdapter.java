/*
 * Binds a list of PortfolioSpreadData to legend rows in a RecyclerView; each row shows the asset
 * name, a percentage text and an icon tinted with the item's color. onCreateViewHolder inflates
 * item_legend and builds ItemLegendBinding by hand. onBindViewHolder fills that binding for the
 * item at the given position.
 */
package com.pellator.Pluang.ui.portfolio.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pellator.Pluang.utils.CommonHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemLegendBinding;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.portfolio.PortfolioSpreadData;

import java.util.List;

public class LegendAdapter extends RecyclerView.Adapter {

    public final List<PortfolioSpreadData> spreadItems;

    public LegendAdapter(List spreadItems) {
        this.spreadItems = spreadItems;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of failing.
        if (this.spreadItems == null || this.spreadItems.isEmpty()) return 0;
        return this.spreadItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PortfolioSpreadData itemList = spreadItems.get(position);
        myViewHolder.binding.textSecond.setText(itemList.getAsset());
        // color must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
        // IllegalArgumentException while binding.
        myViewHolder.binding.icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(itemList.color)));
        // For a percentage of 12.5 this builds "12.5 % " before NumberFormatHelper.toCommaDecimal
        // formats it.
        String percentage = itemList.getPercentage() + " % ";
        String value = NumberFormatHelper.toCommaDecimal(percentage);
        myViewHolder.binding.textFirst.setText(value);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = CommonHelpers.inflate(parent, R.layout.item_legend, null, false);
        // id always holds the view being looked up, so when a lookup returns null the nested
        // checks fall through and the exception below names that first missing view.
        int id = R.id.legend_icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (icon != null) {
            id = R.id.legend_percentage_tv;
            AppCompatTextView percentage = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
            if (percentage != null) {
                id = R.id.legend_text_tv;
                AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                if (text != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) v;
                    ItemLegendBinding binding = new ItemLegendBinding(icon, percentage, text, rootLayout);
                    // Each row spans the parent's width and wraps its content height.
                    rootLayout.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                    return new MyViewHolder(binding);
                }
            }
        }

        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemLegendBinding binding;

        public MyViewHolder(@NonNull ItemLegendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
