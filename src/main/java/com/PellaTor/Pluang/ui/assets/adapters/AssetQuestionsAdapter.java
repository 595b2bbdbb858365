/*
 * Shows a list of question and answer rows whose answers open and close. One of three row layouts
 * is chosen once per adapter by the two layout flags. Open state is stored on each KeyValueModel
 * rather than in the views, so binding only reads it, while the holders' tap handlers change it in
 * the shared list and then refresh the whole list. A tap opens one row and closes the rest, a long
 * press flips every row, and a tap on an answer forwards that row's ClickAction. The constructor
 * used decides which listeners exist, and so which of these reactions happen.
 */
package com.pellator.Pluang.ui.assets.adapters;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemAssetsQuestionAnswersBinding;
import com.PellaTor.databinding.ItemNewAssetsQuestionAnswersBinding;
import com.PellaTor.databinding.ItemPriceAlertLearnMoreBinding;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.domain.model.assets.KeyValueModel;
import com.pellator.domain.model.synoRio.ClickAction;

import java.util.List;
import java.util.Objects;

public class AssetQuestionsAdapter extends RecyclerView.Adapter<AssetQuestionsAdapter.MyViewHolder> {
    /**
     * Held by reference and read again at each click, so a caller that changes it must notify the
     * adapter itself.
     */
    public List<KeyValueModel> items;
    public onAssetQuestionClick clickListener;
    public onAssetQuestionLongClick longClickListener;
    public  OnTvDescriptionClick tvDescriptionClickListener;
    public boolean useNewLayout = false; // Inflates the new question/answer layout
    public boolean useLearnMoreLayout = false; // Inflates the price alert learn-more layout
    /**
     * Cleared on the first bind of row 0 in the learn-more layout, so the automatic opening
     * happens once per adapter instance even when that row is bound again; setAllExpanded does not
     * reset it.
     */
    public boolean pendingFirstExpand = true; // Flag to expand first item only once

    /**
     * Leaves both flags false, so rows use the original question layout, and sets no description
     * or long-press listener.
     */
    public AssetQuestionsAdapter(List<KeyValueModel> items, onAssetQuestionClick clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * If both flags are true the new layout wins, because onCreateViewHolder checks useNewLayout
     * first.
     */
    public AssetQuestionsAdapter(List<KeyValueModel> items,  onAssetQuestionClick clickListener, boolean useNewLayout, boolean useLearnMoreLayout) {
        this.items = items;
        this.clickListener = clickListener;
        this.useNewLayout = useNewLayout; // Initialize the new layout flag
        this.useLearnMoreLayout = useLearnMoreLayout;
    }

    /**
     * The parameter named context is the tap listener and the one named clickListener is the
     * description listener; this form always uses the new layout.
     */
    public AssetQuestionsAdapter(List<KeyValueModel> items, onAssetQuestionClick context, OnTvDescriptionClick clickListener) {
        this.items = items;
        this.tvDescriptionClickListener = clickListener;
        this.clickListener = context;
        useNewLayout = true;
        useLearnMoreLayout = false;
    }

    /**
     * Only this form sets a long-press listener, which is what makes long presses flip the rows;
     * clickListener stays null, so taps report an opened row through this listener's
     * onQuestionClick.
     */
    public AssetQuestionsAdapter(onAssetQuestionLongClick clickListener, List<KeyValueModel> items) {
        this.items = items;
        this.longClickListener = clickListener;
        useNewLayout = true;
        useLearnMoreLayout = false;
    }

    /**
     * Forces every row to the same state, unlike the long-press flip, and then rebinds all rows; a
     * null list is ignored.
     */
    public void setAllExpanded(Boolean isExpanded) {
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setExpanded(isExpanded);
        }

        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding binding;
        // viewType is not used, so every holder of one adapter gets the same layout.
        if(useNewLayout){
            binding = ItemNewAssetsQuestionAnswersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }else if(useLearnMoreLayout){
            binding = ItemPriceAlertLearnMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }else{
            binding = ItemAssetsQuestionAnswersBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        }
        // Replacing the layout params makes each row fill the list's width and wrap its content
        // height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        binding.getRoot().setLayoutParams(params);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        KeyValueModel modelObject = items.get(position);
        TextView titleText = null;
        AppCompatTextView descText = null;
        AppCompatImageView arrowIcon = null;
        View dividerView = null;

        // Each layout names its views differently. The learn-more layout has no divider, so
        // dividerView stays null for it and the divider step below is skipped.
        if (holder.binding instanceof ItemNewAssetsQuestionAnswersBinding) {
            ItemNewAssetsQuestionAnswersBinding binding = (ItemNewAssetsQuestionAnswersBinding) holder.binding;
            titleText = binding.titleTv;
            descText = binding.descTv;
            arrowIcon = binding.arrowIcon;
            dividerView = binding.divider;
        } else if(holder.binding instanceof ItemPriceAlertLearnMoreBinding){
            ItemPriceAlertLearnMoreBinding binding = (ItemPriceAlertLearnMoreBinding) holder.binding;
            titleText = binding.titleTv;
            descText = binding.descTv;
            arrowIcon = binding.arrowIcon;
        } else if (holder.binding instanceof ItemAssetsQuestionAnswersBinding) {
            ItemAssetsQuestionAnswersBinding binding = (ItemAssetsQuestionAnswersBinding) holder.binding;
            titleText = binding.titleText;
            descText = binding.descText;
            arrowIcon = binding.arrowIcon;
        }

        titleText.setText(modelObject.getKey());

        // Android N and later take a mode flag; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descText.setText(Html.fromHtml(modelObject.getValue(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            descText.setText(Html.fromHtml(modelObject.getValue()));
        }
        UtilityKt.removeLinksUnderline(descText);

