/*
 * Shows a transaction history list that mixes three row kinds, chosen by each TransactionModel's
 * type: 0 is a section header, 1 is a transaction, and any other value is a loading row.
 * getItemViewType returns that type unchanged, so onCreateViewHolder and onBindViewHolder branch
 * on the same numbers and each cast matches the holder created. Taps on transaction rows are
 * handled through the onTransactionItemClick listener, which either constructor supplies.
 */
package com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemLoadingItemBinding;
import com.PellaTor.databinding.ItemTransactionHistoryBinding;
import com.PellaTor.databinding.ItemTransactionHistoryHeaderBinding;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.TransactionModel;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<TransactionModel> items;
    public final onTransactionItemClick listener;



    /**
     * Callback for a tapped transaction. It receives the domain TransactionsListData rather than
     * the row model.
     */
    public interface onTransactionItemClick{

        void onItemClick(TransactionsListData transaction);
    }

    /**
     * The activity itself is cast to the listener, so it must implement onTransactionItemClick, or
     * construction throws ClassCastException.
     */
    public TransactionHistoryAdapter(BaseActivity context, ArrayList<TransactionModel> items) {
        this.context = context;
        this.listener =(onTransactionItemClick) context;
        this.items=items;


    }

    /**
     * Use this overload when the click handler is not the activity, for example a fragment.
     */
    public TransactionHistoryAdapter(FragmentActivity context, ArrayList<TransactionModel> items, onTransactionItemClick listner) {
        this.context = context;
        this.listener =listner;
        this.items=items;


    }

    /**
     * The type must be 0, 1 or a loading value, matching the branches in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final ItemTransactionHistoryHeaderBinding binding;

        public HeaderViewHolder(@NonNull ItemTransactionHistoryHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ItemTransactionHistoryBinding binding;

        public final static  int ITEM_VIEW_TYPE = 0;

        /** The adapter this row belongs to, for its tap. */
        public final TransactionHistoryAdapter adapter = TransactionHistoryAdapter.this;

        public ItemViewHolder(@NonNull ItemTransactionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The click listener is attached once, when the holder is created, and is given this
            // holder rather than a position, because the holder is reused for different rows.
            itemView.setOnClickListener(new TransactionHistoryItemClickListener(this));

        }
    }

    /**
     * The loading row has no bound data, so the binding is not stored.
     */
    public class ProgressHolder extends RecyclerView.ViewHolder {


        public ProgressHolder(ItemLoadingItemBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but onBindViewHolder reads items without this check, which
        // is safe only because no rows are requested when the count is 0.
        return items == null ? 0: items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        List<TransactionModel> transactionModels = items;
        TransactionModel transactionModel = transactionModels.get(position);
        switch (transactionModel.getType()){
            case 0:
                HeaderViewHolder headerViewHolder=(HeaderViewHolder)holder;
                headerViewHolder.binding.titleLayout.setText(transactionModel.getTitle());
                break;
            case 1:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.binding.tvOne.setText(transactionModel.getTitle());
                viewHolder.binding.tvTwo.setText(transactionModel.getAmount());
                viewHolder.binding.tvThree.setText(transactionModel.getDate());
                // The logo is loaded only for a non-empty URL. Otherwise iconIv is cleared.
                if (transactionModel.getIcon() != null && !transactionModel.getIcon().isEmpty()) {
                    ImageHelper.loadImage(context,transactionModel.getIcon(),viewHolder.binding.iconIv,R.color.graycc);
                } else {
                    viewHolder.binding.iconIv.setImageDrawable(null);
                }
                String status = transactionModel.getStatus();
                if(status != null && !status.isEmpty()) {
                    viewHolder.binding.tvFour.setVisibility(View.VISIBLE);
                    viewHolder.binding.tvFour.setText(transactionModel.getStatus());
                }
                else viewHolder.binding.tvFour.setVisibility(View.GONE);
                // The progress bar, percentage and star are hidden on every bind, so none of them
                // shows on this row type even in a reused holder.
                UtilityKt.setVisibilityOnViews(View.GONE, viewHolder.binding.progressBar,viewHolder.binding.tvPercentage);
                viewHolder.binding.starIv.setVisibility(View.GONE);

                // The divider is hidden only on the list's final position, which counts header and
                // loading rows too. With items [header, item, item, loading], position 2 has
                // size-1 = 3, so it still shows its divider.
                if(transactionModels.size()-1 == position){
                    viewHolder.binding.view1.setVisibility(View.GONE);
                }else {
                    viewHolder.binding.view1.setVisibility(View.VISIBLE);
                }
                break;
            // Loading rows need no binding; the cast only confirms that the holder matches the
            // type.
            default:
                ProgressHolder progressHolder=(ProgressHolder) holder;
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0)
        {
            // The header is inflated without a parent, so explicit RecyclerView params are set to
            // give it full width and wrap-content height.
            ItemTransactionHistoryHeaderBinding binding=ItemTransactionHistoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = binding.getRoot();
            view.setLayoutParams(params);
            return new HeaderViewHolder(binding);
        }
        else if (viewType == 1)
        {
            // Inflating with a null root also drops the layout's own root params, so they are
            // replaced just below.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, null);
            ItemTransactionHistoryBinding binding = ItemTransactionHistoryBinding.bind(view);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view = binding.getRoot();
            view.setLayoutParams(params);
            return new ItemViewHolder(binding);
        }
        else
        {
            // Any type other than 0 or 1 gets the loading row, matching the default branch of
            // onBindViewHolder.
            ItemLoadingItemBinding binding=ItemLoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = binding.getRoot();
            view.setLayoutParams(params);
            return new ProgressHolder(binding);
        }


    }

}
