/*
 * Holds typed references for the item_usd_cash_yield row: an info icon and five text views for a
 * description, a header, a subheader and two values, under a ConstraintLayout root. Instances come
 * from bind, which takes an already inflated view, or from the public constructor. bind resolves
 * the six ids into local views and passes them by position to the constructor, which stores each
 * in its field.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemUsdCashYieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvKeyHeader;

  @NonNull
  public final AppCompatImageView ivKeyInfo;

  @NonNull
  public final AppCompatTextView tvKeySubheader;

  @NonNull
  public final AppCompatTextView tvKeyValueRightEnd;

  @NonNull
  public final AppCompatTextView tvKeyValue;

  /**
   * After rootView the order is ivKeyInfo, tvDescription, tvKeyHeader, tvKeySubheader, tvKeyValue,
   * tvKeyValueRightEnd. The five text views share a type, so the compiler does not check their
   * order.
   */
  public ItemUsdCashYieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKeyInfo, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvKeyHeader, @NonNull AppCompatTextView tvKeySubheader,
      @NonNull AppCompatTextView tvKeyValue, @NonNull AppCompatTextView tvKeyValueRightEnd) {
    this.rootView = rootView;
    this.ivKeyInfo = ivKeyInfo;
    this.tvDescription = tvDescription;
    this.tvKeyHeader = tvKeyHeader;
    this.tvKeySubheader = tvKeySubheader;
    this.tvKeyValue = tvKeyValue;
    this.tvKeyValueRightEnd = tvKeyValueRightEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Resource ids differ from field names: iv_key_info fills ivKeyInfo, tv_description fills
   * tvDescription, tv_key_header fills tvKeyHeader, and so on. Every view is required, and the
   * first one absent in this order aborts with a NullPointerException naming its id.
   */
  @NonNull
  public static ItemUsdCashYieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_key_info;
      AppCompatImageView keyInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyInfoIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_key_header;
      AppCompatTextView keyHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (keyHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_key_subheader;
      AppCompatTextView keySubheaderText = ViewBindings.findChildViewById(rootView, id);
      if (keySubheaderText == null) {
        break missingId;
      }

      id = R.id.tv_key_value;
      AppCompatTextView keyValueText = ViewBindings.findChildViewById(rootView, id);
      if (keyValueText == null) {
        break missingId;
      }

      // tv_key_value_right_end is checked last, so if it and tv_key_value are both absent the
      // error names tv_key_value.
      id = R.id.tv_key_value_right_end;
      AppCompatTextView keyValueRightEndText = ViewBindings.findChildViewById(rootView, id);
      if (keyValueRightEndText == null) {
        break missingId;
      }

      // Locals map by position, so keyValueText becomes tvKeyValue and keyValueRightEndText
      // becomes tvKeyValueRightEnd. The cast to ConstraintLayout throws ClassCastException for any
      // other root type.
      return new ItemUsdCashYieldBinding((ConstraintLayout) rootView, keyInfoIcon,
          descriptionText, keyHeaderText, keySubheaderText, keyValueText, keyValueRightEndText);
    }
    // This line is reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
