/*
 * Binds the views of the funds buy confirmation layout to typed final fields. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind resolves every required
 * child by id in a fixed order and stops at the first one it cannot find. Only when all lookups
 * succeed does bind reach the private constructor, so an instance exists only with its found views
 * in place; otherwise a NullPointerException names the missing id. getRoot returns the outer
 * ConstraintLayout for the caller to show, and the header is held as a nested binding rather than
 * a bare view.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_funds_buy_confirmation.
 */
public final class ActivityFundsBuyConfirmationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout; it is the same object bind received, cast when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final ShimmerFrameLayout fundShimmerLayout;

  /**
   * A nested binding, not a view: bind finds the header's outer view by R.id.header and wraps it,
   * so the header's own children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LottieAnimationView lottieOrderProcessing;

  @NonNull
  public final AppCompatTextView paymentMethodTv;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Same SwipeLayout object as swipeLayout, because bind resolves both from R.id.swipe_layout on
   * the same root; anything set through one name is visible through the other.
   */
  @NonNull
  public final SwipeLayout swipeSlider;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to every view it references in
   * the layout rather than to a view of its own.
   */
  @NonNull
  public final Group termsConditionGroup;

  @NonNull
  public final AppCompatTextView tvAdminFeeValue;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvDeclarationText;

  @NonNull
  public final AppCompatTextView tvOneUnitFund;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvTodayPrice;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  /**
   * Private, so within this class an instance is created only at the end of bind, after every id
   * lookup there has returned a view; the constructor itself stores its arguments without checking
   * them.
   */
  private ActivityFundsBuyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout clMainLayout,
      @NonNull ConstraintLayout clStatusContent,
      @NonNull ShimmerFrameLayout fundShimmerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivLogo,
      @NonNull LottieAnimationView lottieOrderProcessing,
      @NonNull AppCompatTextView paymentMethodTv,
      @NonNull SwipeLayout swipeLayout,
      @NonNull SwipeLayout swipeSlider,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull Group termsConditionGroup,
      @NonNull AppCompatTextView tvAdminFeeValue,
      @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountValue,
      @NonNull AppCompatTextView tvDeclarationText,
      @NonNull AppCompatTextView tvOneUnitFund,
      @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvTodayPrice,
      @NonNull AppCompatTextView tvTotalValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clMainLayout = clMainLayout;
    this.clStatusContent = clStatusContent;
    this.fundShimmerLayout = fundShimmerLayout;
    this.header = header;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.lottieOrderProcessing = lottieOrderProcessing;
    this.paymentMethodTv = paymentMethodTv;
    this.swipeLayout = swipeLayout;
    this.swipeSlider = swipeSlider;
    this.swipeToComplete = swipeToComplete;
    this.termsConditionGroup = termsConditionGroup;
    this.tvAdminFeeValue = tvAdminFeeValue;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvDeclarationText = tvDeclarationText;
    this.tvOneUnitFund = tvOneUnitFund;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root is not added to any container
   * and its own layout_ attributes are not resolved against one; the caller must add getRoot() to
   * a window or parent itself.
   */
  @NonNull
  public static ActivityFundsBuyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_funds_buy_confirmation, null, false);
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. The cast of rootView to ConstraintLayout comes at
   * the very end, so a root of another class passes every lookup and then fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityFundsBuyConfirmationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup breaks out, id still holds the resource
    // id that failed and the error path below can name it.
    int id;
    // Labeled block: break missingId skips the return and lands on the error code after the block,
    // while a full pass ends in the return and never reaches it.
    missingId: {
      id = R.id.check_box;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match in child order. Its generic return type takes the declared
      // type here, so a view of another class under this id throws ClassCastException at this
      // assignment instead of yielding null.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.cl_status_content;
      ConstraintLayout clStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (clStatusContent == null) {
        break missingId;
      }

      id = R.id.fund_shimmer_layout;
      ShimmerFrameLayout fundShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundShimmerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View because it is passed on to the header's binding class, which
      // resolves the header's own children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lottie_order_processing;
      LottieAnimationView lottieOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (lottieOrderProcessing == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      AppCompatTextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The one swipe control, which the screen and the checkbox read under two names.
      id = R.id.swipe_layout;
      SwipeLayout swipeSlider = ViewBindings.findChildViewById(rootView, id);
      if (swipeSlider == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.terms_condition_group;
      Group termsConditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionGroup == null) {
        break missingId;
      }

      id = R.id.tv_admin_fee_value;
      AppCompatTextView tvAdminFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      AppCompatTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_declaration_text;
      AppCompatTextView tvDeclarationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationText == null) {
        break missingId;
      }

      id = R.id.tv_one_unit_fund;
      AppCompatTextView tvOneUnitFund = ViewBindings.findChildViewById(rootView, id);
      if (tvOneUnitFund == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      AppCompatTextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }
      // Reached only after all twenty-one lookups returned a view. Several parameters share a
      // type, so the compiler would not catch two swapped arguments; the order must match the
      // constructor's parameter list one for one.
      return new ActivityFundsBuyConfirmationBinding((ConstraintLayout) rootView, checkBox, clMainLayout, clStatusContent, fundShimmerLayout, binding_header, ivArrow, ivLogo, lottieOrderProcessing, paymentMethodTv, swipeLayout, swipeSlider, swipeToComplete, termsConditionGroup, tvAdminFeeValue, tvAmount, tvAmountValue, tvDeclarationText, tvOneUnitFund, tvPaymentMethod, tvTodayPrice, tvTotalValue);
    }
    // Example: if tv_today_price is absent, id still holds R.id.tv_today_price, getResourceName
    // turns it into the full name with package, type and entry, and the message ends with that
    // name; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
