/*
 * Binds the item_timeline_status layout: an icon, a lower line view, and description, date and
 * title texts under a ConstraintLayout. inflate inflates detached, optionally attaches the root,
 * and hands it to bind, which requires five ids in order and throws with the name of the first one
 * absent.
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

public final class ItemTimelineStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Typed View, so its layout element may be any view class.
   */
  @NonNull
  public final View lowerLine;

  /**
   * descTv, dateValueText and titleTv come from desc_tv, date_value_text and title_tv.
   */
  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView dateValueText;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * lowerLine comes first and rootView last. A ConstraintLayout also fits the View parameter, and
   * the three text views share a type, so only the last argument's declared type catches a
   * misordered call.
   */
  public ItemTimelineStatusBinding(@NonNull View lowerLine,
      @NonNull AppCompatImageView iv, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView dateValueText, @NonNull AppCompatTextView titleTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iv = iv;
    this.lowerLine = lowerLine;
    this.descTv = descTv;
    this.dateValueText = dateValueText;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline_status, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind, so a
    // bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lower_line;
      View lowerLine = ViewBindings.findChildViewById(rootView, id);
      if (lowerLine == null) {
        break missingId;
      }

      // The id is the bare name iv, so the message for a missing icon ends in id/iv.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.date_value_text;
      AppCompatTextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all the lookups, so a wrong root type
      // surfaces as ClassCastException only once every child was found.
      return new ItemTimelineStatusBinding(lowerLine, iv, descTv, dateValueText, titleTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
