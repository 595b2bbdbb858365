/*
 * Binds a recurring-add layout by requiring seven child ids under an inflated ConstraintLayout
 * root. It stores the group, two icons and two text views alongside the root. Some fields are
 * named differently from their ids: recurringIcon holds iv_recurring, dropDownIcon holds
 * iv_recurring_dropdown and subtitleText holds tv_subtitle. An absent id makes bind throw with
 * that id's resource name.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutRecurringAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Changing this one field's visibility therefore shows or hides several views at once.
   */
  @NonNull
  public final Group groupRecurringDropDown;

  @NonNull
  public final AppCompatImageView recurringIcon;

  @NonNull
  public final AppCompatImageView dropDownIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutRecurringAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRecurringDropDown, @NonNull AppCompatImageView recurringIcon,
      @NonNull AppCompatImageView dropDownIcon, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupRecurringDropDown = groupRecurringDropDown;
    this.recurringIcon = recurringIcon;
    this.dropDownIcon = dropDownIcon;
    this.subtitleText = subtitleText;
    this.tvTitle = tvTitle;
  }

  /**
   * bind also requires iv_sub_img and tv_recurring_price to exist below rootView. Removing either
   * id from the layout makes it throw.
   */
  @NonNull
  public static LayoutRecurringAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.group_recurring_drop_down;
      Group groupRecurringDropDown = ViewBindings.findChildViewById(rootView, id);
      if (groupRecurringDropDown == null) {
        break missingId;
      }

      // The view found here becomes the recurringIcon field, not a field named after iv_recurring.
      id = R.id.iv_recurring;
      AppCompatImageView ivRecurring = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurring == null) {
        break missingId;
      }

      id = R.id.iv_recurring_dropdown;
      AppCompatImageView ivRecurringDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurringDropdown == null) {
        break missingId;
      }

      id = R.id.iv_sub_img;
      AppCompatImageView ivSubImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubImg == null) {
        break missingId;
      }

      id = R.id.tv_recurring_price;
      AppCompatTextView tvRecurringPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both icon arguments are AppCompatImageView and both text arguments are AppCompatTextView,
      // so only their positions decide which field gets which view.
      return new LayoutRecurringAddBinding((ConstraintLayout) rootView, groupRecurringDropDown,
          ivRecurring, ivRecurringDropdown, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
