/*
 * Binds the pocket buying-power bottom sheet. It requires five child ids and keeps the item list
 * container, description and heading. inflate() inflates the layout with no parent and hands it to
 * bind(). bind() checks the ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class BottomPocketBuyingPowerPopupsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView headingText;

  public BottomPocketBuyingPowerPopupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemsLayout, @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView headingText) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.descText = descText;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPocketBuyingPowerPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params until something
    // attaches the view.
    View root = inflater.inflate(R.layout.bottom_pocket_buying_power_popups, null, false);
    return bind(root);
  }

  @NonNull
  public static BottomPocketBuyingPowerPopupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cashout_options_layout and icon_line must exist but are not stored. Removing either from
      // the layout makes bind() throw.
      id = R.id.cashout_options_layout;
      ConstraintLayout cashoutOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashoutOptionsLayout == null) {
        break missingId;
      }

      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      // ll_items becomes itemsLayout. Its type must be LinearLayout, so rows can be added to it as
      // children.
      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The views map to fields as follows: ll_items to itemsLayout, tv_desc to descText and
      // tv_heading to headingText. The two text views share a type, so only their position in this
      // call keeps them apart.
      return new BottomPocketBuyingPowerPopupsBinding((ConstraintLayout) rootView, llItems, tvDesc,
          tvHeading);
    }
    // Reached only through a break, with `id` set to the first absent view, whose package:id/name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
