/*
 * Binds a list of HTML strings into numbered timeline rows for a RecyclerView. onCreateViewHolder
 * inflates one ItemTimelineBinding per row and keeps it in MyViewHolder. onBindViewHolder then
 * picks which connector lines to show from the row's position, picks the title size from the
 * adapter's type, renders the HTML text and writes a 1-based step number.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.databinding.ItemTimelineBinding;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.MyViewHolder> {
    /**
     * Read on every bind and never copied, so later changes to the caller's list show up on the
     * next bind.
     */
    public final List<String> items;
    public final String type;

    public TimelineAdapter(String type, List<String> items) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A null entry skips all binding, so that row's views keep whatever they last held.
        if (items.get(position) != null) {
            // For a list of 3, row 0 shows only the top line, row 1 both, row 2 only the bottom
            // line; a one-item list takes the first branch, so it shows only the top line.
            if (position == 0) {
                holder.binding.bottomLine.setVisibility(View.GONE);
                holder.binding.topLine.setVisibility(View.VISIBLE);
            } else
                if (position == items.size() - 1) {
                    holder.binding.bottomLine.setVisibility(View.VISIBLE);
                    holder.binding.topLine.setVisibility(View.GONE);
                } else {
                    holder.binding.bottomLine.setVisibility(View.VISIBLE);
                    holder.binding.topLine.setVisibility(View.VISIBLE);
                }
            // The comparison ignores case, so "card" and "Card" also get 14sp; any other type,
            // including one that differs only by spaces, gets 16sp.
            if (type.equalsIgnoreCase("CARD")){
                holder.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }else{
                holder.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            holder.binding.titleText.setText(Html.fromHtml(items.get(position)));
            // The step number is the position plus one, so position 0 shows "1"; it is built by
            // string concatenation.
            holder.binding.descriptionText.setText((position + 1) + "");

        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final TimelineAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        ItemTimelineBinding binding = ItemTimelineBinding.inflate(LayoutInflater.from(parent.getContext()));

        // the root is inflated without a parent, so it needs its own layout params
        binding.getRoot().setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(binding);
    }

    /**
     * The holder keeps the whole binding so that onBindViewHolder can reach titleText,
     * descriptionText and both lines without looking up views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemTimelineBinding binding;

        public MyViewHolder(@NonNull ItemTimelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
