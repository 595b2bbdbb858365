/*
 * Binds R.layout.fragment_quata_rel_review: six text views, a summary container, a confirm button
 * and an included header. Both inflate overloads end in bind, which looks up nine children by ID
 * in a fixed order. It wraps the header in its own binding and builds the binding with the root
 * cast to ConstraintLayout. The first missing ID ends bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentQuataRelReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Holds the nested binding for the included header, not the header view itself.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * Shares the ConstraintLayout type with rootView, but it is a separate view found below the
   * root.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView feeText;

  /**
   * Arguments are positional. Six AppCompatTextView parameters sit in the list, and two
   * ConstraintLayout ones, so swapping same-type neighbours compiles but misassigns the fields.
   */
  public FragmentQuataRelReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatTextView summaryText, @NonNull ConstraintLayout summaryLayout,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView feeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerSection = headerSection;
    this.detailText = detailText;
    this.confirmButton = confirmButton;
    this.summaryText = summaryText;
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
    this.feeText = feeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuataRelReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuataRelReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so bind receives the layout's own root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_quata_rel_review, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuataRelReviewBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Wrapped right after its null check. Any exception from the nested bind propagates before
      // detail_text is looked up.
      HeaderLayoutBackButtonTextCenterBinding binding_headerSection = HeaderLayoutBackButtonTextCenterBinding.bind(headerSection);

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. The cast runs here, so a root of another type
      // fails with ClassCastException.
      return new FragmentQuataRelReviewBinding((ConstraintLayout) rootView, titleText, subtitleText, binding_headerSection, detailText, confirmButton, summaryText, summaryLayout, amountText, feeText);
    }
    // For example, a missing fee_text lets eight lookups and the header bind succeed, breaks on
    // the ninth, and the message names fee_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
