/*
 * Connects the pro trading screen's views: a shimmer placeholder, a content frame, an included
 * header, an included feedback layout and a sub-header text under a ConstraintLayout root. bind
 * finds each child by ID and wraps the two included layouts in their own binding classes. It
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_pro.xml
 */
public final class ActivityCryptoBuySellProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  /**
   * The binding for the included feedback layout, created by LayoutBetaFeedbackBinding.bind.
   */
  @NonNull
  public final LayoutBetaFeedbackBinding layoutFeedback;

  @NonNull
  public final AppCompatTextView tvSubHeader;

  /**
   * After the root come shimmerLayout, contentFrame, headerLayout and layoutFeedback, and
   * tvSubHeader comes last. Callers must pass them in this order.
   */
  public ActivityCryptoBuySellProBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull FrameLayout contentFrame,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull LayoutBetaFeedbackBinding layoutFeedback,
      @NonNull AppCompatTextView tvSubHeader) {
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.layoutFeedback = layoutFeedback;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCryptoBuySellProBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and returned unattached.
    View root = inflater.inflate(R.layout.activity_crypto_buy_sell_pro, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBuySellProBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID first, so a break out of this block leaves id on the missing view.
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Each included layout is bound right after its container is found, so a view missing inside
      // the header throws before layout_feedback is looked up.
      HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

      id = R.id.layout_feedback;
      View layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }
      // The feedback layout follows the same pattern: its own bind checks its children.
      LayoutBetaFeedbackBinding binding_layoutFeedback = LayoutBetaFeedbackBinding.bind(layoutFeedback);

      id = R.id.tv_sub_header;
      AppCompatTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCryptoBuySellProBinding((ConstraintLayout) rootView, shimmerLayout, contentFrame, binding_headerLayout, binding_layoutFeedback, tvSubHeader);
    }
    // getResourceName gives the name of the ID that the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
