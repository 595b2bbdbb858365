/*
 * Binds an asset status row made of an icon and a text view. bind looks up icon_iv, then
 * status_text_tv, and throws with the resource name of the first one missing. Otherwise it returns
 * a binding whose fields point at the found views and whose getRoot returns the root that was
 * passed in.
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

public final class LayoutAssetStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView statusTextTv;

  public LayoutAssetStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView statusTextTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.statusTextTv = statusTextTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // icon_iv is checked first, so a layout that lacks both views is reported as missing
      // icon_iv.
      id = R.id.status_text_tv;
      AppCompatTextView statusTextTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTextTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutAssetStatusBinding((ConstraintLayout) rootView, iconIv, statusTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
