/*
 * Shows each ChooseDeliveryModel as a radio button with a fee label and keeps the picked state in
 * the models rather than in the views. Binding reads name, selected and fee from the model. A tap
 * on the row or on the button goes to select, which leaves exactly the tapped row selected. The
 * list therefore holds the current choice for any code that shares it.
 */
package com.pellator.Pluang.ui.assets.gold.quataRel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.gold.quataRel.model.ChooseDeliveryModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;

import java.util.List;

/**
 * The ways to receive withdrawn gold, one of which is picked at a time: a tap picks a row and clears
 * the others.
 */
public class ChooseDeliveryAdapter extends RecyclerView.Adapter<ChooseDeliveryAdapter.MyViewHolder> {

    /** The screen listing the options. */
    public interface onItemClick {
    }

    public final Context context;
    public final List<ChooseDeliveryModel> items;
    public final onItemClick listener;

    public ChooseDeliveryAdapter(Context context, List<ChooseDeliveryModel> items, onItemClick listener) {
        this.context = context;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quata_rel_delivery, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChooseDeliveryModel item = items.get(position);
        holder.nameButton.setText(item.name);
        holder.nameButton.setChecked(item.selected);
        // A fee above zero is formatted as rupiah. Zero, or a negative fee, shows the free label,
        // so a model built with fee 0, like the pick-up option in QuataRelActivity, reads as free.
        holder.feeText.setText(item.fee > 0 ? NumberFormatHelper.formatRupiah(String.valueOf(item.fee))
                : context.getString(R.string.free_text));
        // Both views get a listener because a clickable RadioButton handles its own touches and
        // does not pass them to the row. The position is read when the tap happens, not captured
        // at bind time, so it stays correct after rows move.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        holder.nameButton.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    private void select(int position) {
        // NO_POSITION is returned when the holder is no longer bound to a position, for example
        // while its row is being removed, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        // Every row is redrawn because the previously checked row could be anywhere in the list.
        // Redrawing also replaces the RadioButton's own toggle with the model's state.
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton nameButton;
        public final TextView feeText;

        public MyViewHolder(View view) {
            super(view);
            nameButton = view.findViewById(R.id.rb_delivery_name);
            feeText = view.findViewById(R.id.tv_delivery_fee);
        }
    }
}
