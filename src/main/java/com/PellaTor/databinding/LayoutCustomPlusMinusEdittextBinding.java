/*
 * Binds a plus/minus edit-text layout to typed view fields. inflate inflates the layout resource,
 * attaches it if asked, then hands the root to bind. bind looks up the edit text, both image views
 * and the inner container by id, and throws a NullPointerException naming the first id it cannot
 * find. The constructor only copies references and does no lookups itself.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the plus and minus buttons and the edit text container of one layout.
 */
public final class LayoutCustomPlusMinusEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final AppCompatEditText et;

  // The edit text is accepted but not kept as a field.
  public LayoutCustomPlusMinusEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText et, @NonNull AppCompatImageView ivMinus,
      @NonNull AppCompatImageView ivPlus, @NonNull LinearLayout llEditText) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llEditText = llEditText;
    // et is stored like the other views, so all four children passed in are reachable through
    // fields.
    this.et = et;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPlusMinusEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the parent supply layout params,
    // and addView below does the attaching. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_custom_plus_minus_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPlusMinusEdittextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the first missing one in it. For
    // example, with et found and iv_minus absent, the message ends in the full resource name of
    // iv_minus, as in <package>:id/iv_minus.
    missingId: {
      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_edit_text;
      LinearLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutCustomPlusMinusEdittextBinding((LinearLayout) rootView, et, ivMinus, ivPlus, llEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
