/*
 * Binds the views of the funds sell confirmation layout to typed final fields. inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves each required child by
 * id in a fixed order, stopping with a NullPointerException at the first id it cannot find and
 * otherwise handing everything to the private constructor. R.id.swipe_layout is resolved three
 * times, so three fields share one SwipeLayout object. The header is stored as a nested binding,
 * and getRoot returns the outer ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_funds_sell_confirmation.
 */
public final class ActivityFundsSellConfirmationBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; it is the object bind received, cast to ConstraintLayout
   * when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * A Shimmer library container, which draws a moving highlight over its children while its
   * shimmer animation runs; this class only holds it.
   */
  @NonNull
  public final ShimmerFrameLayout fundsConfirmationShimmerLayout;

  /**
   * Nested binding for the included header, wrapped from the view found by R.id.header, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivEstimatedTransferFee;

  /**
   * Found among the root's descendants by R.id.main_layout, so it is a separate view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * swipeButton, swipeLayout and swipeSlider are one object; anything set through one name,
   * including a replacement of something set through another, acts on that single control.
   */
  @NonNull
  public final SwipeLayout swipeButton;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final SwipeLayout swipeSlider;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvBankAccountNo;

  @NonNull
  public final AppCompatTextView tvDeclarationText;

  @NonNull
  public final AppCompatTextView tvEstimatedTransferFeeValue;

  @NonNull
  public final AppCompatTextView tvOneUnitFund;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPaymentText;

  @NonNull
  public final AppCompatTextView tvSellingFeeValue;

  @NonNull
  public final AppCompatTextView tvTodayNavValue;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  /**
   * Private; bind calls it once, after all twenty-one lookups found a view, and the arguments are
   * stored unchecked.
   */
  private ActivityFundsSellConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull ShimmerFrameLayout fundsConfirmationShimmerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView icLogo,
      @NonNull AppCompatImageView ivArrowRight,
      @NonNull AppCompatImageView ivEstimatedTransferFee,
      @NonNull ConstraintLayout mainLayout,
      @NonNull SwipeLayout swipeButton,
      @NonNull SwipeLayout swipeLayout,
      @NonNull SwipeLayout swipeSlider,
      @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountValue,
      @NonNull AppCompatTextView tvBankAccountNo,
      @NonNull AppCompatTextView tvDeclarationText,
      @NonNull AppCompatTextView tvEstimatedTransferFeeValue,
      @NonNull AppCompatTextView tvOneUnitFund,
      @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPaymentText,
      @NonNull AppCompatTextView tvSellingFeeValue,
      @NonNull AppCompatTextView tvTodayNavValue,
      @NonNull AppCompatTextView tvTotalValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.fundsConfirmationShimmerLayout = fundsConfirmationShimmerLayout;
    this.header = header;
    this.icLogo = icLogo;
    this.ivArrowRight = ivArrowRight;
    this.ivEstimatedTransferFee = ivEstimatedTransferFee;
    this.mainLayout = mainLayout;
    this.swipeButton = swipeButton;
    this.swipeLayout = swipeLayout;
    this.swipeSlider = swipeSlider;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvBankAccountNo = tvBankAccountNo;
    this.tvDeclarationText = tvDeclarationText;
    this.tvEstimatedTransferFeeValue = tvEstimatedTransferFeeValue;
    this.tvOneUnitFund = tvOneUnitFund;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentText = tvPaymentText;
    this.tvSellingFeeValue = tvSellingFeeValue;
    this.tvTodayNavValue = tvTodayNavValue;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent and false attachToRoot leave the root unattached, and its layout_ attributes
   * are not applied against a container; the caller adds getRoot() where it is shown.
   */
  @NonNull
  public static ActivityFundsSellConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_funds_sell_confirmation, null, false);
    return bind(root);
  }

  /**
   * The final cast of rootView to ConstraintLayout runs only after every lookup passes, so a root
   * of the wrong class gets through the id checks and then fails with ClassCastException.
   */
  @NonNull
  public static ActivityFundsSellConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; when a lookup fails, the break keeps this value for the
    // message built after the block.
    int id;
    // A labeled block: break missingId jumps to the error code after it, while success returns
    // from inside and never reaches that code.
    missingId: {
      id = R.id.check_box;
      // findChildViewById looks among the root's children and their subtrees, not at the root
      // itself, and returns the first match in child order. Its generic return takes the type
      // declared here, so a view of another class with this id fails with ClassCastException on
      // assignment.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.funds_confirmation_shimmer_layout;
      ShimmerFrameLayout fundsConfirmationShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundsConfirmationShimmerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View because the header's own binding class resolves what lies inside it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_estimated_transfer_fee;
      AppCompatImageView ivEstimatedTransferFee = ViewBindings.findChildViewById(rootView, id);
      if (ivEstimatedTransferFee == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // One swipe control, which the screen, its observer and the checkbox read under three names.
      id = R.id.swipe_layout;
      SwipeLayout swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeSlider = ViewBindings.findChildViewById(rootView, id);
      if (swipeSlider == null) {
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

      id = R.id.tv_bank_account_no;
      AppCompatTextView tvBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_declaration_text;
      AppCompatTextView tvDeclarationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationText == null) {
        break missingId;
      }

      id = R.id.tv_estimated_transfer_fee_value;
      AppCompatTextView tvEstimatedTransferFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTransferFeeValue == null) {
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

      id = R.id.tv_payment_text;
      AppCompatTextView tvPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentText == null) {
        break missingId;
      }

      id = R.id.tv_selling_fee_value;
      AppCompatTextView tvSellingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_today_nav_value;
      AppCompatTextView tvTodayNavValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNavValue == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }
      // Argument order must follow the constructor's parameter list one for one; with three
      // SwipeLayout and many AppCompatTextView parameters, a swap would compile and silently put
      // views under the wrong names.
      return new ActivityFundsSellConfirmationBinding((ConstraintLayout) rootView, checkBox, fundsConfirmationShimmerLayout, binding_header, icLogo, ivArrowRight, ivEstimatedTransferFee, mainLayout, swipeButton, swipeLayout, swipeSlider, tvAmount, tvAmountValue, tvBankAccountNo, tvDeclarationText, tvEstimatedTransferFeeValue, tvOneUnitFund, tvPaymentMethod, tvPaymentText, tvSellingFeeValue, tvTodayNavValue, tvTotalValue);
    }
    // Example: if tv_bank_account_no is missing, every lookup from check_box to tv_amount_value
    // has passed. id is left at R.id.tv_bank_account_no, and getResourceName turns it into the
    // full name with package, type and entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
