/*
 * Shows the cost of one installment of a gold loan passed in as JSON, then pays it when the user
 * completes a swipe. onCreate injects the factory, builds the view model and registers this
 * activity as its reference. The swipe callback runs the view model's pay use case, and its result
 * comes back through that reference to onPaySuccess or onError. The swipe-enabled flag keeps one
 * payment in flight: it is switched off when a payment starts and switched back on only by
 * onError. On success the result is handed to the completion screen as string extras, and this
 * screen finishes.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityEldaVelInstallmentConfirmationBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelPayInstallmentResponse;
import com.pellator.domain.usecases.assets.gold.eldaVel.PayEldaVelInstallmentUseCase;
import com.pellator.domain.utils.DateHelper;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Confirms and pays one gold loan installment. A swipe starts the payment, and the outcome comes
 * back through the EldaVelInstallmentNavigator callbacks.
 */
@Instrumented
public class EldaVelInstallmentConfirmationActivity extends BaseAppCompatActivity
        implements EldaVelInstallmentNavigator {
    /**
     * Status code of an ErrorModel for which onError shows no toast.
     */
    private static final int DEFAULT_CODE = 0;
    public ActivityEldaVelInstallmentConfirmationBinding viewBinding;
    public String paidOnDate;
    /**
     * Installment payment id sent to the pay use case; it is set from installmentData at swipe
     * time and kept between swipes.
     */
    public long paymentId;
    public String loanId;
    /**
     * 1-based installment number as a string, taken from the "installmentIndex" extra.
     */
    public String installmentIndex;
    public EldaVelDetailResponse loanDetail;
    public EldaVelInstallmentPayViewModel viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityEldaVelInstallmentConfirmationBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        ((MainApplication) getApplicationContext()).component.inject(this);
        // viewModelFactory is only set by the component.inject call above, so the injection
        // must run before this line.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EldaVelInstallmentPayViewModel.class);
        // Registers this activity as the navigator that the pay callbacks reach through
        // getReference.
        viewModel.setReference(this);
        viewBinding.header.headerText.setText(getResources().getString(R.string.pay_installment));
        setupScreen();
        UtilityKt.setLoadingLogoAnimation(viewBinding.iv);
        viewBinding.header.backButton.setOnClickListener(v -> {
            finish();
        });

        if (getIntent() != null) {
            // Gson returns null for a null JSON string, so a missing "data" extra skips the block
            // below.
            loanDetail = new Gson().fromJson(getIntent().getStringExtra("data"), EldaVelDetailResponse.class);
            loanId = getIntent().getStringExtra("loanId");
            installmentIndex = getIntent().getStringExtra("installmentIndex");
            if (loanDetail != null && loanId != null){
                viewBinding.loanIdValue.setText(loanId);
                // An admin fee of zero is shown as the free label instead of a number.
                if (loanDetail.adminFee == 0) {
                    viewBinding.adminFeeTv.setText(getString(R.string.free));
                } else {
                    viewBinding.adminFeeTv.setText(String.valueOf(loanDetail.adminFee));
                }
                // installmentIndex is 1-based, so "2" reads installmentData.get(1); with an
                // installment amount of 500000 and an admin fee of 5000, the total shown is the
                // rupiah form of 505000. A non-numeric index throws NumberFormatException here.
                viewBinding.firstPaymentTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanDetail.installmentData.get(Integer.parseInt(installmentIndex) - 1).installmentAmount + loanDetail.adminFee)));
                viewBinding.tv4.setText(getString(R.string.installment) + installmentIndex);
                viewBinding.initialDepositTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanDetail.installmentData.get(Integer.parseInt(installmentIndex) - 1).installmentAmount)));
                viewBinding.loanValueTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanDetail.totalAmount)));
                viewBinding.monthlyInstallmentValueTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanDetail.installmentData.get(1).installmentAmount)));
            }
        }
        viewBinding.swipeToProceed.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onSwipeStart() {

            }

            @Override
            public void onSwipeProgress() {
            }

            @Override
            public void onSwipeCancel() {


            }

            @Override
            public void onSwipeComplete() {
                // Ignores a completed swipe while a payment is already running, because the flag
                // is switched off just below when a payment starts.
                if (viewBinding.swipeToProceed.isSwipeEnabled()) {
                    CreateEldaVelRequest request = new CreateEldaVelRequest();
                    request.setPartnerReference(UUID.randomUUID().toString());
                    request.setGoldAmount(loanDetail.eldaVelAmount);
                    request.setUnitPrice(0L);
                    request.setTenure(loanDetail.tenure);
                    // Each unpaid installment with a payment id overwrites paymentId, so the last
                    // match in list order is used; if none match, the previous value stays, which
                    // is 0 on the first swipe.
                    for (int i = 0; i < loanDetail.installmentData.size(); i++) {
                        if (loanDetail.installmentData.get(i).status.equalsIgnoreCase("UNPAID")
                                && loanDetail.installmentData.get(i).installmentPaymentId != null) {
                            paymentId = loanDetail.installmentData.get(i).installmentPaymentId;
                        }

                    }
                    // Disabled before the call starts; only onError turns it back on, because
                    // success leaves the screen.
                    viewBinding.swipeToProceed.setSwipeEnabled(false);
                    viewModel.payInstallmentUseCase.execute(new DisposableSingleObserver<EldaVelPayInstallmentResponse>() {
                        @Override
                        public void onSuccess(EldaVelPayInstallmentResponse response) {
                            // Results go through the registered reference rather than to this
                            // activity directly, and they are dropped when the reference is null.
                            if (viewModel.getReference() != null) {
                                viewModel.getReference().onPaySuccess(response);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (viewModel.getReference() != null) {
                                viewModel.getReference().onError(ErrorHelper.fromThrowable(throwable));
                            }
                        }
                    }, new PayEldaVelInstallmentUseCase.Params(paymentId));
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onUpdate() {

            }
        });

        UtilityKt.setSwipeUpArrowAnimation(viewBinding.swipeToComplete);
    }

    /** Before any payment: the swipe is on, so a completed swipe starts one. */
    private void setupScreen() {
        viewBinding.swipeToProceed.setSwipeEnabled(true);
    }

    @Override
    public final void onPaySuccess(EldaVelPayInstallmentResponse response) {
        if (response != null) {
            // Formats the paid-on date with the language code of the current locale.
            paidOnDate = DateHelper.formatDate(response.data.data.paymentInstallmentPaidOn,getResources().getConfiguration().locale.getLanguage());
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("amount", response.data.data.paymentInstallmentAmount);
            // Tracks the success event with the paid amount both as a long value and inside the
            // properties map.
            eventTracker.trackPriceEventIdr("gold_loan_installment_pay_now_success", response.data.data.paymentInstallmentAmount.longValue(), hashMap);
            String loanIdValue = String.valueOf(response.data.data.eldaVelId);
            String loanValue = String.valueOf(response.data.data.totalGoldPrice);
            String totalPayment = String.valueOf(response.data.data.paymentInstallmentAmount);
            String date = paidOnDate;
            // The keys below must match the ones EldaVelInstallmentCompleteActivity reads, and
            // every value is passed as a string.
            final Intent intent = new Intent(this, EldaVelInstallmentCompleteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loanId", loanIdValue);
            bundle.putString("loanValue", loanValue);
            bundle.putString("totalPayment", totalPayment);
            bundle.putString("date", date);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes this screen, so pressing back on the result screen does not return
            // to an installment that is already paid.
            finish();
        }
    }

    @Override
    public final void onError(ErrorModel error) {
        // Re-enables the swipe and resets it so the user can try the payment again.
        viewBinding.swipeToProceed.setSwipeEnabled(true);
        viewBinding.swipeToProceed.close(false);
        // Errors whose status code is 0 are not shown to the user.
        if (error.getStatusCode() != DEFAULT_CODE) {
            Toast.makeText(getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
