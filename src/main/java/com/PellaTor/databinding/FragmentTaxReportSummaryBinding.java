/*
 * Exposes the views of the tax report summary screen as final fields: filter fields, shimmer
 * placeholders, empty-state texts, an item container and a send button. inflate builds the tree
 * from R.layout.fragment_tax_report_summary. bind resolves each required id in order and wraps the
 * header include in HeaderLayoutBackButtonTextCenterBinding. tilDate and tilCategory have no
 * lookups of their own, because the constructor points them at the year and asset input layouts. A
 * missing view makes bind throw NullPointerException with the resource name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.fragment_tax_report_summary.
 */
public final class FragmentTaxReportSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with id actv_asset must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView actvAsset;

  @NonNull
  public final AppCompatTextView actvYear;

  @NonNull
  public final AppCompatButton btnSendEmail;

  /**
   * A nested binding built from the included header view. Its own required ids are checked when
   * bind reaches R.id.header.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextInputLayout tilAsset;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEmptyStateDescription;

  @NonNull
  public final AppCompatTextView tvEmptyStateTitle;

  @NonNull
  public final AppCompatTextView tvSummaryDisclaimer;

  @NonNull
  public final AppCompatTextView tvTaxSummary;

  @NonNull
  public final View viewSummaryDivider;

  /** The year and asset fields again, under the names the tax report's state observer reads. */
  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerFilters;

  @NonNull
  public final ShimmerFrameLayout shimmerSummary;

  @NonNull
  public final ConstraintLayout clPromoCard;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes no tilDate or tilCategory argument. Those two fields are filled from tilYear and
   * tilAsset in the body.
   */
  private FragmentTaxReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAsset,
      @NonNull AppCompatTextView actvYear,
      @NonNull AppCompatButton btnSendEmail,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LinearLayout llItems,
      @NonNull TextInputLayout tilAsset,
      @NonNull TextInputLayout tilYear,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvEmptyStateDescription,
      @NonNull AppCompatTextView tvEmptyStateTitle,
      @NonNull AppCompatTextView tvSummaryDisclaimer,
      @NonNull AppCompatTextView tvTaxSummary,
      @NonNull View viewSummaryDivider,
      @NonNull ShimmerFrameLayout shimmerFilters,
      @NonNull ShimmerFrameLayout shimmerSummary,
      @NonNull ConstraintLayout clPromoCard,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actvAsset = actvAsset;
    this.actvYear = actvYear;
    this.btnSendEmail = btnSendEmail;
    this.header = header;
    this.llItems = llItems;
    this.tilAsset = tilAsset;
    this.tilYear = tilYear;
    this.tvDescription = tvDescription;
    this.tvEmptyStateDescription = tvEmptyStateDescription;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
    this.tvSummaryDisclaimer = tvSummaryDisclaimer;
    this.tvTaxSummary = tvTaxSummary;
    this.viewSummaryDivider = viewSummaryDivider;
    // These are aliases, not copies: tilDate and tilYear refer to one TextInputLayout, so an error
    // or hint set through either appears on the same field. The same holds for tilCategory and
    // tilAsset.
    this.tilDate = tilYear;
    this.tilCategory = tilAsset;
    this.shimmerFilters = shimmerFilters;
    this.shimmerSummary = shimmerSummary;
    this.clPromoCard = clPromoCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the result is the inflated root itself, then adds it to
   * parent only when asked. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentTaxReportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tax_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order, from actv_asset through tv_title, and reports the first one
   * not found. Example: if only shimmer_summary is missing, every earlier check passes, id is set
   * to R.id.shimmer_summary, and the thrown message names that resource.
   */
  @NonNull
  public static FragmentTaxReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actv_asset;
      AppCompatTextView actvAsset = ViewBindings.findChildViewById(rootView, id);
      if (actvAsset == null) {
        break missingId;
      }

      id = R.id.actv_year;
      AppCompatTextView actvYear = ViewBindings.findChildViewById(rootView, id);
      if (actvYear == null) {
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
      // The header's own bind runs before ll_items is looked up, so a view missing inside the
      // header is reported first.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      // The TextInputLayout found here also backs tilCategory, and the one for til_year also backs
      // tilDate. Neither alias has a separate id.
      id = R.id.til_asset;
      TextInputLayout tilAsset = ViewBindings.findChildViewById(rootView, id);
      if (tilAsset == null) {
        break missingId;
      }

      id = R.id.til_year;
      TextInputLayout tilYear = ViewBindings.findChildViewById(rootView, id);
      if (tilYear == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_description;
      AppCompatTextView tvEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      AppCompatTextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary_disclaimer;
      AppCompatTextView tvSummaryDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_tax_summary;
      AppCompatTextView tvTaxSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxSummary == null) {
        break missingId;
      }

      id = R.id.view_summary_divider;
      View viewSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSummaryDivider == null) {
        break missingId;
      }
      // Both shimmer placeholders are required, so the layout must declare shimmer_filters and
      // shimmer_summary even if a screen keeps one hidden.
      id = R.id.shimmer_filters;
      ShimmerFrameLayout shimmerFilters = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFilters == null) {
        break missingId;
      }

      id = R.id.shimmer_summary;

      ShimmerFrameLayout shimmerSummary = ViewBindings.findChildViewById(rootView, id);

      if (shimmerSummary == null) {

        break missingId;

      }


      id = R.id.cl_promo_card;


      ConstraintLayout clPromoCard = ViewBindings.findChildViewById(rootView, id);


      if (clPromoCard == null) {


        break missingId;


      }



      // tv_title is the last lookup, so it is reported only when every earlier view is present.
      id = R.id.tv_title;



      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);



      if (tvTitle == null) {



        break missingId;



      }




      // The arguments follow the constructor's parameter order, which puts shimmerFilters,
      // shimmerSummary, clPromoCard and tvTitle after viewSummaryDivider. Reordering either side
      // silently swaps views of the same type.
      return new FragmentTaxReportSummaryBinding((ConstraintLayout) rootView, actvAsset, actvYear, btnSendEmail, binding_header, llItems, tilAsset, tilYear, tvDescription, tvEmptyStateDescription, tvEmptyStateTitle, tvSummaryDisclaimer, tvTaxSummary, viewSummaryDivider, shimmerFilters, shimmerSummary, clPromoCard, tvTitle);
    }
    // id still holds the failed lookup's resource. getResourceName expands it for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
