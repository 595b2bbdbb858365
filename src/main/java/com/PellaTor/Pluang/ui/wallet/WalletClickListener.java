/*
 * Handles wallet screen clicks, choosing behaviour from the action code fixed at construction.
 * Code 0 tracks an event and opens wallet transaction history, code 1 builds and shows the voucher
 * bottom sheet, and any other code submits the entered voucher. Code 1 stores the dialog, edit
 * text and OK button on the fragment and gives the button a listener with code 2. Submission
 * therefore reads the views that the most recent code-1 click created. The fragment provides event
 * tracking, shared preferences and the view model that receives the top-up request.
 */
package com.pellator.Pluang.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity;
import com.pellator.Pluang.utils.events.EventTracker;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest;

import java.util.Date;
import java.util.HashMap;

public final class WalletClickListener implements View.OnClickListener {
  /**
   * 0 means transactions, 1 means the voucher dialog, and anything else means submit.
   */
  public final int action;
  public final MasterWalletFragment fragment;

  public WalletClickListener(MasterWalletFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case MasterWalletFragment.DEFAULT_CODE:
        if (!fragment.isAdded() || fragment.getActivity() == null) return;

        HashMap<String, Object> eventProperties = new HashMap<>();
        Bundle bundle = new Bundle();
        // The same source value goes into both the map and the bundle, which are tracked together
        // under one event name.
        eventProperties.put(EventTracker.keySource, "wallet");
        bundle.putString(EventTracker.keySource, "wallet");

        fragment.eventHelper.
            trackEventWithParamsAndBundle("transactions_button_clicked", eventProperties,
                bundle);

        Intent intent = NewTransactionActivity.Companion
            .intentForTransactionType(fragment.getActivity(), "Wallet");

        fragment.startActivity(intent);
        break;
      case 1:
        if (!fragment.isAdded() || fragment.getActivity() == null) return;
        // Each click builds a new dialog and replaces the fragment's dialog, edit text and button
        // references.
        fragment.voucherDialog =
            new BaseBottomSheetDialog(fragment.requireActivity(), R.layout.bottom_dialog_for_voucher,
                true);
        fragment.voucherCodeEditText = fragment.voucherDialog.findViewById(R.id.voucher_code_et);
        fragment.okButton = fragment.voucherDialog.findViewById(R.id.ok_btn);

        if (fragment.isAdded() && fragment.getActivity() != null) {
          // With no stored time the default is 0, so the elapsed minutes are huge and the blocked
          // branch is skipped.
          long savedTimeInMillis = fragment.sharedPreferenceHelper2.samplePreference.sharedPreferences
              .getLong("voucher_block_user_time", 0L);
          long timeDifference = new Date().getTime() - savedTimeInMillis;
          // Integer division truncates: 3,659,999 ms gives 60 minutes and stays blocked, while
          // 3,660,000 ms gives 61 and unblocks.
          long elapsedMinutes = timeDifference / (60 * 1000);
          if (elapsedMinutes <= fragment.voucherBlockMinutes) {
            fragment.okButton.setClickable(false);
            fragment.okButton.setActivated(false);
            // When blocked, the OK button is hidden, the field is disabled with the blocked hint,
            // and the soft keyboard is kept hidden.
            fragment.okButton.setVisibility(View.GONE);
            fragment.voucherCodeEditText.requestFocus();
            fragment.voucherCodeEditText.setHint(fragment.getString(R.string.blocked_voucher_text));
            fragment.voucherCodeEditText.setEnabled(false);
            fragment.requireActivity()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
          } else {
            fragment.okButton.setClickable(true);
            fragment.okButton.setActivated(true);
          }
        }
        // These run after either branch, so the button always starts disabled and only the text
        // watcher below enables it.
        fragment.okButton.setActivated(false);
        fragment.okButton.setEnabled(false);
        fragment.okButton.setClickable(false);

        // Code 2 matches no case, so this button's click reaches the default submit branch.
        fragment.okButton.setOnClickListener(new WalletClickListener(fragment, 2));

        fragment.voucherCodeEditText.addTextChangedListener(new TextWatcher() {
          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed length is used, so whitespace-only input keeps the button disabled.
            if (fragment.voucherCodeEditText.getText().toString().trim().length() > 0) {
              fragment.okButton.setActivated(true);
              fragment.okButton.setClickable(true);
              fragment.okButton.setEnabled(true);
            } else {
              fragment.okButton.setActivated(false);
              fragment.okButton.setClickable(false);
              fragment.okButton.setEnabled(false);
            }
          }

          @Override public void afterTextChanged(Editable s) {
          }
        });

        fragment.voucherDialog.show();

        break;
      default:
        // Trimmed again here; an empty code returns before any state changes or tracking.
        String voucherCode = fragment.voucherCodeEditText.getText().toString().trim();
        if (voucherCode.length() == 0) return;
        // Disabling the button before sending means further taps do nothing while this submission
        // proceeds.
        fragment.okButton.setClickable(false);
        fragment.okButton.setActivated(false);
        fragment.okButton.setEnabled(false);
        fragment.resetActivityState();
        //------------------------------------------------------------------------------------
        HashMap<String, Object> eventProperties1 = new HashMap<>();
        eventProperties1.put("top_up_type", "voucher & e wallet");
        eventProperties1.put("top_up_method", "Voucher");
        eventProperties1.put("top_up_provider", "E-voucher");
        Bundle bundle1 = new Bundle();
        bundle1.putString("top_up_type", "voucher & e wallet");
        bundle1.putString("top_up_method", "Voucher");
        bundle1.putString("top_up_provider", "E-voucher");
        fragment.eventHelper
            .trackEventWithParamsAndBundle("topup_method_clicked", eventProperties1, bundle1);
        //------------------------------------------------------------------------------------
        fragment.viewModel.doVoucherTopUp(new VoucherTopUpRequest(voucherCode));
        AppCompatDialog voucherDialog = fragment.voucherDialog;
        if (voucherDialog != null) voucherDialog.dismiss();
        break;
    }
  }
}