        // In the learn-more layout, expand the first item by default, but only automatically once
        if (position == 0 && pendingFirstExpand && useLearnMoreLayout) {
            pendingFirstExpand = false;
            // Writing true into the model keeps the row open on later binds, when the flag is
            // already cleared and the else branch reads isExpanded.
            modelObject.setExpanded(true);
            descText.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.ic_black_arrow_up);
        } else {
            if (modelObject.isExpanded()) {
                descText.setVisibility(View.VISIBLE);
                arrowIcon.setImageResource(R.drawable.ic_black_arrow_up);
            } else {
                descText.setVisibility(View.GONE);
                arrowIcon.setImageResource(R.drawable.ic_arrow_black_down);
            }
        }

        if (dividerView != null) {
            // Hides the divider under the last row only: with three items, the row at position 2
            // gets none, while positions 0 and 1 show one.
            if (holder.getBindingAdapterPosition() == items.size() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * An inner class, so its handlers read the adapter's current list and listeners rather than
     * copies.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ViewBinding binding;
        public final static int DEFAULT_VALUE = 0;

        /**
         * Listeners are set once per holder, but each handler looks up the holder's position when
         * it runs, so a recycled holder acts on the row it currently shows. The long-press
         * handlers return true so the press is consumed.
         */
        public MyViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (binding instanceof ItemNewAssetsQuestionAnswersBinding) {
                ItemNewAssetsQuestionAnswersBinding assetBinding = (ItemNewAssetsQuestionAnswersBinding) binding;
                assetBinding.descTv.setOnClickListener(v -> onDescriptionClick());
                assetBinding.titleTv.setOnClickListener(v -> toggleExpanded());
                assetBinding.arrowIcon.setOnClickListener(v -> toggleExpanded());
                assetBinding.titleTv.setOnLongClickListener(v -> {
                    toggleAllItems();
                    return true;
                });
                assetBinding.arrowIcon.setOnLongClickListener(v -> {
                    toggleAllItems();
                    return true;
                });
            } else if (binding instanceof ItemPriceAlertLearnMoreBinding) {
                ItemPriceAlertLearnMoreBinding learnMoreBinding = (ItemPriceAlertLearnMoreBinding) binding;
                learnMoreBinding.descTv.setOnClickListener(v -> onDescriptionClick());
                learnMoreBinding.titleTv.setOnClickListener(v -> toggleExpanded());
                learnMoreBinding.arrowIcon.setOnClickListener(v -> toggleExpanded());
                learnMoreBinding.titleTv.setOnLongClickListener(v -> {
                    toggleAllItems();
                    return true;
                });
                learnMoreBinding.arrowIcon.setOnLongClickListener(v -> {
                    toggleAllItems();
                    return true;
                });
            } else if (binding instanceof ItemAssetsQuestionAnswersBinding) {
                ItemAssetsQuestionAnswersBinding assetQuestionBinding = (ItemAssetsQuestionAnswersBinding) binding;
                assetQuestionBinding.descText.setOnClickListener(v -> onDescriptionClick());
                assetQuestionBinding.titleText.setOnClickListener(v -> toggleExpanded());
                assetQuestionBinding.arrowIcon.setOnClickListener(v -> toggleExpanded());
                assetQuestionBinding.titleText.setOnLongClickListener(v -> {
                    toggleAllItems();
                    return true;
                });
                assetQuestionBinding.arrowIcon.setOnLongClickListener(v -> {
                    toggleAllItems();
                    return true;
                });
            }
        }

        public void onDescriptionClick() {
            // A holder that is being removed or is not yet laid out has no position and is
            // skipped. A tap is also skipped when no description listener was given.
            if (getBindingAdapterPosition()!= RecyclerView.NO_POSITION) {
                if(Objects.nonNull(tvDescriptionClickListener)) {
                    tvDescriptionClickListener.onClickAction(items.get(getBindingAdapterPosition()).getClickAction());
                }
            }

        }


        /**
         * Works as an accordion: with row A open and rows B and C closed, tapping B closes A and
         * opens B. Listeners fire only when the tapped row ends up open, never when it closes. If
         * the holder has no position, no index matches it, so every row closes.
         */
        public void toggleExpanded(){
            for (int i = 0; i < items.size(); i++) {
                if (i == getAdapterPosition()) {
                    items.get(i).setExpanded(!items.get(i).isExpanded()); // toggle the selected item
                    if (clickListener != null && items.get(i).isExpanded()) {
                        clickListener.onQuestionClick();
                    }
                    if (longClickListener!=null && items.get(i).isExpanded()){
                        longClickListener.onQuestionClick();
                    }
                } else {
                    items.get(i).setExpanded(false); // collapse all other items
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Does nothing unless a long-press listener was given, and that listener receives the
         * pressed row's state from before the flip. Each row is inverted on its own, so mixed
         * states stay mixed: with A open and B closed, a long press on B reports false, then A
         * closes and B opens.
         */
        public void toggleAllItems() {
            if (longClickListener == null) return;
            for (int i = 0; i < items.size(); i++) {
                if (i == getAdapterPosition()) {
                    if (longClickListener != null) {
                        longClickListener.onExpandedChanged(items.get(i).isExpanded());
                    }
                }
                items.get(i).setExpanded(!items.get(i).isExpanded()); // Toggle the expansion state
            }
            notifyDataSetChanged();
        }



    }

    /**
     * Called only when a tap leaves a row open.
     */
    public interface onAssetQuestionClick {
        void onQuestionClick();
    }
    /**
     * onExpandedChanged receives the pressed row's state from before a long press flips the rows.
     */
    public interface onAssetQuestionLongClick {
        void onQuestionClick();
        void onExpandedChanged(boolean expanded);
    }

    public interface OnTvDescriptionClick {
        void onClickAction(ClickAction clickAction);
    }
}
