/*
 * Wraps an inflated activity_missions_detail view tree in a typed holder. inflate builds the tree
 * and bind looks up each required child by id, then passes them all to the private constructor.
 * After that, callers reach views through the public final fields instead of calling findViewById
 * again. Lookup stops at the first absent id, and that id becomes a readable resource name in the
 * exception, so a layout that lost a required view fails at bind time rather than at first use.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_missions_detail.
 */
public final class ActivityMissionsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMissionsDetails;

  /**
   * Nested binding for the included header, built from the view carrying R.id.header; the header's
   * own child views are reached through this object, not as fields of this class.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final View missionsDetails;

  @NonNull
  public final ShimmerFrameLayout missionsShimmerLayout;

  @NonNull
  public final RecyclerView rvMissionsDetails;

  @NonNull
  public final AppCompatTextView tvCompleteMissions;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvMissionsDetailsDescription;

  @NonNull
  public final AppCompatTextView tvMissionsDetailsTitle;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  /**
   * Private, so every instance comes from bind and has passed the null check for each view it
   * stores.
   */
  private ActivityMissionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMissionsDetails,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull View missionsDetails,
      @NonNull ShimmerFrameLayout missionsShimmerLayout,
      @NonNull RecyclerView rvMissionsDetails,
      @NonNull AppCompatTextView tvCompleteMissions,
      @NonNull AppCompatTextView tvDisclaimer,
      @NonNull AppCompatTextView tvMissionsDetailsDescription,
      @NonNull AppCompatTextView tvMissionsDetailsTitle,
      @NonNull AppCompatTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.btnMissionsDetails = btnMissionsDetails;
    this.header = header;
    this.missionsDetails = missionsDetails;
    this.missionsShimmerLayout = missionsShimmerLayout;
    this.rvMissionsDetails = rvMissionsDetails;
    this.tvCompleteMissions = tvCompleteMissions;
    this.tvDisclaimer = tvDisclaimer;
    this.tvMissionsDetailsDescription = tvMissionsDetailsDescription;
    this.tvMissionsDetailsTitle = tvMissionsDetailsTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params; the
    // caller still has to place getRoot() on screen itself, for example with setContentView.
    View root = inflater.inflate(R.layout.activity_missions_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityMissionsDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // absent.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor call and falls to
    // the error path below, while reaching the return means every view was found.
    missingId: {
      id = R.id.btn_missions_details;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when no view carries the id.
      AppCompatButton btnMissionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionsDetails == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Reached only after the header view was found, so the nested bind always receives a
      // non-null view.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.missions_details;
      View missionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (missionsDetails == null) {
        break missingId;
      }

      id = R.id.missions_shimmer_layout;
      ShimmerFrameLayout missionsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_missions_details;
      RecyclerView rvMissionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvMissionsDetails == null) {
        break missingId;
      }

      id = R.id.tv_complete_missions;
      AppCompatTextView tvCompleteMissions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMissions == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_missions_details_description;
      AppCompatTextView tvMissionsDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionsDetailsDescription == null) {
        break missingId;
      }

      id = R.id.tv_missions_details_title;
      AppCompatTextView tvMissionsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type would throw
      // ClassCastException here even with all ids present.
      return new ActivityMissionsDetailBinding((ConstraintLayout) rootView, btnMissionsDetails, binding_header, missionsDetails, missionsShimmerLayout, rvMissionsDetails, tvCompleteMissions, tvDisclaimer, tvMissionsDetailsDescription, tvMissionsDetailsTitle, tvTermsAndConditions);
    }
    // The String named missingId does not clash with the label of the same name, because Java
    // keeps labels and variables apart. getResourceName expands the int id, so a missing
    // tv_disclaimer yields a message ending in id/tv_disclaimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
