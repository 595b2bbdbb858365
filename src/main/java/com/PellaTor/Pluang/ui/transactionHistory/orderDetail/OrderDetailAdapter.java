/*
 * Binds a list of TransactionDetailListData as key and value rows in two layouts, chosen by each
 * item's type. getItemViewType returns that type, onCreateViewHolder inflates the type 0 layout
 * for 0 and the type 1 layout for any other value, and onBindViewHolder casts the holder by the
 * same test. The three checks must stay in step, or a holder is cast to the wrong class.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.pellator.Pluang.utils.CommonHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemOrderDetailType0Binding;
import com.PellaTor.databinding.ItemOrderDetailType1Binding;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<TransactionDetailListData> items;

    public OrderDetailAdapter(List<TransactionDetailListData> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no other method is called with a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TransactionDetailListData item = items.get(position);
        // The raw type is used as the view type, so any value other than 0 goes down the type 1
        // path in both create and bind.
        return item.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TransactionDetailListData item = items.get(position);
        if (item.getType() == 0) {
            ItemOrderDetailType0Binding binding = ((ItemType0ViewHolder) holder).binding;
            // If reading or splitting the key throws, for example on a null key, the exception is
            // logged and the key text is not set on this bind, but the value and divider below are
            // still set.
            try {
                // A key with a bracket is broken before it, so "Admin fee (incl. tax)" shows
                // "Admin fee " on one line and "(incl. tax)" on the next.
                if(item.getKey().contains("(")){
                    String[] words = item.getKey().split("\\(");
                    binding.orderDetailItemTv.setText(words[0]+"\n"+"("+words[1]);
                }else
                    binding.orderDetailItemTv.setText(item.getKey());
            } catch (Exception e) {
                CommonHelpers.logException(ErrorLogger.Companion, e);
            }
            binding.orderDetailItemValueTv.setText(item.getValue());
            // Only the last row hides its divider; both branches set the visibility because
            // recycled holders keep the state of their previous bind.
            if (position == items.size() - 1) {
                binding.line.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
        } else {
            ItemOrderDetailType1Binding binding = ((ItemType1ViewHolder) holder).binding;
            binding.titleTv.setText(item.getKey());
            binding.valueTv.setText(item.getValue());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemOrderDetailType0Binding binding = ItemOrderDetailType0Binding.bind(CommonHelpers.inflate(parent, R.layout.item_order_detail_type_0, parent, false));
            // The layout params are set here to full width and wrapped height, so each row spans
            // the list.
            binding.getRoot().setLayoutParams(
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ItemType0ViewHolder(binding);
        } else {
            ItemOrderDetailType1Binding binding = ItemOrderDetailType1Binding.bind(CommonHelpers.inflate(parent, R.layout.item_order_detail_type_1, parent, false));
            binding.getRoot().setLayoutParams(
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            );
            return new ItemType1ViewHolder(binding);
        }
    }

    /**
     * Holds the type 0 binding so onBindViewHolder can reach the row's views through the cast
     * holder.
     */
    public class ItemType0ViewHolder extends RecyclerView.ViewHolder {

        public final ItemOrderDetailType0Binding binding;

        public ItemType0ViewHolder(@NonNull ItemOrderDetailType0Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the type 1 binding, which has only a title and a value view and no divider.
     */
    public class ItemType1ViewHolder extends RecyclerView.ViewHolder {

        public final ItemOrderDetailType1Binding binding;

        public ItemType1ViewHolder(@NonNull ItemOrderDetailType1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
