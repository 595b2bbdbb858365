/*
 * Wraps the inflated activity_switch_confirmation layout and holds typed references to eighteen
 * child views and one nested header binding. inflate creates the tree and passes it to bind. bind
 * checks each id in field order, binds the header include as soon as its root is found, and calls
 * the private constructor only when every lookup has succeeded. Besides plain views and text
 * fields, the layout must contain a checkbox, a Group, two Lottie animation views and the app's
 * own SwipeLayout, each checked by class when it is assigned.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_switch_confirmation.
 */
public final class ActivitySwitchConfirmationBinding implements ViewBinding {
  /**
   * Root passed to bind, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final AppCompatTextView declarationTextTv;

  /**
   * Nested binding for the included header layout; its class differs from the header binding in
   * activity_switch_completed even though the id name is the same.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed as the app's own SwipeLayout, so the view under swipe_layout must be that class or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * A LottieAnimationView, which plays a Lottie animation; swipeToComplete and orderProcessing are
   * separate views with separate ids, and both are required.
   */
  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final LottieAnimationView orderProcessing;

  @NonNull
  public final AppCompatTextView switchingFeeValueTv;

  /**
   * Group whose visibility applies to each view it references, letting a single call show or hide
   * all of them.
   */
  @NonNull
  public final Group termsAndConditionGroup;

  @NonNull
  public final AppCompatTextView tvFundManagerText;

  @NonNull
  public final AppCompatTextView tvSwipeToCompleteText;

  @NonNull
  public final AppCompatTextView tvSwitchAmountValue;

  @NonNull
  public final AppCompatTextView tvSwitchFromProductText;

  @NonNull
  public final AppCompatTextView tvSwitchFromProductType;

  @NonNull
  public final AppCompatTextView tvSwitchToProductText;

  @NonNull
  public final AppCompatTextView tvSwitchToProductType;

  @NonNull
  public final AppCompatTextView tvUnitSwitchValue;

  /**
   * Only bind calls this, after all nineteen lookups and the header's nested bind have succeeded,
   * so no field is ever null.
   */
  private ActivitySwitchConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout clBottomLayout,
      @NonNull AppCompatTextView declarationTextTv,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivIcon,
      @NonNull SwipeLayout swipeLayout,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull LottieAnimationView orderProcessing,
      @NonNull AppCompatTextView switchingFeeValueTv,
      @NonNull Group termsAndConditionGroup,
      @NonNull AppCompatTextView tvFundManagerText,
      @NonNull AppCompatTextView tvSwipeToCompleteText,
      @NonNull AppCompatTextView tvSwitchAmountValue,
      @NonNull AppCompatTextView tvSwitchFromProductText,
      @NonNull AppCompatTextView tvSwitchFromProductType,
      @NonNull AppCompatTextView tvSwitchToProductText,
      @NonNull AppCompatTextView tvSwitchToProductType,
      @NonNull AppCompatTextView tvUnitSwitchValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clBottomLayout = clBottomLayout;
    this.declarationTextTv = declarationTextTv;
    this.header = header;
    this.ivIcon = ivIcon;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.orderProcessing = orderProcessing;
    this.switchingFeeValueTv = switchingFeeValueTv;
    this.termsAndConditionGroup = termsAndConditionGroup;
    this.tvFundManagerText = tvFundManagerText;
    this.tvSwipeToCompleteText = tvSwipeToCompleteText;
    this.tvSwitchAmountValue = tvSwitchAmountValue;
    this.tvSwitchFromProductText = tvSwitchFromProductText;
    this.tvSwitchFromProductType = tvSwitchFromProductType;
    this.tvSwitchToProductText = tvSwitchToProductText;
    this.tvSwitchToProductType = tvSwitchToProductType;
    this.tvUnitSwitchValue = tvUnitSwitchValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySwitchConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left detached, so the root's layout_* attributes take effect
    // only once the caller attaches it.
    View root = inflater.inflate(R.layout.activity_switch_confirmation, null, false);
    return bind(root);
  }

  /**
   * Looks up ids from check_box to tv_unit_switch_value in a fixed order; the first missing one
   * stops the search, so if both swipe_layout and tv_fund_manager_text were absent, only
   * swipe_layout would be named.
   */
  @NonNull
  public static ActivitySwitchConfirmationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the missing id.
    int id;
    // Labeled block: break missingId skips the return and falls through to the throw below.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.declaration_text_tv;
      AppCompatTextView declarationTextTv = ViewBindings.findChildViewById(rootView, id);
      if (declarationTextTv == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only the include's root is needed; it is then passed to
      // the header binding's own bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Bound right away, so if the header's bind throws, iv_icon and every later id are never
      // checked.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      // Like every other lookup, the result is assigned with an implicit cast to the declared
      // type, so a view of the wrong class under this id fails with ClassCastException rather than
      // the missing-view message.
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.switching_fee_value_tv;
      AppCompatTextView switchingFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (switchingFeeValueTv == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_group;
      Group termsAndConditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionGroup == null) {
        break missingId;
      }

      id = R.id.tv_fund_manager_text;
      AppCompatTextView tvFundManagerText = ViewBindings.findChildViewById(rootView, id);
      if (tvFundManagerText == null) {
        break missingId;
      }

      id = R.id.tv_swipe_to_complete_text;
      AppCompatTextView tvSwipeToCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeToCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_switch_amount_value;
      AppCompatTextView tvSwitchAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_switch_from_product_text;
      AppCompatTextView tvSwitchFromProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFromProductText == null) {
        break missingId;
      }

      id = R.id.tv_switch_from_product_type;
      AppCompatTextView tvSwitchFromProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFromProductType == null) {
        break missingId;
      }

      id = R.id.tv_switch_to_product_text;
      AppCompatTextView tvSwitchToProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchToProductText == null) {
        break missingId;
      }

      id = R.id.tv_switch_to_product_type;
      AppCompatTextView tvSwitchToProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchToProductType == null) {
        break missingId;
      }

      id = R.id.tv_unit_switch_value;
      AppCompatTextView tvUnitSwitchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSwitchValue == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException even when all the children are present.
      return new ActivitySwitchConfirmationBinding((ConstraintLayout) rootView, checkBox, clBottomLayout, declarationTextTv, binding_header, ivIcon, swipeLayout, swipeToComplete, orderProcessing, switchingFeeValueTv, termsAndConditionGroup, tvFundManagerText, tvSwipeToCompleteText, tvSwitchAmountValue, tvSwitchFromProductText, tvSwitchFromProductType, tvSwitchToProductText, tvSwitchToProductType, tvUnitSwitchValue);
    }
    // getResourceName gives package:type/entry, so a missing check_box produces a message that
    // ends in id/check_box.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and a layout that does not match this class fails
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
