/*
 * Gives typed access to the views of the plan list screen. Both inflate methods lead to bind,
 * which looks up eleven child views under the root in a fixed order, wraps the included header in
 * its own binding and builds the object through the private constructor. The first view not found
 * stops binding with an exception naming its id. Once built, the object only holds these
 * references.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_elda_vel_list: the active and cancelled tabs of the user's gold
 * instalment plans, their list, the empty states and the button that starts a new plan.
 */
public final class ActivityEldaVelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clTabs;

  /**
   * Binding of the included header layout rather than a view; the header root is reached through
   * its getRoot.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivEmptyLayout;

  @NonNull
  public final AppCompatImageView ivEmptyViewTab;

  /**
   * Only found here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvLoans;

  @NonNull
  public final ShimmerFrameLayout transactionShimmerLayout;

  @NonNull
  public final AppCompatTextView tvActive;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEmptyLayout;

  @NonNull
  public final AppCompatTextView tvEmptyViewTab;

  /**
   * Private: bind is the only caller, and it passes views it has already found.
   */
  private ActivityEldaVelListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clTabs, @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull AppCompatImageView ivEmptyLayout, @NonNull AppCompatImageView ivEmptyViewTab, @NonNull RecyclerView rvLoans, @NonNull ShimmerFrameLayout transactionShimmerLayout, @NonNull AppCompatTextView tvActive, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEmptyLayout, @NonNull AppCompatTextView tvEmptyViewTab) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clTabs = clTabs;
    this.header = header;
    this.ivEmptyLayout = ivEmptyLayout;
    this.ivEmptyViewTab = ivEmptyViewTab;
    this.rvLoans = rvLoans;
    this.transactionShimmerLayout = transactionShimmerLayout;
    this.tvActive = tvActive;
    this.tvCancel = tvCancel;
    this.tvEmptyLayout = tvEmptyLayout;
    this.tvEmptyViewTab = tvEmptyViewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEldaVelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent; the parent, if any, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_elda_vel_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_tabs;
      ConstraintLayout clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because it is an include; the views inside it are resolved by
      // HeaderLayoutBackButtonTextCenterBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_empty_layout;
      AppCompatImageView ivEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty_view_tab;
      AppCompatImageView ivEmptyViewTab = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyViewTab == null) {
        break missingId;
      }

      id = R.id.rv_loans;
      RecyclerView rvLoans = ViewBindings.findChildViewById(rootView, id);
      if (rvLoans == null) {
        break missingId;
      }

      id = R.id.transaction_shimmer_layout;
      ShimmerFrameLayout transactionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_active;
      AppCompatTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty_layout;
      AppCompatTextView tvEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_view_tab;
      AppCompatTextView tvEmptyViewTab = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewTab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityEldaVelListBinding((ConstraintLayout) rootView, btnContinue, clTabs, binding_header, ivEmptyLayout, ivEmptyViewTab, rvLoans, transactionShimmerLayout, tvActive, tvCancel, tvEmptyLayout, tvEmptyViewTab);
    }
    // Example: if rv_loans is absent but the five views before it exist, id still holds
    // R.id.rv_loans and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
