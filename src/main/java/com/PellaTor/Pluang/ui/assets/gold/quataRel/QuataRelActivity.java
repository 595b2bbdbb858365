package com.pellator.Pluang.ui.assets.gold.quataRel;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.ui.assets.gold.quataRel.model.ChooseDeliveryModel;
import com.pellator.Pluang.ui.assets.gold.quataRel.model.ChooseGoldModel;
import com.pellator.Pluang.ui.assets.gold.quataRel.views.QuataRelDeliveryOptionsFragment;
import com.pellator.Pluang.ui.assets.gold.quataRel.views.QuataRelQuantitySelectionFragment;
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexNavigator;
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexViewModel;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.accountBalance.accounts.GoldAccount;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Withdrawing physical gold: once the user's gold and the app settings are loaded, the user picks the
 * gold pieces (QuataRelQuantitySelectionFragment) and then how to receive them
 * (QuataRelDeliveryOptionsFragment, which lists deliveryOptions).
 */
public class QuataRelActivity extends BaseActivity<WelbeVexViewModel> implements WelbeVexNavigator {

    /** The weights (grams) of the gold pieces that can be withdrawn. */
    private static final double[] PIECE_WEIGHTS = {0.5, 1, 2, 5, 10, 25, 50, 100};

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public WelbeVexViewModel viewModel;

    public final List<ChooseGoldModel> pieces = new ArrayList<>();
    public List<ChooseDeliveryModel> deliveryOptions;
    public GoldAccount goldAccount;
    public AppSettings appSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quata_rel);
        ((MainApplication) getApplicationContext()).component.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(WelbeVexViewModel.class);
        viewModel.setReference(this);
        for (double weight : PIECE_WEIGHTS) {
            pieces.add(new ChooseGoldModel(weight));
        }
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        viewModel.loadData(new WelbeVexActivityDataUseCase.Params(1, false));
    }

    /**
     * The gold the user holds and the delivery fee are known: the pieces can be picked. Gold can be
     * picked up free of charge or sent by courier for the delivery fee of the settings.
     */
    @Override
    public void onDataLoaded(WelbeVexActivityDataResponse response) {
        hideLoading();
        goldAccount = response.getAccountBalanceResponse() != null ? response.getAccountBalanceResponse().getGoldAccount() : null;
        appSettings = response.getAppSettings();
        deliveryOptions = new ArrayList<>();
        deliveryOptions.add(new ChooseDeliveryModel(getString(R.string.gold_withdrawal_pick_up), 0));
        deliveryOptions.add(new ChooseDeliveryModel(getString(R.string.gold_withdrawal_courier),
                appSettings != null ? (long) appSettings.getGoldDeliveryFee() : 0));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.quata_rel_container, new QuataRelQuantitySelectionFragment())
                .commit();
    }

    @Override
    public void onError(ErrorModel errorModel) {
        hideLoading();
        if (errorModel.statusCode != 0) {
            Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBuySuccess(WelbeVexResponse response) {
    }

    @Override
    public void onSellSuccess(WelbeVexResponse response) {
    }

    /** The grams of all the pieces picked. */
    public final double selectedGrams() {
        double total = 0;
        for (ChooseGoldModel piece : pieces) {
            total += piece.weight * piece.quantity;
        }
        return total;
    }

    /** The gold the user can withdraw: what they hold less what open instalments hold. */
    public final double availableGrams() {
        return goldAccount == null ? 0 : goldAccount.getGoldBalance() - goldAccount.getGoldBalanceFrozen();
    }

    /** The pieces are picked: on to how to receive them (back returns to the pieces). */
    public final void showDeliveryOptions() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.quata_rel_container, new QuataRelDeliveryOptionsFragment())
                .addToBackStack(null)
                .commit();
    }
}
