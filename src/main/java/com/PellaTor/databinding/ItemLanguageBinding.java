/*
 * Binds the item_language row: a select button, a content ConstraintLayout, a flag image, a Lottie
 * animation and two text views under a ConstraintLayout root. inflate creates the row unattached,
 * optionally adds it to parent, and calls bind. bind finds all six children by id and builds the
 * binding, or throws naming the first one missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final LottieAnimationView lottieLanguage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icFlag;

  @NonNull
  public final AppCompatTextView tvLanguge;

  @NonNull
  public final AppCompatTextView tvSelect;

  /**
   * Parameters run alphabetically by id, which differs from the field order where lottieLanguage
   * comes before content; content and rootView are both ConstraintLayout, so swapping them would
   * still compile.
   */
  public ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSelect,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView icFlag,
      @NonNull LottieAnimationView lottieLanguage,
      @NonNull AppCompatTextView tvLanguge, @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.lottieLanguage = lottieLanguage;
    this.content = content;
    this.icFlag = icFlag;
    this.tvLanguge = tvLanguge;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; e.g. a layout without lottie_language
      // passes btn_select, content and ic_flag, then breaks with id set to lottie_language.
      id = R.id.btn_select;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // content is found among the root's descendants by id, so it is a separate view from the
      // root even though both are ConstraintLayouts.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ic_flag;
      AppCompatImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.lottie_language;
      LottieAnimationView lottieLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lottieLanguage == null) {
        break missingId;
      }

      id = R.id.tv_languge;
      AppCompatTextView tvLanguge = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguge == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ItemLanguageBinding((ConstraintLayout) rootView, btnSelect, content, icFlag, lottieLanguage, tvLanguge, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
