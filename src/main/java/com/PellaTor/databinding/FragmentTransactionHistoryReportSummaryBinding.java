/*
 * Binds the fragment_transaction_history_report_summary layout to typed fields. These are two
 * MaterialAutoCompleteTextView and two TextInputLayout views, two CustomChipTabLayout views, a
 * button, a divider, and an included header with its own binding. inflate builds the views and
 * hands the root to bind. bind finds each required id in order and throws a NullPointerException
 * naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTransactionHistoryReportSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvEndDate;

  @NonNull
  public final MaterialAutoCompleteTextView actvStartDate;

  @NonNull
  public final AppCompatButton btnSendEmail;

  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  /**
   * tabLayout and tabTimeFrames are both CustomChipTabLayout, read from tab_layout and
   * tab_time_frames, so they are two distinct views that a swapped constructor argument would
   * silently exchange.
   */
  @NonNull
  public final CustomChipTabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomChipTabLayout tabTimeFrames;

  /**
   * actvEndDate and actvStartDate are both MaterialAutoCompleteTextView, and tilEndDate and tilStartDate are
   * both TextInputLayout. In each pair the E entry comes first. Keep that order when calling,
   * because a swap compiles without error.
   */
  public FragmentTransactionHistoryReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvEndDate,
      @NonNull MaterialAutoCompleteTextView actvStartDate, @NonNull AppCompatButton btnSendEmail,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull CustomChipTabLayout tabLayout, @NonNull TextInputLayout tilEndDate,
      @NonNull TextInputLayout tilStartDate, @NonNull View divider,
      @NonNull CustomChipTabLayout tabTimeFrames) {
    // Plain assignments with no checks. bind supplies the arguments in the order that keeps each
    // pair apart.
    this.rootView = rootView;
    this.actvEndDate = actvEndDate;
    this.actvStartDate = actvStartDate;
    this.btnSendEmail = btnSendEmail;
    this.header = header;
    this.tabLayout = tabLayout;
    this.tilEndDate = tilEndDate;
    this.tilStartDate = tilStartDate;
    this.divider = divider;
    this.tabTimeFrames = tabTimeFrames;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching so that bind gets the new root. With attachToParent
   * true, addView needs parent to be non-null.
   */
  @NonNull
  public static FragmentTransactionHistoryReportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_history_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required ids in the order below, setting id before each lookup so the exception can
   * name the first one that is absent.
   */
  @NonNull
  public static FragmentTransactionHistoryReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actv_end_date;
      MaterialAutoCompleteTextView actvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (actvEndDate == null) {
        break missingId;
      }

      id = R.id.actv_start_date;
      MaterialAutoCompleteTextView actvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (actvStartDate == null) {
        break missingId;
      }

      id = R.id.btn_send_email;
      AppCompatButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's view is handed to its own binding's bind. Only its nested binding, not the
      // raw View, is kept.
      HeaderLayoutWithBackButtonWithOutTextBinding binding_header = HeaderLayoutWithBackButtonWithOutTextBinding.bind(header);

      id = R.id.tab_layout;
      CustomChipTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.til_end_date;
      TextInputLayout tilEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.til_start_date;
      TextInputLayout tilStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_time_frames;
      CustomChipTabLayout tabTimeFrames = ViewBindings.findChildViewById(rootView, id);
      if (tabTimeFrames == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root and runs only after every lookup has passed.
      return new FragmentTransactionHistoryReportSummaryBinding((ConstraintLayout) rootView, actvEndDate, actvStartDate, btnSendEmail, binding_header, tabLayout, tilEndDate, tilStartDate, divider, tabTimeFrames);
    }
    // Only a break reaches this line. id still holds the failed lookup, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
