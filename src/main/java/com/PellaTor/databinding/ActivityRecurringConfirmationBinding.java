/*
 * Gives typed access to a layout's root and thirteen of its child views, among them a
 * RecyclerView, a Lottie animation view, a radio button and a nested header binding. Only the
 * one-argument inflate is offered here: it inflates with no parent and passes the root to bind.
 * bind may also be called directly on a tree inflated elsewhere. bind checks the ids in field
 * order and either returns an object with every field set or throws an exception naming the first
 * id it could not find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_recurring_confirmation.
 */
public final class ActivityRecurringConfirmationBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  /**
   * Wraps the header subtree; the header's own views are reached through this binding, not looked
   * up here.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView swipeText;

  /**
   * Written with its fully qualified type instead of an import; bind finds it like any other
   * child.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView swipeToComplete;

  @NonNull
  public final MaterialRadioButton tncRb;

  /**
   * Typed as AppCompatImageView, not as a text view, so code that fills it must use image setters.
   */
  @NonNull
  public final AppCompatImageView tvAssetLogo;

  @NonNull
  public final AppCompatTextView tvAssetSymbol;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvInformationTnc;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  /**
   * Parameters arrive in the same order as the fields; bind is the only caller and has already
   * rejected any null view.
   */
  private ActivityRecurringConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull RecyclerView rvDetails,
      @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatTextView swipeText,
      @NonNull com.airbnb.lottie.LottieAnimationView swipeToComplete,
      @NonNull MaterialRadioButton tncRb,
      @NonNull AppCompatImageView tvAssetLogo,
      @NonNull AppCompatTextView tvAssetSymbol,
      @NonNull AppCompatTextView tvClick,
      @NonNull AppCompatTextView tvDisclaimer,
      @NonNull AppCompatTextView tvInformationTnc,
      @NonNull AppCompatTextView tvQuantityValue) {
    this.rootView = rootView;
    this.clBottomLayout = clBottomLayout;
    this.header = header;
    this.rvDetails = rvDetails;
    this.swipeLayout = swipeLayout;
    this.swipeText = swipeText;
    this.swipeToComplete = swipeToComplete;
    this.tncRb = tncRb;
    this.tvAssetLogo = tvAssetLogo;
    this.tvAssetSymbol = tvAssetSymbol;
    this.tvClick = tvClick;
    this.tvDisclaimer = tvDisclaimer;
    this.tvInformationTnc = tvInformationTnc;
    this.tvQuantityValue = tvQuantityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so a caller that attaches getRoot later supplies the layout
    // params through that container.
    View root = inflater.inflate(R.layout.activity_recurring_confirmation, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringConfirmationBinding bind(@NonNull View rootView) {
    // The id of the current lookup, kept outside the block so the exception below can report which
    // one failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception.
    missingId: {
      id = R.id.cl_bottom_layout;
      // Returns null when no descendant of rootView carries the id; rootView itself is not
      // checked.
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View first, because the header's typed access comes from wrapping it
      // below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the remaining ids are checked.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.rv_details;
      // Only located here; this class sets no adapter or layout manager on the list.
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_text;
      AppCompatTextView swipeText = ViewBindings.findChildViewById(rootView, id);
      if (swipeText == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      com.airbnb.lottie.LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.tnc_rb;
      MaterialRadioButton tncRb = ViewBindings.findChildViewById(rootView, id);
      if (tncRb == null) {
        break missingId;
      }

      id = R.id.tv_asset_logo;
      AppCompatImageView tvAssetLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetLogo == null) {
        break missingId;
      }

      id = R.id.tv_asset_symbol;
      AppCompatTextView tvAssetSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSymbol == null) {
        break missingId;
      }

      id = R.id.tv_click;
      AppCompatTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_information_tnc;
      AppCompatTextView tvInformationTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTnc == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }
      // Arguments are positional. Swapping two of the same type, such as two AppCompatTextViews,
      // still compiles but binds the wrong views. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRecurringConfirmationBinding((ConstraintLayout) rootView, clBottomLayout, binding_header, rvDetails, swipeLayout, swipeText, swipeToComplete, tncRb, tvAssetLogo, tvAssetSymbol, tvClick, tvDisclaimer, tvInformationTnc, tvQuantityValue);
    }
    // Turns the failing int id into its resource name. For example, if the tnc_rb view is absent,
    // the message names that id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
