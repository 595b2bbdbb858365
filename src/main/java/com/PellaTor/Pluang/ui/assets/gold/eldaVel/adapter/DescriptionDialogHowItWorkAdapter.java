/*
 * Shows a fixed list of explanatory steps. Each row has an icon that Glide loads from the model's
 * icon source, plus a title and a description. Rows have no click handling and hold no state, so
 * binding only copies the model fields into the views.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemEldaVelHowItWorksBinding;
import com.bumptech.glide.Glide;
import com.pellator.domain.model.assets.gold.eldaVel.HowITWorksModel;

import java.util.List;

public class DescriptionDialogHowItWorkAdapter extends RecyclerView.Adapter<DescriptionDialogHowItWorkAdapter.MyViewHolder> {

    public final List<HowITWorksModel> items;

    public DescriptionDialogHowItWorkAdapter(List<HowITWorksModel> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it; the layout params set next replace the
        // XML ones with full width and content height.
        ItemEldaVelHowItWorksBinding binding = ItemEldaVelHowItWorksBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new MyViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HowITWorksModel data = items.get(position);
        // Glide shows a gray placeholder until the image loads. Because of skipMemoryCache, the
        // decoded image is not kept in memory, so scrolling back reloads it. Loading into a
        // recycled view replaces any earlier request for that view.
        Glide.with(holder.binding.icon.getContext())
                .load(data.getIcon())
                .placeholder(R.color.graycc)
                .skipMemoryCache(true)
                .into(holder.binding.icon);
        holder.binding.title.setText(data.getTitle());
        holder.binding.description.setText(data.getDescription());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemEldaVelHowItWorksBinding binding;

        public MyViewHolder(@NonNull ItemEldaVelHowItWorksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
