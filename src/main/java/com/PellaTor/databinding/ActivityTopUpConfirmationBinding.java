/*
 * Holds typed references to the top-up confirmation layout. Its root is a SwipeLayout, and it also
 * holds a second SwipeLayout, an included header, an icon, an invoice detail container, three
 * Lottie animation views, a ShimmerFrameLayout and two texts. inflate() builds the tree from
 * R.layout.activity_top_up_confirmation, and bind() looks up each view by id beneath the root.
 * bind() passes them to the constructor, or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTopUpConfirmationBinding implements ViewBinding {
  /**
   * This is the root view passed to bind(), cast to SwipeLayout. getRoot() returns it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llInvoiceDetail;

  /**
   * lottieUpArrow, orderProcessing and successAnimation are three separate LottieAnimationViews,
   * found under their own ids. Only the field name tells them apart.
   */
  @NonNull
  public final LottieAnimationView lottieUpArrow;

  @NonNull
  public final LottieAnimationView orderProcessing;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This is a second SwipeLayout found by id below the root. It is a different object from
   * swipeLayout, although the two share a type.
   */
  @NonNull
  public final SwipeLayout bottomSwipeLayout;

  @NonNull
  public final AppCompatTextView tvTnc;

  /**
   * This field is found under id txt6. Its name is kept exactly as the id.
   */
  @NonNull
  public final AppCompatTextView txt6;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The constructor stores every argument unchanged. Its three LottieAnimationView parameters, its
   * two SwipeLayouts and its two text views each take a fixed slot. A swapped pair compiles but
   * binds the wrong view.
   */
  public ActivityTopUpConfirmationBinding(@NonNull SwipeLayout swipeLayout,
      @NonNull HeaderLayoutBackButtonTextStartBinding header, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayoutCompat llInvoiceDetail, @NonNull LottieAnimationView lottieUpArrow,
      @NonNull LottieAnimationView orderProcessing, @NonNull LottieAnimationView successAnimation,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeLayout bottomSwipeLayout,
      @NonNull AppCompatTextView tvTnc, @NonNull AppCompatTextView txt6,
      @NonNull LinearLayout mainLayout) {
    this.swipeLayout = swipeLayout;
    this.header = header;
    this.ivIcon = ivIcon;
    this.llInvoiceDetail = llInvoiceDetail;
    this.lottieUpArrow = lottieUpArrow;
    this.orderProcessing = orderProcessing;
    this.successAnimation = successAnimation;
    this.shimmerLayout = shimmerLayout;
    this.bottomSwipeLayout = bottomSwipeLayout;
    this.tvTnc = tvTnc;
    this.txt6 = txt6;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This returns the root SwipeLayout, not bottomSwipeLayout.
    return swipeLayout;
  }

  @NonNull
  public static ActivityTopUpConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached. The caller adds getRoot() to the
    // screen.
    View root = inflater.inflate(R.layout.activity_top_up_confirmation, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header include is found as a plain View and wrapped next. Its own bind() can throw for
      // an id that is absent inside it.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextStartBinding binding_header = HeaderLayoutBackButtonTextStartBinding.bind(header);

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_invoice_detail;
      LinearLayoutCompat llInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.lottie_up_arrow;
      LottieAnimationView lottieUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottieUpArrow == null) {
        break missingId;
      }

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_swipe_layout;
      SwipeLayout bottomSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      AppCompatTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.txt6;
      AppCompatTextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // The root is cast to SwipeLayout, so a root of any other type throws a ClassCastException
      // here.
      return new ActivityTopUpConfirmationBinding((SwipeLayout) rootView, binding_header, ivIcon, llInvoiceDetail, lottieUpArrow, orderProcessing, successAnimation, shimmerLayout, bottomSwipeLayout, tvTnc, txt6, mainLayout);
    }
    // Because lookups run in order, the message names only the earliest absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
