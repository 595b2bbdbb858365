/*
 * Renders a list of HTML instruction strings as numbered rows. Each row shows the parsed text next
 * to a label that counts from one, taken from the row's position. The adapter reads the caller's
 * list directly for both the count and the row content.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.databinding.ItemInstructionsBinding;

import java.util.List;

public class InstructionsAdapter extends RecyclerView.Adapter {

    public final List<String> instructions;

    public InstructionsAdapter(List<String> instructions) {
        this.instructions = instructions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInstructionsBinding itemInstructionsBinding = ItemInstructionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Explicit parameters make each row span the full list width and take the height of its
        // content.
        itemInstructionsBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new MyViewHolder(itemInstructionsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bindData(position);

    }

    @Override
    public int getItemCount() {
        return instructions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemInstructionsBinding binding;

        public MyViewHolder(@NonNull ItemInstructionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int position) {
            // Null entries are skipped, so neither text view is set for that row.
            if (instructions.get(position) != null) {
                binding.textFirst.setText(Html.fromHtml(instructions.get(position)));

                // Numbering comes from the position, not the content, so item 0 shows "1." and
                // item 4 shows "5.".
                binding.textSecond.setText((position + 1) + ".");
            }
        }
    }
}
