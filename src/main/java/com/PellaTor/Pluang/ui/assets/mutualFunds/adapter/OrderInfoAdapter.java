/*
 * Lists order-detail entries as rows of HTML-parsed text, with a divider drawn under every row
 * except the last. The adapter reads the caller's Content list directly, both for the count and
 * for each row.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.databinding.ItemOrderInfoBinding;
import com.pellator.domain.model.assets.mutualFunds.Content;

import java.util.List;

public class OrderInfoAdapter extends RecyclerView.Adapter {

    public final List<Content> items;

    public OrderInfoAdapter(List<Content> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so the root's layout parameters from the XML
        // are not applied. The explicit RecyclerView.LayoutParams set next give the row its size.
        ItemOrderInfoBinding itemOrderInfoBinding = ItemOrderInfoBinding.inflate(LayoutInflater.from(parent.getContext()), null, false);
        itemOrderInfoBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new MyViewHolder(itemOrderInfoBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bindData(position);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemOrderInfoBinding binding;

        public MyViewHolder(@NonNull ItemOrderInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int position) {
            if (items.get(position) != null) {
                // The value view shows getSubTitle and the title view shows getSubDescription, in
                // that crossed order.
                binding.value.setText(Html.fromHtml(items.get(position).getSubTitle()));
                binding.title.setText(Html.fromHtml(items.get(position).getSubDescription()));

                // With 3 items, positions 0 and 1 show a divider and position 2 hides it. The else
                // branch brings the divider back when a holder that last showed the final row is
                // reused.
                if (position == items.size() - 1) {
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
