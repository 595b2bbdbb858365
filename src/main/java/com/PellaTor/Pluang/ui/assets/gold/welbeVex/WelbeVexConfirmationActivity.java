/*
 * Shows a read-only summary of one gold buy or sell and submits it when the user completes a
 * swipe, with the view model reporting the outcome back through the WelbeVexNavigator callbacks.
 * onCreate fills the request and buyMode fields from intent extras. The swipe handler and
 * openOrderComplete read those fields again later, so both must be set before the user can swipe.
 * The swipe is disabled while a submission is pending and re-enabled only by onError. Each success
 * callback sends its analytics events and then starts the order-complete screen with the same
 * request.
 */
package com.pellator.Pluang.ui.assets.gold.welbeVex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityWelbeVexConfirmationBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;
import com.pellator.domain.utils.DateHelper;

import app.welbevex.listeners.WelbeVexConfirmationClickListener;
import analytics.ReferralCodeProvider;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Confirmation screen for one gold buy or sell. It reads the WelbeVexRequest from the
 * "serializable" extra, submits it when the swipe completes and opens the order-complete screen
 * once it succeeds.
 */
public class WelbeVexConfirmationActivity extends BaseActivity<WelbeVexViewModel> implements WelbeVexNavigator  {
    public static final int defaultFlag = 0;
    public WelbeVexViewModel viewModel;
    public ActivityWelbeVexConfirmationBinding binding;
    /**
     * Stays false unless the "isBuyMode" extra says otherwise. It chooses the header and labels,
     * whether OnBuyClick or OnSellClick is called, and which "mode" string the order-complete
     * screen receives.
     */
    public boolean buyMode = false;
    /**
     * Set only when the "serializable" extra is present, otherwise it stays null. It is the object
     * submitted on swipe and forwarded unchanged to the order-complete screen.
     */
    public WelbeVexRequest request;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    // Performs the default back navigation for the given activity.
    public static void goBack(WelbeVexConfirmationActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelbeVexConfirmationBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        ((MainApplication)getApplicationContext()).getComponent().inject(this);
        WelbeVexViewModel viewModel =
                new ViewModelProvider(this, viewModelFactory).get(WelbeVexViewModel.class);
        this.viewModel = viewModel;
        // Buy and sell results come back through the WelbeVexNavigator callbacks of this
        // activity.
        this.viewModel.setReference(this);
        if (getIntent() != null) {
            // Amounts, labels and buyMode are filled only inside this branch, so without a request
            // the screen keeps its layout defaults and sell mode.
            if (getIntent().getSerializableExtra("serializable") != null) {
                UtilityKt.setLoadingLogoAnimation(binding.orderProcessing);
                request = (WelbeVexRequest) getIntent().getSerializableExtra("serializable");
                // The quantity row shows request.getAmount() in grams, while the total and amount
                // rows below both show getTotalPrice. The fee row shows the free text instead of a
                // number.
                binding.tvQuantity.setText(String.format(getString(R.string.gram_balance_format),NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(request.getAmount()))));
                binding.tvTotal.setText(String.format(getString(R.string.balance_display_format), NumberFormatHelper.formatLongForLocale(request.getTotalPrice())));
                binding.tvAmount.setText(String.format(getString(R.string.balance_display_format), NumberFormatHelper.formatLongForLocale(request.getTotalPrice())));
                binding.tvPaymentTypeValue.setText(getString(R.string.idr_balance));
                binding.tv2.setText(R.string.amount_text);
                binding.tvFee.setText(getString(R.string.free_text));
                // Read inside the request branch, so an "isBuyMode" extra is ignored when no
                // request was passed.
                buyMode = getIntent().getBooleanExtra("isBuyMode",false);
                binding.tvTotalHeading.setText(R.string.total);
                binding.tv3.setText(R.string.transaction_fee);
                if (buyMode) {
                    binding.header.headerText.setText(R.string.confirm_buy_text);
                    binding.tv1.setText(R.string.payment_method);
                } else {
                    binding.tv1.setText(R.string.paid_to_text);
                    binding.header.headerText.setText(R.string.confirm_sell_text);
                }
            }
            // Shown exactly as passed, as an already formatted string, whether or not a request
            // extra exists.
            if (getIntent().getStringExtra("tvEstimatedValue") != null){
                binding.tvEstimatedPriceValue.setText(getIntent().getStringExtra("tvEstimatedValue"));
            }
        }
        binding.header.backButton.setOnClickListener(new WelbeVexConfirmationClickListener(this, 0));
        UtilityKt.removeLinksUnderline(binding.tvInformation);
        // LinkMovementMethod makes link spans in the information text respond to taps. The click
        // listener set next handles taps on the view itself.
        binding.tvInformation.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvInformation.setOnClickListener(new WelbeVexConfirmationClickListener(this, 1));
        binding.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onUpdate() {

            }

