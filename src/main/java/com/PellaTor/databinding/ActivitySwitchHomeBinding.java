/*
 * Finds and holds the views of the activity_switch_home layout, so callers reach them through
 * typed fields instead of repeated lookups. inflate builds the layout with no parent and passes
 * its root to bind. bind looks up each required id under that root in a fixed order, binds the
 * included header through HeaderLayoutBackButtonTextCenterBinding.bind, and only then calls the
 * private constructor. An instance therefore exists only when every listed view was found. The
 * first missing view ends bind with a NullPointerException that names its resource. All fields are
 * final and set once, so a binding stays tied to the view tree it was made from.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.IndicatorSeekBar;

/**
 * Holds the views of R.layout.activity_switch_home.
 */
public final class ActivitySwitchHomeBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amountEt;

  @NonNull
  public final AppCompatButton btnSwitch;

  @NonNull
  public final ConstraintLayout clProductToSwitch;

  @NonNull
  public final CardView cvKeyboard;

  /**
   * A nested binding rather than a view: it wraps the view found at R.id.header_layout, and its
   * own fields reach that header's children.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView icInfoIv;

  /**
   * Typed as the app's IndicatorSeekBar; the lookup in bind assigns to this type, so a view of
   * another class at R.id.indicator_seek_bar fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final AppCompatImageView ivSwitchProduct;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final LinearLayout switchAmountGroup;

  @NonNull
  public final LinearLayout switchButtonLayout;

  @NonNull
  public final LinearLayout switchToProductGroup;

  @NonNull
  public final AppCompatTextView tvAvailableBalanceValue;

  @NonNull
  public final AppCompatTextView tvAvailableUnitValue;

  @NonNull
  public final AppCompatTextView tvChooseSwitchingProductText;

  @NonNull
  public final AppCompatTextView tvIndicator;

  @NonNull
  public final AppCompatTextView tvProductFromDesc;

  @NonNull
  public final AppCompatTextView tvProductFromTitle;

  @NonNull
  public final AppCompatTextView tvProductToDesc;

  @NonNull
  public final AppCompatTextView tvProductToTitle;

  @NonNull
  public final AppCompatTextView tvSwitchProductText;

  @NonNull
  public final AppCompatTextView unitSwitchAmountValueTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been found
   * non-null when this runs.
   */
  private ActivitySwitchHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountEt,
      @NonNull AppCompatButton btnSwitch,
      @NonNull ConstraintLayout clProductToSwitch,
      @NonNull CardView cvKeyboard,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView icInfoIv,
      @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull AppCompatImageView ivSwitchProduct,
      @NonNull LinearLayout llSlider,
      @NonNull LinearLayout switchAmountGroup,
      @NonNull LinearLayout switchButtonLayout,
      @NonNull LinearLayout switchToProductGroup,
      @NonNull AppCompatTextView tvAvailableBalanceValue,
      @NonNull AppCompatTextView tvAvailableUnitValue,
      @NonNull AppCompatTextView tvChooseSwitchingProductText,
      @NonNull AppCompatTextView tvIndicator,
      @NonNull AppCompatTextView tvProductFromDesc,
      @NonNull AppCompatTextView tvProductFromTitle,
      @NonNull AppCompatTextView tvProductToDesc,
      @NonNull AppCompatTextView tvProductToTitle,
      @NonNull AppCompatTextView tvSwitchProductText,
      @NonNull AppCompatTextView unitSwitchAmountValueTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.btnSwitch = btnSwitch;
    this.clProductToSwitch = clProductToSwitch;
    this.cvKeyboard = cvKeyboard;
    this.headerLayout = headerLayout;
    this.icInfoIv = icInfoIv;
    this.indicatorSeekBar = indicatorSeekBar;
    this.ivSwitchProduct = ivSwitchProduct;
    this.llSlider = llSlider;
    this.switchAmountGroup = switchAmountGroup;
    this.switchButtonLayout = switchButtonLayout;
    this.switchToProductGroup = switchToProductGroup;
    this.tvAvailableBalanceValue = tvAvailableBalanceValue;
    this.tvAvailableUnitValue = tvAvailableUnitValue;
    this.tvChooseSwitchingProductText = tvChooseSwitchingProductText;
    this.tvIndicator = tvIndicator;
    this.tvProductFromDesc = tvProductFromDesc;
    this.tvProductFromTitle = tvProductFromTitle;
    this.tvProductToDesc = tvProductToDesc;
    this.tvProductToTitle = tvProductToTitle;
    this.tvSwitchProductText = tvSwitchProductText;
    this.unitSwitchAmountValueTv = unitSwitchAmountValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root each time; pass it to setContentView or add it to a parent, because
    // inflate leaves it unattached.
    return rootView;
  }

  @NonNull
  public static ActivitySwitchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means no container's layout params are applied to the
    // root and the view is left detached; the caller must attach it.
    View root = inflater.inflate(R.layout.activity_switch_home, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break below leaves this labeled block with id set to the failed lookup; the search
    // stops at the first missing view, so other missing views are not reported in the same call.
    missingId: {
      // Example: if amount_et is found but btn_switch is absent, id is R.id.btn_switch when the
      // break runs, and the message ends in that resource's id/btn_switch name.
      id = R.id.amount_et;
      AppCompatEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      AppCompatButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.cl_product_to_switch;
      ConstraintLayout clProductToSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clProductToSwitch == null) {
        break missingId;
      }

      id = R.id.cv_keyboard;
      CardView cvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cvKeyboard == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Found as a plain View because only its children are used here; the nested bind then checks
      // the header's own ids and can throw for a child missing inside the header.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the header surfaces first even when
      // views after it are also missing.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.ic_info_iv;
      AppCompatImageView icInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (icInfoIv == null) {
        break missingId;
      }

      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_switch_product;
      AppCompatImageView ivSwitchProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchProduct == null) {
        break missingId;
      }

      id = R.id.ll_slider;
      LinearLayout llSlider = ViewBindings.findChildViewById(rootView, id);
      if (llSlider == null) {
        break missingId;
      }

      id = R.id.switch_amount_group;
      LinearLayout switchAmountGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchAmountGroup == null) {
        break missingId;
      }

      id = R.id.switch_button_layout;
      LinearLayout switchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonLayout == null) {
        break missingId;
      }

      id = R.id.switch_to_product_group;
      LinearLayout switchToProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchToProductGroup == null) {
        break missingId;
      }

      id = R.id.tv_available_balance_value;
      AppCompatTextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_available_unit_value;
      AppCompatTextView tvAvailableUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableUnitValue == null) {
        break missingId;
      }

      id = R.id.tv_choose_switching_product_text;
      AppCompatTextView tvChooseSwitchingProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSwitchingProductText == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_product_from_desc;
      AppCompatTextView tvProductFromDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFromDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_from_title;
      AppCompatTextView tvProductFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_to_desc;
      AppCompatTextView tvProductToDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductToDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_to_title;
      AppCompatTextView tvProductToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductToTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_product_text;
      AppCompatTextView tvSwitchProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchProductText == null) {
        break missingId;
      }

      id = R.id.unit_switch_amount_value_tv;
      AppCompatTextView unitSwitchAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchAmountValueTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order, so adding a view needs a lookup, a field, a parameter and an argument in matching
      // positions. Many arguments share a type, so a swap would compile and bind the wrong view.
      return new ActivitySwitchHomeBinding((ConstraintLayout) rootView, amountEt, btnSwitch, clProductToSwitch, cvKeyboard, binding_headerLayout, icInfoIv, indicatorSeekBar, ivSwitchProduct, llSlider, switchAmountGroup, switchButtonLayout, switchToProductGroup, tvAvailableBalanceValue, tvAvailableUnitValue, tvChooseSwitchingProductText, tvIndicator, tvProductFromDesc, tvProductFromTitle, tvProductToDesc, tvProductToTitle, tvSwitchProductText, unitSwitchAmountValueTv);
    }
    // getResourceName gives the full package:type/entry form, which is easier to find in the
    // layout than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a caller never sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
