/*
 * Wraps an already inflated key-stats row, exposing two image views, two text views and a
 * separator under a ConstraintLayout root. Only bind is offered, so the caller must obtain the
 * view itself and pass it here. bind resolves five children in order and throws on the first that
 * is absent.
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

public final class ItemFundKeyStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView keyText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * Plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View separator;

  private ItemFundKeyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView keyText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView infoIcon,
      @NonNull View separator) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.keyText = keyText;
    this.valueText = valueText;
    this.infoIcon = infoIcon;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundKeyStatsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on failure it names the child that could not be found;
    // for example, info_icon when the first three resolve and the fourth does not.
    int id;
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.key_text;
      AppCompatTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root passed in becomes rootView by cast; it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ItemFundKeyStatsBinding((ConstraintLayout) rootView, iconImage, keyText, valueText, infoIcon, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
