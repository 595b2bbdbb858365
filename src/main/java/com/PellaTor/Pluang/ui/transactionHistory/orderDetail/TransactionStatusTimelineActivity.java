/*
 * Shows the status timeline of a single transaction. onCreate gets the injected factory and view
 * model, registers itself as the view model's reference, reads type and id from the intent, and
 * calls loadData, which shows the loading state and requests the timeline. onTimelineLoaded turns
 * the returned state changes into TransactionStatusModel rows for
 * TransactionStatusTimelineAdapter. For the "cashout" and "fund" types it makes one row per
 * response, in the order received. For every other type it builds a fixed withdrawal sequence by
 * looking up states by their toState name, and it also sets the headline text to the furthest step
 * reached.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityTransactionStatusTimelineBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.adapter.TransactionStatusTimelineAdapter;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;
import com.pellator.domain.utils.DateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TransactionStatusTimelineActivity extends BaseActivity<TransactionStatusTimelineViewModel> implements TransactionStatusTimelineNavigator {

    /**
     * Used as the id when the intent carries no "id" extra, so the request is then made with id 0.
     */
    public static final int DEFAULT_VALUE = 0;

    public String type;
    public long id = DEFAULT_VALUE;
    public ActivityTransactionStatusTimelineBinding binding;
    public TransactionStatusTimelineViewModel viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionStatusTimelineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((MainApplication) getApplicationContext()).component.injectTransactionStatusTimelineActivity(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TransactionStatusTimelineViewModel.class);
        viewModel.setReference(this);

        binding.header.headerText.setText(getString(R.string.status_text));

        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            id = getIntent().getLongExtra("id", DEFAULT_VALUE);
        }
        onViewModelCreated();
        loadData();
        binding.header.backButton.setOnClickListener(__ -> onBackPressed());
    }

    /**
     * Called by the view model once the timeline request succeeds.
     */
    @Override
    public void onTimelineLoaded(List<TransactionStatusTimelineDetailResponse> responseList) {
        // The loading state started in loadData is cleared first, so a null or empty list leaves
        // an empty screen with no spinner.
        hideLoading();
        if (responseList != null && !responseList.isEmpty()) {
            LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.cashOutItemRv.setLayoutManager(linerLayoutManager);
            binding.cashOutItemRv.setItemAnimator(new DefaultItemAnimator());

            ArrayList<TransactionStatusModel> listData = new ArrayList<>();
            // Keyed by toState, so if two responses share a state, the later one in the list wins.
            HashMap<String, TransactionStatusTimelineDetailResponse> detailResponseHashMap = new HashMap<>();
            for (TransactionStatusTimelineDetailResponse response : responseList) {
                detailResponseHashMap.put(response.getToState(), response);
            }
            // Compared without case; every other type, including null-free values such as "gold",
            // takes the fixed withdrawal sequence below.
            boolean isCashOut = type.equalsIgnoreCase("cashout") || type.equalsIgnoreCase("fund");
            if (isCashOut) {
                for (TransactionStatusTimelineDetailResponse response : responseList) {
                    TransactionStatusModel status = new TransactionStatusModel();
                    status.title = response.getTitle();
                    status.description = response.getDescription();
                    // A missing createdAt gives an empty date; otherwise the date is formatted in
                    // the device locale's language.
                    if (response.getCreatedAt() != null) {
                        status.dateText = DateHelper.formatDateTime(response.getCreatedAt(), getResources().getConfiguration().locale.getLanguage());
                    } else
                        status.dateText = "";
                    // The state type is compared without case: ACTIVATED marks the row reached,
                    // EXPIRED marks it reached and in error, and anything else leaves it not
                    // reached.
                    if (response.getStateType().equalsIgnoreCase("ACTIVATED")) {
                        status.isActive = true;
                        status.isError = false;
                    } else if (response.getStateType().equalsIgnoreCase("EXPIRED")) {
                        status.isActive = true;
                        status.isError = true;
                    } else {
                        status.isActive = false;
                        status.isError = false;
                    }
                    listData.add(status);
                }
            } else {
                // The first step is always added; it is marked reached and dated when REQUESTED is
                // present, and otherwise not reached and labelled as estimated.
                if (detailResponseHashMap.containsKey("REQUESTED")) {
                    String title = getString(R.string.withdrawal_initiated_text);
                    String subtitle = DateHelper.formatDateTime(detailResponseHashMap.get("REQUESTED").getCreatedAt(), getResources().getConfiguration().locale.getLanguage());
                    String desc = "";
                    listData.add(new TransactionStatusModel(true, title, subtitle, desc, false));
                    // Each reached step below overwrites this headline, so it ends on the furthest
                    // state found; for example, with REQUESTED and IN_PROCESS present but no
                    // GOLD_READY, it shows the printing gold text.
                    binding.dateValueTv.setText(getString(R.string.withdrawal_initiated_text) + " !");
                } else {
                    String title = getString(R.string.withdrawal_initiated_text);
                    String subtitle = getString(R.string.estimated_text);
                    String desc = "";
                    listData.add(new TransactionStatusModel(false, title, subtitle, desc, false));

                    binding.dateValueTv.setText(getString(R.string.withdrawal_process_text) + " !");
                }

                // A REJECTED state ends the sequence at two rows, with the second marked reached,
                // in error, and carrying the support text; the three later steps are then not
                // added.
                if (detailResponseHashMap.containsKey("REJECTED")) {
                    String title = getString(R.string.withdrawal_rejected_text);
                    String subtitle = DateHelper.formatDateTime(detailResponseHashMap.get("REJECTED").getCreatedAt(), getResources().getConfiguration().locale.getLanguage());
                    String desc = getString(R.string.contact_cs_for_support_text);
                    listData.add(new TransactionStatusModel(true, title, subtitle, desc, true));

                    binding.dateValueTv.setText(getString(R.string.withdrawal_rejected_text) + " !");
                } else {

                    // Without a rejection, three more steps follow in a fixed order, each reached
                    // only when its state is present. For example, REQUESTED plus IN_PROCESS gives
                    // four rows: two reached and two estimated.
                    if (detailResponseHashMap.containsKey("IN_PROCESS")) {
                        String title = getString(R.string.printing_gold_text);
                        String subtitle = DateHelper.formatDateTime(detailResponseHashMap.get("IN_PROCESS").getCreatedAt(), getResources().getConfiguration().locale.getLanguage());
                        String desc = getString(R.string.review_payment_desc);
                        listData.add(new TransactionStatusModel(true, title, subtitle, desc, false));

                        binding.dateValueTv.setText(getString(R.string.printing_gold_text) + " !");
                    } else {
                        // A step that has not been reached does not change the headline text.
                        String title = getString(R.string.printing_gold_text);
                        String subtitle = getString(R.string.estimated_text);
                        String desc = "";
                        listData.add(new TransactionStatusModel(false, title, subtitle, desc, false));
                    }
                    if (detailResponseHashMap.containsKey("GOLD_READY")) {
                        String title = getString(R.string.gold_shipped_text);
                        String subtitle = DateHelper.formatDateTime(detailResponseHashMap.get("GOLD_READY").getCreatedAt(), getResources().getConfiguration().locale.getLanguage());
                        String desc = "";
                        listData.add(new TransactionStatusModel(true, title, subtitle, desc, false));

                        binding.dateValueTv.setText(getString(R.string.gold_shipped_text) + " !");
                    } else {
                        String title = getString(R.string.gold_shipped_text);
                        String subtitle = getString(R.string.estimated_text);
                        String desc = "";
                        listData.add(new TransactionStatusModel(false, title, subtitle, desc, false));
                    }
                    if (detailResponseHashMap.containsKey("DELIVERED")) {
                        String title = getString(R.string.gold_delivered_text);
                        String subtitle = DateHelper.formatDateTime(detailResponseHashMap.get("DELIVERED").getCreatedAt(), getResources().getConfiguration().locale.getLanguage());
                        String desc = "";
                        listData.add(new TransactionStatusModel(true, title, subtitle, desc, false));
                        binding.dateValueTv.setText(getString(R.string.gold_delivered_text) + " !");
                    } else {
                        String title = getString(R.string.gold_delivered_text);
                        String subtitle = getString(R.string.estimated_text);
                        String desc = "";
                        listData.add(new TransactionStatusModel(false, title, subtitle, desc, false));
                    }
                }
            }
            // The adapter gets the rows in the order they were added, which is the order they
            // appear on screen.
            TransactionStatusTimelineAdapter adapter = new TransactionStatusTimelineAdapter(TransactionStatusTimelineActivity.this, listData, false);
            binding.cashOutItemRv.setAdapter(adapter);
            binding.cashOutItemRv.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onError(ErrorModel error) {
        hideLoading();
        // An error with statusCode 0 only clears the loading state, with no toast.
        if(error.statusCode!=0)
            Toast.makeText(getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        // type and id come from the intent as read in onCreate, with id left at DEFAULT_VALUE when
        // it was absent.
        viewModel.getTransactionListApi(type, id);
    }
}
