package com.pellator.Pluang.ui.assets.gold.quataRel.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.PellaTor.R;
import com.PellaTor.databinding.FragmentQuataRelQuantitySelectionBinding;
import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.ui.assets.gold.quataRel.QuataRelActivity;
import com.pellator.Pluang.ui.assets.gold.quataRel.adapters.ChooseGoldAdapter;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;

import java.math.BigDecimal;

/**
 * Picking the gold pieces to withdraw: the pieces of the hosting QuataRelActivity with their counts,
 * the grams picked against the gold the user holds, and confirm, which goes on to the delivery
 * options once some gold is picked and no more than the user holds.
 */
public class QuataRelQuantitySelectionFragment extends BaseAndroidFragment {

    public FragmentQuataRelQuantitySelectionBinding binding;
    public ChooseGoldAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuataRelQuantitySelectionBinding.inflate(inflater, container, false);
        QuataRelActivity activity = (QuataRelActivity) getActivity();
        binding.headerSection.headerText.setText(getString(R.string.gold_withdrawal_title));
        binding.headerSection.backButton.setOnClickListener(v -> activity.finish());
        adapter = new ChooseGoldAdapter(activity.pieces, this);
        binding.quantityList.setLayoutManager(new LinearLayoutManager(activity));
        binding.quantityList.setAdapter(adapter);
        binding.confirmButton.setOnClickListener(v -> activity.showDeliveryOptions());
        onQuantityChanged();
        return binding.getRoot();
    }

    /**
     * Shows the grams picked and what the user holds; confirm is on only for a total above zero that
     * the held gold covers.
     */
    public final void onQuantityChanged() {
        QuataRelActivity activity = (QuataRelActivity) getActivity();
        if (binding == null || activity == null) {
            return;
        }
        double total = activity.selectedGrams();
        double available = activity.availableGrams();
        binding.totalText.setText(String.format(getString(R.string.gram_balance_format),
                NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(total))));
        binding.priceText.setText(String.format(getString(R.string.gold_withdrawal_available),
                NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(available))));
        boolean enabled = total > 0 && total <= available;
        binding.confirmButton.setEnabled(enabled);
        binding.confirmButton.setActivated(enabled);
        binding.subtitleText.setVisibility(total > available ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
