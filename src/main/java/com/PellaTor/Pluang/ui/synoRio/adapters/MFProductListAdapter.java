/*
 * RecyclerView adapter that creates one product-info row per entry in products, taking the item
 * count from the list size. Rows are inflated in onCreateViewHolder and wrapped in MyViewHolder.
 * The fragment is stored, but the activity argument is discarded.
 */
package com.pellator.Pluang.ui.synoRio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.databinding.ItemMfProductInfoBinding;
import com.pellator.Pluang.ui.synoRio.SynoRioFragment;
import com.pellator.domain.model.synoRio.ProductData;

import java.util.List;

public class MFProductListAdapter extends RecyclerView.Adapter<MFProductListAdapter.MyViewHolder> {

    public final List<ProductData> products;
    public final SynoRioFragment fragment;

    public MFProductListAdapter(List<ProductData> products, Activity activity, SynoRioFragment fragment) {
        this.products = products;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the inflated root gets no layout params, so the next statement
        // supplies RecyclerView ones.
        ItemMfProductInfoBinding binding = ItemMfProductInfoBinding.inflate(
                LayoutInflater.from(parent.getContext()), null, false);

        // Rows fill the list's width and wrap their content height.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so changes to that list alter the row
        // count.
        return products.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_POSITION = 0;

        public MyViewHolder(@NonNull ItemMfProductInfoBinding binding) {
            super(binding.getRoot());

            binding.getRoot().setOnClickListener(view -> {
            });
        }
    }
}
