/*
 * Binds a list of user bank accounts into RecyclerView rows, with the display depending on the
 * mode string given at construction. In edit or CASHOUT mode (any case), a row shows a status
 * badge for VERIFIED, PENDING_VERIFICATION or REJECTED, and in CASHOUT it dims pending and
 * rejected accounts; in other modes it shows a tick or a checkbox from the item's selection flag.
 * Each row also shows the holder name, the account number with the bank's display name parsed from
 * its meta JSON, and the bank logo. Row clicks go to a BankAccountRowClickListener built from this
 * adapter, the item and its holder.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemUserBankAccountBinding;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.userBankAccount.UserBank;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class BankAccountListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored as given, not copied, so the adapter must be notified after the
     * caller changes it.
     */
    public final List<UserBank> userBanks;
    public final OnItemClick itemClickListener;
    /**
     * Compared case-insensitively against "edit" and "CASHOUT"; any other value shows selection
     * state instead of status badges.
     */
    public final String mode;
    public final Context context;
    public final String source;

    public interface OnItemClick {
        void onAddAccount();

        void onAccountClicked(int pos, String accountId);
    }

    public BankAccountListAdapter(List<UserBank> userBanks, OnItemClick onItemClick,
                                  String mode, Context context,String source) {
        this.userBanks = userBanks;
        this.itemClickListener = onItemClick;
        this.mode = mode;
        this.context = context;
        this.source = source;

    }

    /**
     * Keeps the row's view binding so that onBindViewHolder reaches the row's views through it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemUserBankAccountBinding binding;

        public MyViewHolder(@NonNull ItemUserBankAccountBinding itemUserBankAccountBinding) {
            super(itemUserBankAccountBinding.getRoot());
            this.binding = itemUserBankAccountBinding;
        }
    }

    @Override
    public int getItemCount() {
        return userBanks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        UserBank bankAccount = userBanks.get(position);

        // Null entries are skipped, so the row keeps whatever it showed before.
        if (bankAccount != null) {
            // Status matching ignores case, and a null status falls to the last branch; e.g. in
            // CASHOUT mode a "pending_verification" account gets the orange pending badge and
            // alpha 0.5, while in edit mode its alpha is not changed.
            if ((mode.equalsIgnoreCase("edit" ) || mode.equalsIgnoreCase("CASHOUT")) && bankAccount.getStatus() != null && bankAccount.getStatus().equalsIgnoreCase("VERIFIED")) {
                myViewHolder.binding.statusButton.setText(R.string.verified_text);
                myViewHolder.binding.statusButton.setBackground(context.getResources().getDrawable(R.drawable.round_green6_corner_17_solid_body));
                int textColor = context.getResources().getColor(R.color.green1FC);
                myViewHolder.binding.statusButton.setTextColor(textColor);
                myViewHolder.binding.checkbox.setVisibility(View.GONE);
                myViewHolder.binding.container.setAlpha(1f);
            } else if (((mode.equalsIgnoreCase("edit") || mode.equalsIgnoreCase("CASHOUT")) && bankAccount.getStatus() != null && bankAccount.getStatus().equalsIgnoreCase("PENDING_VERIFICATION"))) {
                myViewHolder.binding.statusButton.setText(R.string.pending_text);
                int textColor = context.getResources().getColor(R.color.OrangeFFA);
                myViewHolder.binding.statusButton.setTextColor(textColor);
                myViewHolder.binding.statusButton.setBackground(context.getResources().getDrawable(R.drawable.round_orangeff_corner_17_solid_body));
                myViewHolder.binding.checkbox.setVisibility(View.GONE);
                if (mode.equalsIgnoreCase("CASHOUT"))
                    myViewHolder.binding.container.setAlpha(0.5f);
            } else if ((mode.equalsIgnoreCase("edit")  || mode.equalsIgnoreCase("CASHOUT")) && bankAccount.getStatus() != null && bankAccount.getStatus().equalsIgnoreCase("REJECTED")) {
                myViewHolder.binding.statusButton.setText(R.string.rejected_text);
                int textColor = context.getResources().getColor(R.color.redFF);
                myViewHolder.binding.statusButton.setTextColor(textColor);
                myViewHolder.binding.statusButton.setBackground(context.getResources().getDrawable(R.drawable.round_redffe_corner_17_solid_body));
                myViewHolder.binding.checkbox.setVisibility(View.GONE);
                if (mode.equalsIgnoreCase("CASHOUT"))
                    myViewHolder.binding.container.setAlpha(0.5f);
            } else if (mode.equalsIgnoreCase("edit") || mode.equalsIgnoreCase("CASHOUT")) {
                // Any other or null status in these modes clears the badge text and background and
                // restores full opacity, leaving the checkbox visibility untouched.
                myViewHolder.binding.statusButton.setText("");
                myViewHolder.binding.statusButton.setBackground(null);
                myViewHolder.binding.container.setAlpha(1f);
            }

            myViewHolder.binding.holderName.setText(bankAccount.getAccountName());

            try {
                // Every backslash is removed from the meta string before parsing; a meta of
                // {"displayName":"Bank A"} with number 1234567 shows "1234567 · Bank A", while
                // invalid JSON or a missing displayName key throws JSONException and shows the
                // number alone.
                JSONObject bankDetailMeta = new JSONObject(bankAccount.getBank().getMeta().replaceAll("\\\\", ""));
                myViewHolder.binding.accountNumber.setText(bankAccount.getAccountNumber() + " \u00b7 " + bankDetailMeta.getString("displayName"));
            } catch (JSONException e) {
                myViewHolder.binding.accountNumber.setText(bankAccount.getAccountNumber());
                e.printStackTrace();
            }

            /*selection state is only shown outside edit and cashout modes*/
            if (!(mode.equalsIgnoreCase("edit") || mode.equalsIgnoreCase("CASHOUT"))) {
                // Both views are set in each branch so a recycled row never shows the tick and the
                // checkbox together.
                if (bankAccount.isSelected()) {
                    myViewHolder.binding.tickIcon.setVisibility(View.VISIBLE);
                    myViewHolder.binding.checkbox.setVisibility(View.GONE);
                } else {
                    myViewHolder.binding.tickIcon.setVisibility(View.GONE);
                    myViewHolder.binding.checkbox.setVisibility(View.VISIBLE);
                }
            }

            /*bank logo*/
            if (bankAccount.getBank().getBankLogo() != null && !bankAccount.getBank().getBankLogo().isEmpty()){
                // The tag holds the logo URL last loaded into this view, so rebinding a recycled
                // row with the same logo skips reloading it. A null or empty logo shows the
                // default icon.
                if(myViewHolder.binding.bankLogo.getTag()== null || !(myViewHolder.binding.bankLogo.getTag().equals(bankAccount.getBank().getBankLogo()))){
                    ImageHelper.loadImage(context, bankAccount.getBank().getBankLogo(),
                            myViewHolder.binding.bankLogo, R.drawable.ic_bank_default);
                    myViewHolder.binding.bankLogo.setTag(bankAccount.getBank().getBankLogo());
                }
            } else {
                // Clearing the tag makes the next non-empty logo load even if it matches one this
                // view showed earlier.
                myViewHolder.binding.bankLogo.setImageResource(R.drawable.ic_bank_default);
                myViewHolder.binding.bankLogo.setTag(null);
            }

            /*bank account clicked*/
            myViewHolder.binding.container.setOnClickListener(new BankAccountRowClickListener(this, bankAccount, myViewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's XML layout parameters, so RecyclerView
        // parameters are set here: full parent width and height wrapping the content.
        ItemUserBankAccountBinding itemUserBankAccountBinding =
                ItemUserBankAccountBinding.inflate(LayoutInflater.from(parent.getContext()), null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        itemUserBankAccountBinding.getRoot().setLayoutParams(layoutParams);
        return new MyViewHolder(itemUserBankAccountBinding);
    }
}
