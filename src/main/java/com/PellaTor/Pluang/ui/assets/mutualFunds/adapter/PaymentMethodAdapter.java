/*
 * Binds payment methods into a tappable list whose row layout depends on the runtime type of the
 * context. On the sell confirmation screen a row shows the holder name and "title-description",
 * and the icon is reloaded only when it changes. Other screens show the title and description. A
 * tap is reported through onItemClick with the row's position and its item. Rows titled "gopay"
 * (in any case) hide the description line, and when an amount is present they show a balance or
 * insufficient-balance subtitle.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemBottomDialogPaymentMethodBinding;
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity;
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethod;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

    public final List<FundPaymentMethod> paymentMethods;
    public final Context context;
    /**
     * Set once in each view holder's click listener, not in bindData.
     */
    public final onItemClick listener;



    public PaymentMethodAdapter(Context context,
                                List<FundPaymentMethod> paymentMethods,
                                onItemClick listener) {
        this.paymentMethods = paymentMethods;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBottomDialogPaymentMethodBinding cellPaymentMethod = ItemBottomDialogPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        cellPaymentMethod.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(cellPaymentMethod);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * Callback for a tapped row. It receives the adapter position read at tap time and the payment
     * method at that position.
     */
    public interface onItemClick {
        void onPaymentMethodClicked(int index, FundPaymentMethod paymentMethod);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemBottomDialogPaymentMethodBinding binding;

        public MyViewHolder(@NonNull ItemBottomDialogPaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the tap happens, not captured at bind time, so a reused
            // holder reports the row it currently shows.
            binding.getRoot().setOnClickListener(v -> {
                int index = getAdapterPosition();
                listener.onPaymentMethodClicked(index, paymentMethods.get(index));
            });
        }


        public void bindData(int position) {

            FundPaymentMethod paymentMethod = paymentMethods.get(position);
            // The branch is chosen by the context's class, so the sell layout appears only when
            // the adapter is built with a FundsSellConfirmationActivity instance itself.
            if (context instanceof FundsSellConfirmationActivity) {
                // A null or empty icon skips loading and leaves both the image and its tag from
                // the previous bind.
                if (paymentMethod.getIcon() != null && !paymentMethod.getIcon().isEmpty()) {
                    // Reload only when the icon differs from the one already shown
                    if (binding.icon.getTag() == null || !binding.icon.getTag().equals(paymentMethod.getIcon())) {
                        ImageHelper.loadImage(context,
                                paymentMethod.getIcon(), binding.icon, R.color.graycc);
                        // The tag records the icon value last requested for this view. The check
                        // above compares against it when the holder is bound again.
                        binding.icon.setTag(paymentMethod.getIcon());
                    }
                }

                binding.value.setText(paymentMethod.getAccountHolderName());
                // For example, title "A" and description "B" are shown as "A-B".
                binding.title.setText(paymentMethod.getTitle() + "-" + paymentMethod.getDescription());

            } else {
                // On other screens the icon is loaded on every bind, with no tag comparison.
                ImageHelper.loadImage(context, paymentMethod.getIcon(), binding.icon, R.color.graycc);
                binding.value.setText(paymentMethod.getTitle());
                binding.title.setText(paymentMethod.getDescription());

            }

            // getTitle is called without a null check here and in the gopay check below, so every
            // method must carry a title.
            if (paymentMethod.getAmount() != null && paymentMethod.getTitle().equalsIgnoreCase("gopay")) {
                binding.subtitle.setVisibility(View.VISIBLE);

                // The amount string also carries a status. If it equals the insufficient-balance
                // text (ignoring case), that text is shown in red instead of a number.
                if (paymentMethod.getAmount().equalsIgnoreCase(context.getString(R.string.insuficient_balance_text))) {
                    binding.subtitle.setText(context.getString(R.string.insuficient_balance_text));
                    binding.subtitle.setTextColor(context.getResources().getColor(R.color.redf55));
                } else {
                    // Otherwise the amount goes through NumberFormatHelper.formatAmountInput and
                    // is placed in balance_display_format. The result is prefixed with the balance
                    // label and ": ".
                    binding.subtitle.setText(context.getString(R.string.balance_text) + ": " + String.format(context.getString(R.string.balance_display_format),
                            NumberFormatHelper.formatAmountInput(String.valueOf(paymentMethod.getAmount()))));

                    binding.subtitle.setTextColor(context.getResources().getColor(R.color.primaryColor));
                }

            } else {
                // Hidden for every non-gopay method and for gopay without an amount. It is set
                // explicitly because holders are reused across rows.
                binding.subtitle.setVisibility(View.GONE);

            }

            // gopay rows show only the value line and hide the description.
            if (paymentMethod.getTitle().equalsIgnoreCase("gopay")) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setVisibility(View.VISIBLE);
            }

            // Only the buy confirmation screen manages the divider here. Elsewhere it keeps
            // whatever visibility the layout or an earlier bind gave it.
            if (context instanceof FundsBuyAmountConfirmationActivity) {
                if (position == paymentMethods.size() - 1) {
                    binding.divider.setVisibility(View.GONE);
                } else {
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }

        }
    }

}
