/*
 * Shows a list of BottomDialogModel options as rows, each with its title and a checked or
 * unchecked tick taken from the model's selected flag, and reports row taps back to the host. The
 * fragment passed to the constructor is also the tap listener, through the nested onItemClick
 * interface. Each tap calls onItemClicked and then onItemSelected with the same position. The
 * adapter keeps the caller's list itself, so a change to a model's selection shows only after the
 * caller notifies the adapter and the row is bound again.
 */
package com.pellator.Pluang.ui.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemBottomDialogOptionPickerV5Binding;
import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.domain.model.synoRio.BottomDialogModel;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogOptionPickerAdapterV5 extends RecyclerView.Adapter<BottomDialogOptionPickerAdapterV5.MyViewHolder> {

    /**
     * This is the caller's own list, assigned directly, so outside edits change what getItemCount
     * and onBindViewHolder see.
     */
    public final List<BottomDialogModel> items;
    public final onItemClick listener;

    public BottomDialogOptionPickerAdapterV5(ArrayList<BottomDialogModel> items, BaseAndroidFragment fragment) {
        this.items = items;
        // The fragment must implement onItemClick, or this cast throws ClassCastException when the
        // adapter is built.
        this.listener = (onItemClick) fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final BottomDialogModel menuDataModel = items.get(position);
        holder.binding.itemTv.setText(menuDataModel.getTitle());

        // The tick follows the model's selected flag as it is at bind time; a later change needs a
        // rebind to show.
        if (menuDataModel.isSelected()) {
            holder.binding.tickIv.setImageDrawable(holder.binding.itemTv.getContext().getDrawable(R.drawable.ic_item_checked));
            holder.binding.tickIv.setBackgroundResource(0);
        } else {
            holder.binding.tickIv.setImageDrawable(holder.binding.itemTv.getContext().getDrawable(R.drawable.ic_item_unchecked));
        }

        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured at bind time, so rows
            // that moved after binding report their current index; it can be
            // RecyclerView.NO_POSITION (-1), and the listener receives it as is.
            int adapterPosition = holder.getAdapterPosition();
            listener.onItemClicked(adapterPosition);
            // The title comes from the model captured at bind time, and this call always follows
            // onItemClicked for the same tap.
            listener.onItemSelected(adapterPosition, menuDataModel.getTitle());
        });
    }

    /**
     * The host fragment implements this; both callbacks get the same position for a single tap.
     */
    public interface onItemClick {
        void onItemClicked(int position);
        void onItemSelected(int position, String title);

    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBottomDialogOptionPickerV5Binding binding = ItemBottomDialogOptionPickerV5Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Setting the layout params here makes each row fill the list's width and wrap its own
        // content height.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(binding);
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemBottomDialogOptionPickerV5Binding binding;

        public MyViewHolder(@NonNull ItemBottomDialogOptionPickerV5Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
