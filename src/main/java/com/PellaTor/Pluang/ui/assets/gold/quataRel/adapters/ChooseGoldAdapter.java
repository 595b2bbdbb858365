/*
 * Shows each ChooseGoldModel as a weight label and a quantity count. The counts are not changed in
 * this adapter. Each row's minus and plus buttons get a ChooseGoldClickListener, built once in the
 * holder with 0 for minus and 1 for plus. onBindViewHolder only redraws the model's current
 * values. Because the holder keeps its adapter in this$0, a listener given the holder can reach
 * the adapter's items and listener through it.
 */
package com.pellator.Pluang.ui.assets.gold.quataRel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.gold.quataRel.model.ChooseGoldModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;

import java.math.BigDecimal;
import java.util.List;

import app.quatarel.listeners.ChooseGoldClickListener;

/**
 * The gold pieces a user can withdraw, one row per weight with minus and plus buttons that change how
 * many of it are picked; the listener (the quantity screen) is told after each change.
 */
public class ChooseGoldAdapter extends RecyclerView.Adapter<ChooseGoldAdapter.MyViewHolder> {
    public final List<ChooseGoldModel> items;
    public final Object listener;

    public ChooseGoldAdapter(List<ChooseGoldModel> items, Object listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quata_rel_gold_piece, parent, false);
        return new MyViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChooseGoldModel item = items.get(position);
        // BigDecimal.valueOf goes through Double.toString, so a weight of 0.5 reaches the
        // formatter as 0.5 and a weight of 1 as 1.0, not as a long binary expansion.
        holder.weightText.setText(String.format(holder.itemView.getContext().getString(R.string.gram_balance_format),
                NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(item.weight))));
        holder.quantityText.setText(String.valueOf(item.quantity));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ChooseGoldAdapter this$0;
        public final TextView weightText;
        public final TextView quantityText;

        public MyViewHolder(ChooseGoldAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            weightText = view.findViewById(R.id.tv_piece_weight);
            quantityText = view.findViewById(R.id.tv_piece_quantity);
            // The listeners are attached once, when the holder is created, not on every bind, so a
            // recycled row keeps the same two listener objects.
            view.findViewById(R.id.btn_piece_minus).setOnClickListener(new ChooseGoldClickListener(this, 0));
            view.findViewById(R.id.btn_piece_plus).setOnClickListener(new ChooseGoldClickListener(this, 1));
        }
    }
}
