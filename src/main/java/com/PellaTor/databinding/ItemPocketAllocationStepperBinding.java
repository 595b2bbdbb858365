/*
 * Wraps the item_pocket_allocation_stepper layout in an object that holds typed references to its
 * root ConstraintLayout and seven child views. inflate builds the view tree, attaches it to the
 * parent only when asked, and passes the root to bind. bind looks up each child by id in a fixed
 * order. It either returns an instance with every reference filled or throws, naming the first id
 * it could not find. All fields are final and are set once in the private constructor.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemPocketAllocationStepperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final AppCompatEditText etPercent;

  @NonNull
  public final AppCompatEditText etQuantity;

  @NonNull
  public final AppCompatImageView minusBtn;

  @NonNull
  public final AppCompatTextView percentageEditText;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPocketAllocationStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addBtn, @NonNull AppCompatEditText etPercent,
      @NonNull AppCompatEditText etQuantity, @NonNull AppCompatImageView minusBtn,
      @NonNull AppCompatTextView percentageEditText, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.etPercent = etPercent;
    this.etQuantity = etQuantity;
    this.minusBtn = minusBtn;
    this.percentageEditText = percentageEditText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketAllocationStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that suit the
    // parent's type, and false keeps the root detached. Attaching happens separately through
    // addView. If attachToParent is true while parent is null, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pocket_allocation_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketAllocationStepperBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a lookup returns null and the break leaves
    // this block, id still holds the id that failed. The first failure ends the search, so later
    // ids are never checked.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById is generic, so a view that has the right id but a different class fails
      // here with ClassCastException and never reaches the null check.
      AppCompatImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.et_percent;
      AppCompatEditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      AppCompatEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      AppCompatImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.percentage_edit_text;
      AppCompatTextView percentageEditText = ViewBindings.findChildViewById(rootView, id);
      if (percentageEditText == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new ItemPocketAllocationStepperBinding((ConstraintLayout) rootView, addBtn, etPercent, etQuantity, minusBtn, percentageEditText, tvSubtitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry name. If only et_quantity is absent, for
    // example, the message ends with the package name followed by :id/et_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
