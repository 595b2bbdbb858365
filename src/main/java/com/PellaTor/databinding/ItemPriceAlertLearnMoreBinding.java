/*
 * Inflates or binds a row made of an arrow icon and two text views, storing them with the
 * ConstraintLayout root. inflate attaches the root when asked and then delegates every lookup to
 * bind. bind throws a NullPointerException with the resource name of the first missing child.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemPriceAlertLearnMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView descTv;

  /**
   * The root is the last parameter here. titleTv and descTv share a type, so argument order
   * decides which view gets which text.
   */
  public ItemPriceAlertLearnMoreBinding(@NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView descTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.titleTv = titleTv;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceAlertLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_alert_learn_more, parent, false);
    // Attaching comes before bind, so a failed lookup still leaves the root in parent; parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceAlertLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing view; if title_tv is absent, arrow_icon passes, id
    // holds R.id.title_tv and desc_tv is never looked up.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new ItemPriceAlertLearnMoreBinding(arrowIcon, titleTv, descTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
