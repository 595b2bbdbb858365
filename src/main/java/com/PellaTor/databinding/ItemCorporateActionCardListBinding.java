/*
 * Inflates item_corporate_action_card_list and binds its three text views, a title and two
 * description views. bind checks them in order, horizontal description, vertical description,
 * title, and throws at the first that is not found, so a holder is never returned with a null
 * field.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCorporateActionCardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescHorizontal;

  @NonNull
  public final AppCompatTextView tvDescVertical;

  @NonNull
  public final AppCompatTextView tvTitleOne;

  private ItemCorporateActionCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescHorizontal, @NonNull AppCompatTextView tvDescVertical,
      @NonNull AppCompatTextView tvTitleOne) {
    this.rootView = rootView;
    this.tvDescHorizontal = tvDescHorizontal;
    this.tvDescVertical = tvDescVertical;
    this.tvTitleOne = tvTitleOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateActionCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root itself, which bind needs; the parent,
    // if given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_corporate_action_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateActionCardListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the failed lookup; with tv_desc_vertical
    // absent, tv_desc_horizontal succeeds, id becomes R.id.tv_desc_vertical, the break fires and
    // the message names that id.
    missingId: {
      id = R.id.tv_desc_horizontal;
      AppCompatTextView tvDescHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_desc_vertical;
      AppCompatTextView tvDescVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVertical == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      AppCompatTextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      return new ItemCorporateActionCardListBinding((ConstraintLayout) rootView, tvDescHorizontal, tvDescVertical, tvTitleOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
