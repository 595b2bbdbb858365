/*
 * Binds the children of an inflated layout to typed, final fields so callers reach them without
 * their own findViewById calls. Instances come only from inflate or bind. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id in a
 * fixed order and passes them all to the private constructor. The first id that is not found
 * aborts binding with a NullPointerException naming that id, so a returned object never holds a
 * null view.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_create_elda_vel_installment: the gram and tenure options of a gold
 * instalment plan, its calculated figures and the review button.
 */
public final class ActivityCreateEldaVelInstallmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReview;

  @NonNull
  public final ConstraintLayout clBannerTop;

  /**
   * Binding of an included layout rather than a raw view: bind wraps the view found under
   * R.id.header in that layout's own binding class, so the header's children are reached through
   * this field's members.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView rvQuantity;

  @NonNull
  public final RecyclerView rvTenure;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvEldaVelDescription;

  @NonNull
  public final AppCompatTextView tvFirstPayment;

  @NonNull
  public final AppCompatTextView tvFixedMonthlyPayment;

  @NonNull
  public final AppCompatTextView tvGoldPrice;

  @NonNull
  public final AppCompatTextView tvLoanAmount;

  @NonNull
  public final AppCompatTextView tvLoanPeriod;

  @NonNull
  public final AppCompatTextView tvTotalGoldPrice;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given, and
   * bind has already checked every one of them for null.
   */
  private ActivityCreateEldaVelInstallmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnReview, @NonNull ConstraintLayout clBannerTop, @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView rvQuantity, @NonNull RecyclerView rvTenure, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvEldaVelDescription, @NonNull AppCompatTextView tvFirstPayment, @NonNull AppCompatTextView tvFixedMonthlyPayment, @NonNull AppCompatTextView tvGoldPrice, @NonNull AppCompatTextView tvLoanAmount, @NonNull AppCompatTextView tvLoanPeriod, @NonNull AppCompatTextView tvTotalGoldPrice) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.clBannerTop = clBannerTop;
    this.header = header;
    this.mainLayout = mainLayout;
    this.rvQuantity = rvQuantity;
    this.rvTenure = rvTenure;
    this.shimmerLayout = shimmerLayout;
    this.tvEldaVelDescription = tvEldaVelDescription;
    this.tvFirstPayment = tvFirstPayment;
    this.tvFixedMonthlyPayment = tvFixedMonthlyPayment;
    this.tvGoldPrice = tvGoldPrice;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanPeriod = tvLoanPeriod;
    this.tvTotalGoldPrice = tvTotalGoldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout attributes until
   * the caller adds it to a container.
   */
  @NonNull
  public static ActivityCreateEldaVelInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEldaVelInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build LayoutParams for the root from
    // parent, but leaves the attaching to the explicit addView below. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_create_elda_vel_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEldaVelInstallmentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // id of the view that was not found.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below. The return is reached only when all fourteen child lookups succeed.
    missingId: {
      id = R.id.btn_review;
      // findChildViewById searches beneath rootView, not rootView itself, and its generic result
      // is cast to the declared type on assignment. A view of another class under this id
      // therefore throws ClassCastException instead of taking the break.
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.cl_banner_top;
      ConstraintLayout clBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (clBannerTop == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its presence is checked here. Typed access to the
      // header comes from the nested binding built from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_quantity;
      RecyclerView rvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantity == null) {
        break missingId;
      }

      id = R.id.rv_tenure;
      RecyclerView rvTenure = ViewBindings.findChildViewById(rootView, id);
      if (rvTenure == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The shimmer and the two RecyclerViews above are only located here. Starting the shimmer or
      // attaching adapters is left to the code that holds this binding.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_elda_vel_description;
      AppCompatTextView tvEldaVelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEldaVelDescription == null) {
        break missingId;
      }

      id = R.id.tv_first_payment;
      AppCompatTextView tvFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPayment == null) {
        break missingId;
      }

      id = R.id.tv_fixed_monthly_payment;
      AppCompatTextView tvFixedMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.tv_gold_price;
      AppCompatTextView tvGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      id = R.id.tv_loan_amount;
      AppCompatTextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tv_loan_period;
      AppCompatTextView tvLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanPeriod == null) {
        break missingId;
      }

      id = R.id.tv_total_gold_price;
      AppCompatTextView tvTotalGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGoldPrice == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind throws ClassCastException for a root
      // of another view type even when every child is present.
      return new ActivityCreateEldaVelInstallmentBinding((ConstraintLayout) rootView, btnReview, clBannerTop, binding_header, mainLayout, rvQuantity, rvTenure, shimmerLayout, tvEldaVelDescription, tvFirstPayment, tvFixedMonthlyPayment, tvGoldPrice, tvLoanAmount, tvLoanPeriod, tvTotalGoldPrice);
    }
    // Example: if btn_review is found but cl_banner_top is not, the second break fires with id
    // still equal to R.id.cl_banner_top. The message then ends with that resource's full name, in
    // the package:id/cl_banner_top form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
