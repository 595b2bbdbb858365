/*
 * Lists the installments of a plan, one row each. A row shows a title with the installment number,
 * the due date, the amount paid as Rupiah, and a status label. The label's text and color come
 * from the status string, which is compared case-insensitively, and tapping the label calls the
 * listener's onSecondaryClick. All strings and colors are read from the context passed in, which
 * is the details activity.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemTrancationHistoryWithoutIconBinding;
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelInstallmentDetails;
import com.pellator.domain.utils.DateHelper;

import java.util.List;

public class EldaVelInstallmentAdapter extends RecyclerView.Adapter<EldaVelInstallmentAdapter.ItemViewHolder> {

    /**
     * Callbacks for the activity. The status-label tap calls onSecondaryClick with no row index,
     * so the call alone does not say which row was tapped.
     */
    public interface  onInstallmentClick {
        void onSecondaryClick();
        void onPrimaryClick();
    }
    public final List<EldaVelInstallmentDetails> items;
    public final Context context;
    public final onInstallmentClick listener;

    public EldaVelInstallmentAdapter(EldaVelDetailsActivity context, List<EldaVelInstallmentDetails> items, onInstallmentClick listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root gets no layout params; the next step sets full
        // width and content height.
        ItemTrancationHistoryWithoutIconBinding binding = ItemTrancationHistoryWithoutIconBinding.bind(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_trancation_history_without_icon,
                null,
                false
        ));
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new ItemViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        EldaVelInstallmentDetails data = items.get(position);

        // The date is formatted with the configuration locale's language, for example "en".
        holder.binding.tv2.setText(DateHelper.formatDate(data.getDueDate(), context.getResources().getConfiguration().locale.getLanguage()));
        // The paid amount is turned into a String and then formatted as Rupiah by the helper.
        holder.binding.tv3.setText(NumberFormatHelper.formatRupiah(String.valueOf(data.getMoneyPaid())));
        holder.binding.tv4.setVisibility(View.VISIBLE);
        // The raw status is shown first. A status that no branch below matches stays as-is, with
        // whatever text color the view already has.
        holder.binding.tv4.setText(data.status);
        // Order matters here. The UNPAID check with a payment id must come before the plain UNPAID
        // check, or rows that can be paid would get the unpaid label instead of the pay-now
        // prompt.
        if (data.status.equalsIgnoreCase("PAID")) {
            holder.binding.tv4.setText(context.getResources().getString(R.string.paid_status).toUpperCase());
            holder.binding.tv4.setTextColor(context.getResources().getColor(R.color.green1FC));
        } else if (data.status.equalsIgnoreCase("UNPAID") && data.installmentPaymentId != null) {
            holder.binding.tv4.setText(context.getResources().getString(R.string.pay_now).toUpperCase());
            holder.binding.tv4.setTextColor(context.getResources().getColor(R.color.primaryColor));
        } else if (data.status.equalsIgnoreCase("UNPAID")) {
            holder.binding.tv4.setText(context.getResources().getString(R.string.unpaid_status).toUpperCase());
            holder.binding.tv4.setTextColor(context.getResources().getColor(R.color.secondaryTextColor));
        } else if (data.status.equalsIgnoreCase("CANCEL") || data.status.equalsIgnoreCase("CANCEL_HAS_PAID")) {
            holder.binding.tv4.setText(context.getResources().getString(R.string.cancel).toUpperCase());
            holder.binding.tv4.setTextColor(context.getResources().getColor(R.color.secondaryTextColor));
        }

        // A positive fine appends the fee text. For example, index 3 with a fine gives the
        // installment text, "3", then "+" and the fee text; a fine of 0 gives just the installment
        // text and "3".
        if (data.getMoneyFine() > 0) {
            holder.binding.tv1.setText(context.getString(R.string.installment) + " " + data.getInstallmentIndex() + " + " + context.getString(R.string.fee_text));
        } else {
            holder.binding.tv1.setText(context.getString(R.string.installment) + " " + data.getInstallmentIndex());
        }

        // Set on every bind and for every status, replacing the listener the recycled view had.
        holder.binding.tv4.setOnClickListener(v -> {
            listener.onSecondaryClick();
        });

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemTrancationHistoryWithoutIconBinding binding;

        public ItemViewHolder(@NonNull ItemTrancationHistoryWithoutIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
