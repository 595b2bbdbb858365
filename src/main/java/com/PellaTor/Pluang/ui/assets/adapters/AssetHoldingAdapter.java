/*
 * Shows a list of strings as rows, one text view per row. The list is held by reference and read
 * at bind time, so when the caller changes it the adapter must be notified before the rows redraw.
 */
package com.pellator.Pluang.ui.assets.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.databinding.ItemMoneyMarketTopHoldingBinding;

import java.util.List;

public class AssetHoldingAdapter extends RecyclerView.Adapter<AssetHoldingAdapter.MyViewHolder> {

    public final List<String> items;

    public AssetHoldingAdapter(List<String> items) {
        this.items = items;
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemMoneyMarketTopHoldingBinding view = ItemMoneyMarketTopHoldingBinding.inflate(layoutInflater, viewGroup);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, so this lookup stays in
        // range as long as the list only changes along with a notify call.
        String item = items.get(position);

        holder.binding.holdingTv.setText(item);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so that each bind reaches holdingTv without a view lookup.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemMoneyMarketTopHoldingBinding binding;

        public MyViewHolder(@NonNull ItemMoneyMarketTopHoldingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
