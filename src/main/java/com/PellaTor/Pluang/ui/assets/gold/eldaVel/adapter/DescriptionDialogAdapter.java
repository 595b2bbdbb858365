/*
 * Shows key/value pairs as an accordion list. Each row puts the key in a title and the value in a
 * description that is shown only while the model's expanded flag is set. Tapping the title or
 * arrow flips that row's flag, clears the flag on every other row and rebinds the whole list, so
 * after any tap at most one row is open. The open state lives in the shared item models rather
 * than in the views, so it survives view recycling.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.databinding.ItemAssetsQuestionAnswersBinding;
import com.pellator.domain.model.assets.KeyValueModel;

import java.util.List;

public class DescriptionDialogAdapter extends RecyclerView.Adapter<DescriptionDialogAdapter.MyViewHolder> {

    public final List<KeyValueModel> items;

    public DescriptionDialogAdapter(List<KeyValueModel> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets no layout params from the XML; the next step
        // gives it full width and content height.
        ItemAssetsQuestionAnswersBinding binding = ItemAssetsQuestionAnswersBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                null
        );
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new MyViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        KeyValueModel data = items.get(position);
        holder.binding.titleText.setText(data.getKey());
        holder.binding.descText.setText(data.getValue());

        if (data.isExpanded()) {
            holder.binding.descText.setVisibility(View.VISIBLE);
            // A 180-degree turn flips the arrow while the row is open; the else branch resets it,
            // which recycled views need.
            holder.binding.arrowIcon.setRotation(180);
        } else {
            holder.binding.descText.setVisibility(View.GONE);
            holder.binding.arrowIcon.setRotation(0);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemAssetsQuestionAnswersBinding binding;

        public MyViewHolder(@NonNull ItemAssetsQuestionAnswersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.titleText.setOnClickListener(v -> toggleExpanded());
            binding.arrowIcon.setOnClickListener(v -> toggleExpanded());
        }

        public static final int defaultIndex = 0;

        // Toggles the clicked item and collapses all other items.
        public final void toggleExpanded() {
            // The holder's position is read on each pass; if it has none (NO_POSITION, -1), no
            // index matches and every row collapses.
            for (int i = 0; i < items.size(); i++) {
                if (i == getAdapterPosition()) {
                    items.get(i).setExpanded(!items.get(i).isExpanded());
                } else {
                    items.get(i).setExpanded(false);
                }
            }
            // A full refresh is used because one tap can change two rows: the one closing and the
            // one opening.
            notifyDataSetChanged();
        }
    }
}
