/*
 * Shows a list of selectable value chips and reports taps to a listener. The chip at
 * selectedPosition gets the highlighted outline and primary text color, and every other chip gets
 * the plain style. Tapping a chip only calls onItemAction with its index. The adapter never
 * changes selectedPosition itself, so the caller must set it and refresh the list for the
 * highlight to move.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemEldaVelDataBinding;
import com.pellator.Pluang.ui.assets.gold.eldaVel.model.GoldInstallmentDataModel;

import java.util.ArrayList;
import java.util.List;

public class EldaVelDataAdapter extends RecyclerView.Adapter<EldaVelDataAdapter.MyViewHolder> {
    public final Context context;
    public final List<GoldInstallmentDataModel> items;
    /**
     * Starts at 0, so the first chip is highlighted until the caller picks another; a value
     * outside the list highlights nothing.
     */
    public int selectedPosition = 0;
    public final onClick listener;
    public EldaVelDataAdapter(ArrayList<GoldInstallmentDataModel> items, Context context, onClick listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public interface onClick {
        void onItemAction(int position);
        void onItemSelected(int position);
    }

    @Override
    public final int getItemCount() {
        // A null list and an empty list both yield 0 rows.
        if (items != null && items.size()>0){
            return  items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEldaVelDataBinding binding = ItemEldaVelDataBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new MyViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The holder's own position is used instead of the passed index; if the holder has none,
        // the bind does nothing and the view keeps its old content.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            GoldInstallmentDataModel data = items.get(position);
            holder.binding.valueText.setText(data.getValue());
            holder.binding.valueText.setVisibility(View.VISIBLE);
            // The lambda captures this bind's position, so the index it reports is the one from
            // the last bind of this view.
            holder.binding.valueText.setOnClickListener(v -> {
                listener.onItemAction(position);
            });

            // The selected item gets the highlighted outline and text color.
            if (selectedPosition == position) {
                holder.binding.valueText.setBackgroundDrawable(context.getDrawable(R.drawable.round_semi_circle_blue_006f_outine_8));
                holder.binding.valueText.setTextColor(context.getResources().getColor(R.color.primaryColor));
            } else {
                holder.binding.valueText.setBackgroundDrawable(context.getDrawable(R.drawable.round_semi_circle_white_ebe_outline_8));
                holder.binding.valueText.setTextColor(context.getResources().getColor(R.color.gray9BA));
            }
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemEldaVelDataBinding binding;

        public MyViewHolder(@NonNull ItemEldaVelDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
