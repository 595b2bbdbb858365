/*
 * Shows banks in a RecyclerView, with each row holding a bank name and a logo loaded from a URL.
 * onCreateViewHolder inflates item_top_up_bank_list and checks every required child view, throwing
 * if one is absent. onBindViewHolder fills the row and styles its background corners, its divider
 * and its selected value text from selectedIndex and the row's position. The listener is kept to
 * report taps by index.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemTopUpBankListBinding;
import com.pellator.Pluang.utils.image.ImageHelper;

import java.util.ArrayList;
import java.util.List;


public class SearchBankListAdapter extends RecyclerView.Adapter {
    /**
     * allBanks and banks start as the same list object; getItemCount and binding read banks, while
     * the last-row check in the selected branch reads allBanks.
     */
    public final List<ConvertedDataBank> allBanks;
    public List<ConvertedDataBank> banks;
    public final Context context;
    public final onItemClick listener;
    /**
     * selectedIndex picks the row that shows its value text, but a value of 0 or the last index of
     * banks takes the plain styling branch in onBindViewHolder instead.
     */
    public int selectedIndex;

    public interface onItemClick {
        void onItemClicked(int index);
    }

    public SearchBankListAdapter(Context context, ArrayList<ConvertedDataBank> banks, int selectedIndex, onItemClick listener) {
        this.context = context;
        this.banks = banks;
        this.allBanks = banks;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final static int BANK_VIEW_TYPE = 0;

        public final ItemTopUpBankListBinding binding;

        public MyViewHolder(@NonNull ItemTopUpBankListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is attached once, when the holder is created, and not again on
            // each bind.
            this.binding.rootLayout.setOnClickListener(new BankRowClickListener(this, 6));
        }

        /** The adapter this row belongs to. */
        public SearchBankListAdapter getAdapter() {
            return SearchBankListAdapter.this;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.pellator.Pluang.utils.CommonHelpers.inflate(parent, R.layout.item_top_up_bank_list, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // required child that was not found.
        int missingId = R.id.bank_item_cons;
        ConstraintLayout bankItemCons = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bank_item_cons);
        if (bankItemCons != null) {
            missingId = R.id.bank_logo_iv;
            AppCompatImageView bankLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bank_logo_iv);
            if (bankLogo != null) {
                missingId = R.id.bank_name_tv;
                AppCompatTextView bankNameText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.bank_name_tv);
                if (bankNameText != null) {
                    missingId = R.id.icon_iv;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon_iv);
                    if (icon != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        AppCompatTextView otherBankText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.other_bank_text_tv);
                        if (otherBankText != null) {
                            // under_maintenance_text_tv must be present, but it is not passed into
                            // the binding.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.under_maintenance_text_tv) != null) {
                                View divider = ViewBindings.findChildViewById(view, R.id.view);
                                if (divider != null) {
                                    ItemTopUpBankListBinding binding = new ItemTopUpBankListBinding(divider, bankLogo, icon, bankNameText, otherBankText, rootLayout, bankItemCons);
                                    // Each row spans the full width of the list and wraps its
                                    // content in height.
                                    rootLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                                    return new MyViewHolder(binding);
                                }
                                missingId = R.id.view;
                            } else {
                                missingId = R.id.under_maintenance_text_tv;
                            }
                        } else {
                            missingId = R.id.other_bank_text_tv;
                        }
                    }
                }
            }
        }
        // For example, a layout without other_bank_text_tv fails here with that id's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        ConvertedDataBank bank = banks.get(position);
        myHolder.binding.nameText.setText(bank.bankName);
        myHolder.binding.arrowIcon.setVisibility(View.GONE);
        if (bank.logoUrl != null && !bank.logoUrl.isEmpty()) {
            // The tag caches the loaded URL, so rebinding the same logo skips the reload; a null
            // or empty URL leaves whatever image and tag the view already had.
            if (myHolder.binding.bankIcon.getTag() == null || !myHolder.binding.bankIcon.getTag().equals(bank.logoUrl)) {
                ImageHelper.loadImage(context, bank.logoUrl, myHolder.binding.bankIcon, R.drawable.ic_bank_default);
                myHolder.binding.bankIcon.setTag(bank.logoUrl);
            }
        }
        // Example with 5 banks and selectedIndex 2: row 2 shows its value text, row 1 gets bottom
        // corners and no divider, rows 0 and 2 get top corners, and row 3 is plain white. Row 4 is
        // first set to plain white and is then switched to bottom corners without a divider,
        // because it is the last row of allBanks.
        int length = selectedIndex;
        if (length != 0 && length != banks.size() - 1) {
            if (position == selectedIndex) {
                myHolder.binding.valueText.setVisibility(View.VISIBLE);
            } else {
                myHolder.binding.valueText.setVisibility(View.GONE);
            }
            length = selectedIndex;
            if (length != 0) {
                if (position == length - 1) {
                    myHolder.binding.divider.setVisibility(View.GONE);
                    myHolder.binding.container.setBackground(context.getDrawable(R.drawable.background_white_rect_bottom_corner_round_16));
                } else if (position != length && position != 0) {
                    myHolder.binding.container.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    myHolder.binding.container.setBackground(context.getDrawable(R.drawable.background_white_rect_top_corner_round_16));
                }
            }
            // This runs after the corner styling above and overrides it for the final row.
            if (position == allBanks.size() - 1) {
                myHolder.binding.divider.setVisibility(View.GONE);
                myHolder.binding.container.setBackground(context.getDrawable(R.drawable.background_white_rect_bottom_corner_round_16));
            }
        } else {
            // No row shows value text in this branch; with one bank, position 0 takes the
            // top-corner style and keeps its divider, because the first check wins.
            myHolder.binding.valueText.setVisibility(View.GONE);
            if (position == 0) {
                myHolder.binding.container.setBackground(context.getDrawable(R.drawable.background_white_rect_top_corner_round_16));
            } else if (position == banks.size() - 1) {
                myHolder.binding.container.setBackground(context.getDrawable(R.drawable.background_white_rect_bottom_corner_round_16));
                myHolder.binding.divider.setVisibility(View.GONE);
            } else {
                myHolder.binding.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }
}
