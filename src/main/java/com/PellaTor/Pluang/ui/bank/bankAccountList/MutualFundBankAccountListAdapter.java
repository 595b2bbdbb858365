/*
 * Binds a list of user bank accounts into RecyclerView rows. The mode string passed at
 * construction decides what each row shows. In "edit" or "CASHOUT" mode a row shows a status badge
 * for the account. In any other mode it shows a selection tick or checkbox driven by the account's
 * isSelected flag. Every row shows the holder name, the account number and the bank logo. A tap on
 * a row reports its current adapter position to the OnItemClick listener.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemUserBankAccountBinding;
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.userBankAccount.UserBank;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MutualFundBankAccountListAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list itself, so getItemCount and onBindViewHolder read
     * that list as it stands each time the RecyclerView asks.
     */
    public final List<UserBank> userBanks;
    public final OnItemClick itemClickListener;
    /**
     * Compared case-insensitively against "edit" and "CASHOUT". Those two values select status
     * badges, and any other value selects the tick and checkbox.
     */
    public final String mode;
    public final Context context;

    /**
     * The fragment is assigned to an OnItemClick field, so SelectBankFragment has to implement
     * OnItemClick for this to compile.
     */
    public MutualFundBankAccountListAdapter(List<UserBank> users, SelectBankFragment itemClickListener, String mode, Context context) {
        this.userBanks = users;
        this.itemClickListener = itemClickListener;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return userBanks.size();
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        UserBank wallet = userBanks.get(position);
        // A null entry is skipped entirely, so the holder keeps whatever a previous row bound into
        // it.
        if (wallet != null) {

            // Only VERIFIED, PENDING_VERIFICATION and REJECTED set a status button here. A null
            // or other status clears the button and restores full opacity.
            if (mode.equalsIgnoreCase("edit") || mode.equalsIgnoreCase("CASHOUT")) {
                // All three recognised statuses hide the checkbox. Verified rows reset to full
                // opacity, while pending and rejected rows dim to 0.5 only in CASHOUT mode.
                if (wallet.getStatus() != null && wallet.getStatus().equalsIgnoreCase("VERIFIED")) {
                    viewHolder.binding.statusButton.setText(R.string.verified_text);
                    viewHolder.binding.statusButton.setBackground(context.getResources().getDrawable(R.drawable.round_green6_corner_17_solid_body));
                    viewHolder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.green1FC));
                    viewHolder.binding.checkbox.setVisibility(View.GONE);
                    viewHolder.binding.getRoot().setAlpha(1.0f);
                } else if ((mode.equalsIgnoreCase("edit") || mode.equalsIgnoreCase("CASHOUT")) && wallet.getStatus() != null
                        && wallet.getStatus().equalsIgnoreCase("PENDING_VERIFICATION")) {
                    viewHolder.binding.statusButton.setText(R.string.pending_text);
                    viewHolder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.OrangeFFA));
                    Drawable draw = context.getResources().getDrawable(R.drawable.round_orangeff_corner_17_solid_body);
                    viewHolder.binding.statusButton.setBackground(draw);
                    viewHolder.binding.checkbox.setVisibility(View.GONE);
                    if (mode.equalsIgnoreCase("CASHOUT")) {
                        viewHolder.binding.getRoot().setAlpha(0.5f);
                    }
                } else if ((mode.equalsIgnoreCase("edit") || mode.equalsIgnoreCase("CASHOUT"))
                        && wallet.getStatus() != null
                        && wallet.getStatus().equalsIgnoreCase("REJECTED")) {
                    viewHolder.binding.statusButton.setText(R.string.rejected_text);
                    viewHolder.binding.statusButton.setTextColor(context.getResources().getColor(R.color.redFF));
                    Drawable draw = context.getResources().getDrawable(R.drawable.round_redffe_corner_17_solid_body);
                    viewHolder.binding.statusButton.setBackground(draw);
                    viewHolder.binding.checkbox.setVisibility(View.GONE);
                    if (mode.equalsIgnoreCase("CASHOUT")) {
                        viewHolder.binding.getRoot().setAlpha(0.5f);
                    }
                } else {
                    viewHolder.binding.statusButton.setText("");
                    viewHolder.binding.statusButton.setBackground(null);
                    viewHolder.binding.getRoot().setAlpha(1.0f);
                }
            }
            viewHolder.binding.holderName.setText(wallet.getAccountName());

            try {
                // Backslashes are stripped before parsing, so an escaped meta such as
                // {\"displayName\":\"Name\"} parses as {"displayName":"Name"}. With account number
                // 1234, the text then reads "1234 · Name".
                JSONObject wObj = new JSONObject(wallet.getBank().getMeta().replaceAll("\\\\", ""));
                viewHolder.binding.accountNumber.setText(wallet.getAccountNumber() + " " + "\u00B7" + " " + wObj.getString("displayName"));
            } catch (JSONException e) {
                viewHolder.binding.accountNumber.setText(wallet.getAccountNumber());
                e.printStackTrace();
            }

            // The tick and the checkbox are always shown one at a time, never both.
            if (!mode.equalsIgnoreCase("edit") && !mode.equalsIgnoreCase("CASHOUT")) {
                //based on the isSelected set the tick icon
                if (wallet.isSelected()) {
                    viewHolder.binding.tickIcon.setVisibility(View.VISIBLE);
                    viewHolder.binding.checkbox.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.tickIcon.setVisibility(View.GONE);
                    viewHolder.binding.checkbox.setVisibility(View.VISIBLE);
                }
            }

            if (wallet.getBank().getBankLogo() != null && !wallet.getBank().getBankLogo().isEmpty()) {
                // The tag holds the logo URL last loaded into this view. The image loads only when
                // the URL differs, so rebinding the same row does not reload it. A null or empty
                // logo shows the default bank image and clears the tag.
                if (viewHolder.binding.bankLogo.getTag() == null || (viewHolder.binding.bankLogo.getTag() != null && !viewHolder.binding.bankLogo.getTag().equals(wallet.getBank().getBankLogo()))) {
                    ImageHelper.loadImage(context, wallet.getBank().getBankLogo(), viewHolder.binding.bankLogo,R.drawable.ic_bank_default);
                    viewHolder.binding.bankLogo.setTag(wallet.getBank().getBankLogo());
                }
            } else {
                viewHolder.binding.bankLogo.setImageResource(R.drawable.ic_bank_default);
                viewHolder.binding.bankLogo.setTag(null);
            }
            // The position is read when the click happens, not captured at bind time, so later
            // inserts or removals do not shift it. During a removal it can be
            // RecyclerView.NO_POSITION.
            viewHolder.binding.getRoot().setOnClickListener(v -> itemClickListener.onItemClick(viewHolder.getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemUserBankAccountBinding binding = ItemUserBankAccountBinding.inflate(inflater, parent);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // Replacing the layout params makes each row span the full list width and wrap its height.
        binding.getRoot().setLayoutParams(layoutParams);

        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemUserBankAccountBinding binding;

        public MyViewHolder(@NonNull ItemUserBankAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
