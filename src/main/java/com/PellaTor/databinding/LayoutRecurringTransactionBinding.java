/*
 * Binds a recurring-transaction layout. bind checks five child ids beneath an inflated
 * ConstraintLayout root in a fixed order. It then constructs the binding from the group, the
 * dropdown icon, a transaction container and a details text view. The view with id
 * iv_recurring_dropdown ends up in the dropDownIcon field. The first id not found makes bind throw
 * with its resource name.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutRecurringTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility carries over to every view it references.
   * It is found inside this root, so it is a different object from the group
   * LayoutRecurringAddBinding finds under the same id.
   */
  @NonNull
  public final Group groupRecurringDropDown;

  @NonNull
  public final AppCompatImageView dropDownIcon;

  @NonNull
  public final LinearLayout layoutTransaction;

  @NonNull
  public final AppCompatTextView tvRipDetails;

  public LayoutRecurringTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRecurringDropDown, @NonNull AppCompatImageView dropDownIcon,
      @NonNull LinearLayout layoutTransaction, @NonNull AppCompatTextView tvRipDetails) {
    this.rootView = rootView;
    this.groupRecurringDropDown = groupRecurringDropDown;
    this.dropDownIcon = dropDownIcon;
    this.layoutTransaction = layoutTransaction;
    this.tvRipDetails = tvRipDetails;
  }

  /**
   * tv_recurring_price is also required, so that id cannot be removed from the layout without bind
   * throwing.
   */
  @NonNull
  public static LayoutRecurringTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.group_recurring_drop_down;
      Group groupRecurringDropDown = ViewBindings.findChildViewById(rootView, id);
      if (groupRecurringDropDown == null) {
        break missingId;
      }

      id = R.id.iv_recurring_dropdown;
      AppCompatImageView ivRecurringDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurringDropdown == null) {
        break missingId;
      }

      id = R.id.layout_transaction;
      LinearLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.tv_recurring_price;
      AppCompatTextView tvRecurringPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringPrice == null) {
        break missingId;
      }

      id = R.id.tv_rip_details;
      AppCompatTextView tvRipDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRipDetails == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; otherwise a ClassCastException
      // follows after every lookup has succeeded.
      return new LayoutRecurringTransactionBinding((ConstraintLayout) rootView,
          groupRecurringDropDown, ivRecurringDropdown, layoutTransaction, tvRipDetails);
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