            @Override
            public void onSwipeComplete() {
                // The check and the immediate disable mean a submission fires once per enabled
                // period. Further completions are ignored until onError turns the swipe back on.
                if (binding.swipeLayout.isSwipeEnabled()) {
                    binding.swipeLayout.setSwipeEnabled(false);
                    eventHelper.trackSwipe(buyMode,"Gold","Gold","Gold",null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null);
                    // Returns without a result. The outcome arrives later through onBuySuccess,
                    // onSellSuccess or onError.
                    if (buyMode) viewModel.OnBuyClick(request);
                    else viewModel.OnSellClick(request);

                }
            }

            @Override
            public void onSwipeStart() {

            }

            @Override
            public void onSwipeMove() {

            }

            @Override
            public void onSwipeEnd() {

            }
        });
        UtilityKt.setSwipeUpArrowAnimation(binding.swipeToComplete);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resets the swipe position and leaves the enabled flag alone, so after a successful
        // order the swipe stays disabled when the user returns here.
        binding.swipeLayout.close();
    }

    @Override
    public void onDataLoaded(WelbeVexActivityDataResponse response) {

    }

    @Override
    public void onBuySuccess(WelbeVexResponse response) {
        // The map and the bundle carry the same values for the two forms the tracker methods
        // accept.
        HashMap<String, Object> map = new HashMap<String, Object>();
        Bundle bundle = new Bundle();
        map.put("quantity", response.getQuantity());
        map.put("total_amount", response.getFinalAmount());
        map.put("buy_price", response.getUnitPrice());
        bundle.putDouble("quantity", response.getQuantity());
        bundle.putDouble("total_amount", response.getFinalAmount());
        bundle.putLong("buy_price", response.getUnitPrice());
        eventTracker.trackRevenueEvent("gold_buy_success",
                "IDR", response.getFinalAmount(), map, bundle);
        // Only the map is replaced. The bundle is reused, so the buy-success event below still
        // carries quantity, total_amount and buy_price in its bundle, alongside the referral
        // fields.
        map = new HashMap<>();
        map.put("product", "Gold");
        map.put("amount", response.getFinalAmount());
        @Nullable final String referralCode = ReferralCodeProvider.getReferralCode();
        // TextUtils.isEmpty is true for both null and "", so either case records referral false
        // and adds no referral_code.
        if (!TextUtils.isEmpty(referralCode)) {
            map.put("referral", true);
            map.put("referral_code", referralCode);
            bundle.putBoolean("referral", true);
            bundle.putString("referral_code", referralCode);
        } else {
            map.put("referral", false);
            bundle.putBoolean("referral", false);
        }
        eventTracker.trackBuySuccessIdr(response.getFinalAmount(), map, bundle);
        double final_amount = response.getFinalAmount();
        eventTracker.trackAppsFlyerProduct("af_purchase", "GOLD", "IDR");
        eventTracker.pushProfileProperty(DateHelper.formatDateSlash(response.getCreatedAt()), "recent_order_date");
        // Runs after every tracking call, so the order-complete screen opens only once the events
        // have been handed off.
        openOrderComplete();
    }

    @Override
    public void onSellSuccess(WelbeVexResponse response) {
        // Unlike the buy path, there are no referral fields and no purchase-tracker event here,
        // and the profile date is pushed before the revenue event.
        java.util.HashMap<String, Object> map = new HashMap<String, Object>();
        Bundle bundle = new Bundle();
        map.put("quantity", response.getQuantity());
        map.put("total_amount", response.getFinalAmount());
        map.put("sell_price", response.getUnitPrice());
        bundle.putDouble("quantity", response.getQuantity());
        bundle.putDouble("total_amount", response.getFinalAmount());
        bundle.putLong("sell_price", response.getUnitPrice());
        DateHelper.formatDateSlash(response.getCreatedAt());
        eventTracker.pushProfileProperty(DateHelper.formatDateSlash(response.getCreatedAt()), "recent_order_date");
        eventTracker.trackRevenueEvent("gold_sell_success",
                "IDR", response.getFinalAmount(), map, bundle);
        openOrderComplete();
    }

    @Override
    public void onError(ErrorModel errorModel) {
        // Puts the swipe back to its start and re-enables it, so the user can retry the same
        // request.
        binding.swipeLayout.close();
        binding.swipeLayout.setSwipeEnabled(true);
        // A status code of 0 shows no toast, so that error only resets the swipe.
        if (errorModel.getStatusCode() != 0) {
            Toast.makeText(this,errorModel.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both branches pass the same request and differ only in the "mode" value. The order-complete
     * screen compares it with "buy" case-insensitively.
     */
    public void openOrderComplete() {

        if (buyMode) {
            Intent intent =  new Intent(this, WelbeVexOrderCompleteActivity.class);
            intent.putExtra("serializable", request);
            intent.putExtra("mode", "buy");
            startActivity(intent);
        } else {
            Intent intent =  new Intent(this, WelbeVexOrderCompleteActivity.class);
            intent.putExtra("serializable", request);
            intent.putExtra("mode", "sell");
            startActivity(intent);
        }
    }

    /**
     * Wraps super.onBackPressed so the static goBack, which has no super of its own, can trigger
     * the default back behaviour.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
